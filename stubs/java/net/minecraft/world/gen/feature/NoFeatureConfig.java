// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package net.minecraft.world.gen.feature;

import com.mojang.serialization.Codec;

public class NoFeatureConfig implements IFeatureConfig {
	public static final NoFeatureConfig field_236559_b_ = new NoFeatureConfig();
	public static final Codec<NoFeatureConfig> field_236558_a_ = new Codec<NoFeatureConfig>() {
	};
}
