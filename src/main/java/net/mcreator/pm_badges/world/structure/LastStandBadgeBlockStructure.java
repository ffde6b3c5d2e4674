/*
 * Places a stored structure template at random spots during world generation. A mod-bus handler
 * builds the feature, wraps it as a configured feature, keeps both in static fields and registers
 * them. A Forge-bus handler adds that configured feature to each loading biome at the raw
 * generation stage. On each run for a chunk, the template is placed only after a dimension check,
 * a 20-in-a-million roll and a check on one sampled block, at 36 to 85 blocks above the surface
 * height.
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
public class LastStandBadgeBlockStructure {
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda reads configuredFeature when the supplier is called, not when it is added, so
		// it returns what registerFeature stored.
		event.getGeneration().getFeatures(GenerationStage.Decoration.RAW_GENERATION)
				.add(() -> configuredFeature);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class FeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			feature = new Feature<NoFeatureConfig>(NoFeatureConfig.field_236558_a_) {
				private boolean generate(ISeedReader world, Random random, BlockPos pos) {
					// Shifting right and then left by 4 rounds down to a multiple of 16, the chunk
					// corner. For example, 37 gives 32, and -5 gives -16 because the shift keeps
					// the sign.
					int chunkX = pos.func_177958_n() >> 4 << 4;
					int chunkZ = pos.func_177952_p() >> 4 << 4;
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;

					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					// The draw lies in 1..1,000,000, and only 20 values pass, a 0.002% chance per
					// call, half that of a 40 threshold.
					if (random.nextInt(1000000) + 1 <= 20) {
						// nextInt(1) always returns 0, so the loop makes exactly one attempt.
						int count = random.nextInt(1) + 1;
						for (int attempt = 0; attempt < count; ++attempt) {
							int posX = chunkX + random.nextInt(16);
							int posZ = chunkZ + random.nextInt(16);
							int posY = world.func_201676_a(Heightmap.Type.WORLD_SURFACE_WG, posX, posZ);
							// The sample sits 16 to 65 blocks above the heightmap value. With a
							// surface of 70 and a draw of 10 it is 96, and the template origin
							// below is 116.
							posY = posY + random.nextInt(50) + 16;
							BlockState blockAt = world.func_180495_p(new BlockPos(posX, posY, posZ));
							boolean blockCriteria = false;
							// Placement goes ahead only when the sample holds this one block
							// constant; any other block skips the attempt, and true is still
							// returned.
							if (blockAt.func_177230_c() == Blocks.field_150350_a) {
								blockCriteria = true;
							}
							if (blockCriteria) {
								BlockPos spawnTo = new BlockPos(posX, posY + 20, posZ);
								Rotation rotation = Rotation.NONE;
								Template template = world.func_201672_e().func_184163_y()
										.func_200220_a(new ResourceLocation("pm_badges", "badgeblock35"));
								// If the template manager cannot supply the template, false is
								// returned and nothing is placed.
								if (template == null)
									return false;
								template.func_237144_a_(world, spawnTo,
										new PlacementSettings().func_186220_a(rotation).func_189950_a(random)
												.func_186214_a(Mirror.NONE)
												.func_215222_a(BlockIgnoreStructureProcessor.field_215204_a)
												.func_186218_a(null).func_186222_a(false),
										random);
							}
						}
					}
					// True is returned after any run in the matching dimension, whether or not
					// anything was placed.
					return true;
				}

				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random random,
						BlockPos pos, NoFeatureConfig config) {
					return generate(world, random, pos);
				}

			};
			configuredFeature = feature.func_225566_b_(IFeatureConfig.field_202429_e)
					.func_227228_a_(Placement.field_215022_h.func_227446_a_(IPlacementConfig.field_202468_e));

			event.getRegistry().register(feature.setRegistryName("last_stand_badge_block"));
			// The configured feature is registered under the same path in the mod namespace. The
			// biome supplier reads the same static field, so it needs this assignment to have run
			// first.
			Registry.func_218322_a(WorldGenRegistries.field_243653_e,
					new ResourceLocation("pm_badges:last_stand_badge_block"), configuredFeature);

		}

	}

	private static Feature<NoFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
}
