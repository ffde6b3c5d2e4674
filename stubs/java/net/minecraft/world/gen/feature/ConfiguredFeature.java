// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package net.minecraft.world.gen.feature;

import java.util.Collections;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.placement.ConfiguredPlacement;

/** A feature with its config, and the placement that picks where it runs (none: at the given spot). */
public class ConfiguredFeature<FC extends IFeatureConfig, F extends Feature<FC>> {
	private final F feature;
	private final FC config;
	private final ConfiguredPlacement<?> placement;

	ConfiguredFeature(F feature, FC config, ConfiguredPlacement<?> placement) {
		this.feature = feature;
		this.config = config;
		this.placement = placement;
	}

	public ConfiguredFeature<FC, F> func_227228_a_(ConfiguredPlacement<?> placement) {
		return new ConfiguredFeature<>(feature, config, placement);
	}

	/** Runs the feature at each position its placement gives; true when any run returned true. */
	public boolean func_242765_a(ISeedReader world, ChunkGenerator generator, Random random, BlockPos pos) {
		boolean any = false;
		for (BlockPos at : placement == null ? Collections.singletonList(pos) : placement.positions(random, pos))
			any |= feature.func_241855_a(world, generator, random, at, config);
		return any;
	}
}
