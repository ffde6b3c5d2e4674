/*
 * Registers a very rare generation feature that may place the pm_badges template badgeblock17 well
 * above the surface of a single dimension. On the Feature registry event the mod-bus handler
 * creates the feature, derives a configured feature from it, registers both and stores them
 * statically. The biome handler then hands a supplier of the configured feature to every biome's
 * RAW_GENERATION list. At generation time the feature tests the dimension, rolls its chance and
 * probes one block before placing the template.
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
public class DodgeMasterBadgeBlockStructure {
	/**
	 * Null until registerFeature runs on the Feature registry event.
	 */
	private static Feature<NoFeatureConfig> feature = null;
	/**
	 * The supplier added per biome returns whatever this holds at call time, so registration has
	 * to have happened first.
	 */
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class FeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			feature = new Feature<NoFeatureConfig>(NoFeatureConfig.field_236558_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random random, BlockPos pos, NoFeatureConfig config) {
					// Floors x to a multiple of 16 by shifting, for example 37 becomes 32 and -5
					// becomes -16.
					int i = (pos.func_177958_n() >> 4) << 4;
					int j = (pos.func_177952_p() >> 4) << 4;
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					// The roll spans 1 to 1000000 and 20 values pass, so placement is attempted
					// about once per 50,000 calls.
					if (random.nextInt(1000000) + 1 <= 20) {
						{
							// nextInt(1) only returns 0, giving a count of 1.
							int count = random.nextInt(1) + 1;
							for (int l = 0; l < count; ++l) {
								int x = i + random.nextInt(16);
								int z = j + random.nextInt(16);
								int y = world.func_201676_a(Heightmap.Type.WORLD_SURFACE_WG, x, z);
								// Adds between 16 and 65 to the heightmap value for the column.
								y += random.nextInt(50) + 16;
								{
									BlockState blockAt = world.func_180495_p(new BlockPos(x, y, z));
									boolean blockCriteria = false;
									if (blockAt.func_177230_c() == Blocks.field_150350_a)
										blockCriteria = true;
									if (blockCriteria) {
										Rotation rotation = Rotation.NONE;
										Mirror mirror = Mirror.NONE;
										// The template is placed 20 blocks above the probe, so the
										// block at its origin is never the one tested.
										BlockPos spawnTo = new BlockPos(x, y + 20, z);
										Template template = world.func_201672_e().func_184163_y().func_200220_a(new ResourceLocation("pm_badges", "badgeblock17"));
										// A null template ends the whole method with false.
										if (template == null)
											return false;
										template.func_237144_a_(world, spawnTo,
												new PlacementSettings().func_186220_a(rotation).func_189950_a(random).func_186214_a(mirror)
														.func_215222_a(BlockIgnoreStructureProcessor.field_215204_a)
														.func_186218_a(null).func_186222_a(false),
												random);
									}
								}
							}
						}
					}
					// True is returned once the dimension matched, whether or not the template was
					// placed.
					return true;
				}
			};
			configuredFeature = feature.func_225566_b_(IFeatureConfig.field_202429_e)
					.func_227228_a_(Placement.field_215022_h.func_227446_a_(IPlacementConfig.field_202468_e));
			event.getRegistry().register(feature.setRegistryName("dodge_master_badge_block"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("pm_badges:dodge_master_badge_block"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// No biome filter is applied; each loaded biome gets the same supplier.
		event.getGeneration().getFeatures(GenerationStage.Decoration.RAW_GENERATION).add(() -> configuredFeature);
	}
}
