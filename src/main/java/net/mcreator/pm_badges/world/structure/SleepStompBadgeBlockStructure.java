/*
 * Places the pm_badges structure template "badgeblock61" high above the terrain, at a rare random
 * spot during world generation. On the MOD bus, registerFeature creates the generating Feature,
 * wraps it with a placement into a configured feature and registers both. On the Forge bus,
 * addFeatureToBiomes hooks the configured feature into each loading biome's RAW_GENERATION stage.
 * Both handlers depend on the shared static fields, so registration has to come before any biome
 * supplier is invoked.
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
public class SleepStompBadgeBlockStructure {
	private static Feature<NoFeatureConfig> feature = null;
	/**
	 * This field is read lazily by the biome supplier and stays null until registerFeature assigns
	 * it.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class FeatureRegisterHandler {
		/**
		 * Registers the feature as sleep_stomp_badge_block, and registers the configured feature
		 * under that same id in WorldGenRegistries.field_243653_e.
		 */
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			feature = new Feature<NoFeatureConfig>(NoFeatureConfig.field_236558_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random random, BlockPos pos,
						NoFeatureConfig config) {

					// The shift pair rounds down to a multiple of 16, the chunk's corner: 70 gives
					// 64, and -1 gives -16.
					int ci = pos.func_177958_n() >> 4 << 4;
					int ck = pos.func_177952_p() >> 4 << 4;
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					// This branch passes when a value from 1 to 1000000 is at most 40, so 40 draws
					// in a million succeed.
					if (random.nextInt(1000000) + 1 <= 40) {

						// The random bound of 1 always yields 0, so exactly one attempt is made.
						for (int count = random.nextInt(1) + 1; count > 0; --count) {
							int i = ci + random.nextInt(16);
							int k = ck + random.nextInt(16);
							int j = world.func_201676_a(Heightmap.Type.WORLD_SURFACE_WG, i, k);
							// The random offset adds 16 to 65 blocks to the WORLD_SURFACE_WG
							// height at the chosen column.
							j = j + (random.nextInt(50) + 16);
							BlockState blockAt = world.func_180495_p(new BlockPos(i, j, k));
							boolean blockCriteria = false;
							if (blockAt.func_177230_c() == Blocks.field_150350_a)
								blockCriteria = true;
							// The only block tested is the one at (i, j, k). If it is not
							// Blocks.field_150350_a, the method gives up and still returns true.
							if (!blockCriteria)
								continue;

							Rotation rotation = Rotation.NONE;
							Mirror mirror = Mirror.NONE;
							// The template is placed 20 blocks higher than the tested block. The
							// space the template will fill is not tested.
							BlockPos spawnTo = new BlockPos(i, j + 20, k);
							Template template = world.func_201672_e().func_184163_y()
									.func_200220_a(new ResourceLocation("pm_badges", "badgeblock61"));
							// If the template cannot be found, the method returns false.
							if (template == null)
								return false;
							template.func_237144_a_(world, spawnTo,
									new PlacementSettings().func_186220_a(rotation).func_189950_a(random)
											.func_186214_a(mirror).func_215222_a(BlockIgnoreStructureProcessor.field_215204_a)
											.func_186218_a(null).func_186222_a(false),
									random);

						}
					}
					// Once the dimension check has passed, the method reports true even when
					// nothing was placed.
					return true;
				}
			};
			configuredFeature = feature.func_225566_b_(IFeatureConfig.field_202429_e)
					.func_227228_a_(Placement.field_215022_h.func_227446_a_(IPlacementConfig.field_202468_e));
			event.getRegistry().register(feature.setRegistryName("sleep_stomp_badge_block"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("pm_badges:sleep_stomp_badge_block"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		event.getGeneration().getFeatures(GenerationStage.Decoration.RAW_GENERATION)
				.add(() -> configuredFeature);
	}
}
