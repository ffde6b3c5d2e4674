/*
 * Places the "badgeblock50" structure template in the air above the terrain on a small fraction of
 * chunks in one dimension. Registering features triggers a mod-bus handler that builds the feature
 * and its configured form, both held in static fields. A Forge-bus handler appends the configured
 * feature to the raw-generation features of every loading biome.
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
public class PowerQuakeBadgeBlockStructure {
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class FeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			feature = new Feature<NoFeatureConfig>(NoFeatureConfig.field_236558_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random random, BlockPos pos, NoFeatureConfig config) {
					// corner of the chunk being generated
					int chunkX = pos.func_177958_n() >> 4 << 4;
					// The right shift by 4 gives the chunk index, and the left shift scales it
					// back, so 47 becomes 32 and -17 becomes -32.
					int chunkZ = pos.func_177952_p() >> 4 << 4;
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					// If the key differs from the one fixed key, the method returns false at once.
					if (dimensionType == World.field_234918_g_) {
						dimensionCriteria = true;
					}
					if (!dimensionCriteria)
						return false;
					// A roll from 1 to 1000000 must be at most 30, a chance of 30 in a million per
					// chunk run.
					if (random.nextInt(1000000) + 1 <= 30) {
						// random.nextInt(1) can only return 0, so one column is tried.
						for (int attempt = 0, count = random.nextInt(1) + 1; attempt < count; ++attempt) {
							int posX = chunkX + random.nextInt(16);
							int posZ = chunkZ + random.nextInt(16);
							// Example: surface 90 and a roll of 49 give posY 155, the top of the
							// 16 to 65 band; the template is placed at 175.
							int posY = world.func_201676_a(Heightmap.Type.WORLD_SURFACE_WG, posX, posZ);
							// 16 to 65 blocks above the surface
							posY = posY + random.nextInt(50) + 16;
							BlockState blockAt = world.func_180495_p(new BlockPos(posX, posY, posZ));
							boolean blockCriteria = false;
							if (blockAt.func_177230_c() == Blocks.field_150350_a) {
								blockCriteria = true;
							}
							if (blockCriteria) {
								Rotation rotation = Rotation.NONE;
								Mirror mirror = Mirror.NONE;
								// The offset of 20 places the template 36 to 85 blocks above the
								// surface height, while the block check applies only 20 blocks
								// lower.
								BlockPos spawnTo = new BlockPos(posX, posY + 20, posZ);
								Template template = world.func_201672_e().func_184163_y()
										.func_200220_a(new ResourceLocation("pm_badges", "badgeblock50"));
								// Returning false is limited to this case and the dimension
								// mismatch; a skipped placement still ends in true.
								if (template == null)
									return false;
								template.func_237144_a_(world, spawnTo,
										new PlacementSettings().func_186220_a(rotation).func_189950_a(random).func_186214_a(mirror)
												.func_215222_a(BlockIgnoreStructureProcessor.field_215204_a).func_186218_a(null).func_186222_a(false),
										random);
							}
						}
					}
					return true;
				}
			};
			configuredFeature = feature.func_225566_b_(IFeatureConfig.field_202429_e)
					.func_227228_a_(Placement.field_215022_h.func_227446_a_(IPlacementConfig.field_202468_e));
			event.getRegistry().register(feature.setRegistryName("power_quake_badge_block"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("pm_badges:power_quake_badge_block"), configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The configured feature is supplied lazily from the static field that registerFeature
		// fills.
		event.getGeneration().getFeatures(GenerationStage.Decoration.RAW_GENERATION).add(() -> configuredFeature);
	}

	private static Feature<NoFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
}
