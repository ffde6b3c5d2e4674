/*
 * Adds a world-generation feature that, on very rare calls in one dimension, places the pm_badges
 * template badgeblock45 above the terrain. The nested handler on the mod bus creates the feature,
 * wraps it into a configured feature and registers both, keeping them in static fields.
 * addFeatureToBiomes on the default bus attaches the configured feature to every biome as it
 * loads. The placement path runs a dimension test, a rarity roll, a random column and height, a
 * block check and then template placement.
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
public class PayOffBadgeBlockStructure {
	/**
	 * Stays null until registerFeature runs; the generation logic lives in the anonymous subclass
	 * assigned to this field.
	 */
	private static Feature<NoFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class FeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			feature = new Feature<NoFeatureConfig>(NoFeatureConfig.field_236558_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random random, BlockPos pos,
						NoFeatureConfig config) {
					int chunkX = pos.func_177958_n() >> 4 << 4;
					int chunkZ = pos.func_177952_p() >> 4 << 4;
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					// Of the 1,000,000 possible values only 20 pass, a chance of 1 in 50,000 per
					// call.
					if (random.nextInt(1000000) + 1 <= 20) {
						int count = random.nextInt(1) + 1;
						for (int a = 0; a < count; a++) {
							// nextInt(16) keeps x and z inside the 16 by 16 square that starts at
							// the rounded corner.
							int x = chunkX + random.nextInt(16);
							int z = chunkZ + random.nextInt(16);
							int y = world.func_201676_a(Heightmap.Type.WORLD_SURFACE_WG, x, z);
							// The height from the WORLD_SURFACE_WG heightmap is raised by 16 to 65
							// blocks, so a height of 70 gives a y from 86 to 135.
							y = y + random.nextInt(50) + 16;
							BlockState blockAt = world.func_180495_p(new BlockPos(x, y, z));
							boolean blockCriteria = false;
							// Placement happens only when the block at that point is
							// Blocks.field_150350_a; otherwise the loop ends and the method still
							// returns true.
							if (blockAt.func_177230_c() == Blocks.field_150350_a)
								blockCriteria = true;
							if (blockCriteria) {
								Rotation rotation = Rotation.NONE;
								Mirror mirror = Mirror.NONE;
								BlockPos spawnTo = new BlockPos(x, y + 20, z);
								Template template = world.func_201672_e().func_184163_y()
										.func_200220_a(new ResourceLocation("pm_badges", "badgeblock45"));
								// A missing badgeblock45 template makes the call return false
								// instead of throwing.
								if (template == null)
									return false;
								// Rotation and mirror are NONE, so the template keeps its saved
								// orientation; the incoming Random is passed both to the settings
								// and to the placement.
								template.func_237144_a_(world, spawnTo,
										new PlacementSettings().func_186220_a(rotation).func_189950_a(random)
												.func_186214_a(mirror)
												.func_215222_a(BlockIgnoreStructureProcessor.field_215204_a).func_186218_a(null)
												.func_186222_a(false),
										random);
							}
						}
					}
					return true;
				}
			};
			// Pairs the feature with the shared empty config and Placement.field_215022_h. This
			// configured form is what biomes receive and what gets registered under
			// pay_off_badge_block.
			configuredFeature = feature.func_225566_b_(IFeatureConfig.field_202429_e)
					.func_227228_a_(Placement.field_215022_h.func_227446_a_(IPlacementConfig.field_202468_e));
			event.getRegistry().register(feature.setRegistryName("pay_off_badge_block"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("pm_badges:pay_off_badge_block"),
					configuredFeature);
		}
	}
	/**
	 * There is no biome filter, so the dimension check inside the feature is the only limit on
	 * where it can appear.
	 */
	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		event.getGeneration().getFeatures(GenerationStage.Decoration.RAW_GENERATION)
				.add(() -> configuredFeature);
	}
}
