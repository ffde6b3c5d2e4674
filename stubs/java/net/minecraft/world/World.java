// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package net.minecraft.world;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;

public abstract class World {
	private static final ResourceLocation DIMENSION = new ResourceLocation("minecraft:dimension");
	public static final RegistryKey<World> field_234918_g_ = RegistryKey.func_240903_a_(DIMENSION, new ResourceLocation("minecraft:overworld"));
	public static final RegistryKey<World> field_234919_h_ = RegistryKey.func_240903_a_(DIMENSION, new ResourceLocation("minecraft:the_nether"));
	private final RegistryKey<World> dimension;

	protected World(RegistryKey<World> dimension) {
		this.dimension = dimension;
	}

	public RegistryKey<World> func_234923_W_() {
		return dimension;
	}
}
