/*
 * Places the pm_badges template badgeblock12 as a rare decoration positioned above the terrain
 * during world generation. registerFeature, on the mod bus, builds the Feature, wraps it in
 * configuredFeature and registers both. addFeatureToBiomes, on the Forge bus, appends that
 * configured feature to each loading biome's RAW_GENERATION stage. Each generation call checks the
 * dimension, rolls the chance, samples one column in the chunk and places the template if the
 * sampled block matches.
 */
package net.mcreator.pm_badges.world.structure;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.Mirror;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.template.BlockIgnoreStructureProcessor;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.placement.IPlacementConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DamageDodgeBadgeBlockStructure {
	private static Feature<NoFeatureConfig> feature = null;
	/**
	 * Set in registerFeature and read later through the supplier added in addFeatureToBiomes, so
	 * it stays null until registration has run.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class FeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			feature = new Feature<NoFeatureConfig>(NoFeatureConfig.field_236558_a_) {
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random random, BlockPos pos, NoFeatureConfig config) {
					// Rounds x down to its chunk origin by arithmetic shift. For example, 37 gives
					// 32 and -5 gives -16. The next line rounds z the same way.
					int i = pos.func_177958_n() >> 4 << 4;
					int k = pos.func_177952_p() >> 4 << 4;
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_) {
						dimensionCriteria = true;
					}
					if (!dimensionCriteria)
						return false;
					// Passes when the draw in 1..1000000 is at most 40, a 1 in 25,000 chance per
					// call.
					if (random.nextInt(1000000) + 1 <= 40) {
						// nextInt(1) always returns 0, so l is 1 and exactly one attempt is made.
						for (int c = 0, l = random.nextInt(1) + 1; c < l; ++c) {
							int x = i + random.nextInt(16);
							int z = k + random.nextInt(16);
							int y = world.func_201676_a(Heightmap.Type.WORLD_SURFACE_WG, x, z);
							// The sampled height ends 16 to 65 blocks above the WORLD_SURFACE_WG
							// height, and the template origin below sits 20 higher still.
							y = y + random.nextInt(50) + 16;
							BlockState blockAt = world.func_180495_p(new BlockPos(x, y, z));
							boolean blockCriteria = false;
							if (blockAt.func_177230_c() == Blocks.field_150350_a) {
								blockCriteria = true;
							}
							if (blockCriteria) {
								Rotation rotation = Rotation.NONE;
								Mirror mirror = Mirror.NONE;
								BlockPos spawnTo = new BlockPos(x, y + 20, z);
								Template template = world.func_201672_e().func_184163_y().func_200220_a(new ResourceLocation("pm_badges", "badgeblock12"));
								// A missing template returns false. Otherwise true is returned
								// whenever the dimension matched, even if the roll or the block
								// check placed nothing.
								if (template == null)
									return false;
								template.func_237144_a_(world, spawnTo, new PlacementSettings().func_186220_a(rotation).func_189950_a(random).func_186214_a(mirror).func_215222_a(BlockIgnoreStructureProcessor.field_215204_a).func_186218_a(null).func_186222_a(false),
										random);
							}
						}
					}
					return true;
				}
			};
			configuredFeature = feature.func_225566_b_(IFeatureConfig.field_202429_e).func_227228_a_(Placement.field_215022_h.func_227446_a_(IPlacementConfig.field_202468_e));
			event.getRegistry().register(feature.setRegistryName("damage_dodge_badge_block"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("pm_badges:damage_dodge_badge_block"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The supplier defers reading configuredFeature until it is called. Every biome receives
		// it, and the dimension filter runs inside the feature.
		event.getGeneration().getFeatures(GenerationStage.Decoration.RAW_GENERATION).add(() -> configuredFeature);
	}
}
