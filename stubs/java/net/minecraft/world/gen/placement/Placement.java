// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package net.minecraft.world.gen.placement;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.util.math.BlockPos;

public abstract class Placement<DC extends IPlacementConfig> {
	/** "nope": the feature runs once, at the chunk position it was given. */
	public static final Placement<IPlacementConfig> field_215022_h = new Placement<IPlacementConfig>() {
		@Override
		List<BlockPos> positions(IPlacementConfig config, Random random, BlockPos pos) {
			return Collections.singletonList(pos);
		}
	};

	abstract List<BlockPos> positions(DC config, Random random, BlockPos pos);

	public ConfiguredPlacement<DC> func_227446_a_(DC config) {
		return new ConfiguredPlacement<>(this, config);
	}
}
