/*
 * Places the pm_badges template badgeblock23 high above the ground during world generation, on
 * rare random rolls. registerFeature, on the mod event bus, builds an anonymous Feature whose
 * generation method does the placing. It then wraps that feature into configuredFeature and
 * registers both under flower_saver_badge_block. addFeatureToBiomes, on the Forge bus, adds a
 * supplier of configuredFeature to each loading biome's RAW_GENERATION stage. The two static
 * fields are the only state these handlers share.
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
public class FlowerSaverBadgeBlockStructure {
	private static Feature<NoFeatureConfig> feature = null;
	private static ConfiguredFeature<?, ?> configuredFeature = null;
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class FeatureRegisterHandler {
		@SubscribeEvent
		public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
			feature = new Feature<NoFeatureConfig>(NoFeatureConfig.field_236558_a_) {
				@Override
				public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random random, BlockPos pos, NoFeatureConfig config) {
					// Shifting right then left by 4 clears the low four bits, rounding down to a
					// multiple of 16 (37 becomes 32, -5 becomes -16), so x and z below stay within
					// that 16-block span.
					int i = pos.func_177958_n() >> 4 << 4;
					int k = pos.func_177952_p() >> 4 << 4;
					RegistryKey<World> dimensionType = world.func_201672_e().func_234923_W_();
					boolean dimensionCriteria = false;
					// Only the key World.field_234918_g_ passes; any other dimension returns false
					// before any random draw.
					if (dimensionType == World.field_234918_g_)
						dimensionCriteria = true;
					if (!dimensionCriteria)
						return false;
					// Values 1 to 1000000 are equally likely and 20 of them pass, so a run places
					// something with chance 1 in 50,000.
					if (random.nextInt(1000000) + 1 <= 20) {
						// nextInt(1) can only return 0, so count is always 1 and the loop runs
						// once.
						int count = random.nextInt(1) + 1;
						for (int a = 0; a < count; a++) {
							int x = i + random.nextInt(16);
							int z = k + random.nextInt(16);
							int y = world.func_201676_a(Heightmap.Type.WORLD_SURFACE_WG, x, z);
							// Lifts y 16 to 65 above the heightmap value, e.g. a surface of 64 and
							// a roll of 10 give 90, and the template origin then goes 20 higher,
							// at 110.
							y += random.nextInt(50) + 16;
							BlockState blockAt;
							boolean blockCriteria = false;
							blockAt = world.func_180495_p(new BlockPos(x, y, z));
							if (blockAt.func_177230_c() == Blocks.field_150350_a)
								blockCriteria = true;
							if (blockCriteria) {
								Rotation rotation = Rotation.NONE;
								Mirror mirror = Mirror.NONE;
								BlockPos spawnTo = new BlockPos(x, y + 20, z);
								Template template = world.func_201672_e().func_184163_y()
										.func_200220_a(new ResourceLocation("pm_badges", "badgeblock23"));
								// A missing template makes the run return false without placing
								// anything.
								if (template == null)
									return false;
								template.func_237144_a_(world, spawnTo,
										new PlacementSettings().func_186220_a(rotation).func_189950_a(random).func_186214_a(mirror)
												.func_215222_a(BlockIgnoreStructureProcessor.field_215204_a).func_186218_a(null).func_186222_a(false),
										random);
							}
						}
					}
					// True is returned whenever the dimension check passed, even if the roll or
					// the block check placed nothing.
					return true;
				}
			};
			configuredFeature = feature.func_225566_b_(IFeatureConfig.field_202429_e)
					.func_227228_a_(Placement.field_215022_h.func_227446_a_(IPlacementConfig.field_202468_e));
			event.getRegistry().register(feature.setRegistryName("flower_saver_badge_block"));
			Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("pm_badges:flower_saver_badge_block"),
					configuredFeature);
		}
	}

	@SubscribeEvent
	public static void addFeatureToBiomes(BiomeLoadingEvent event) {
		// The lambda reads configuredFeature when called, not when added, so it yields what
		// registerFeature stored; no biome is filtered out.
		event.getGeneration().getFeatures(GenerationStage.Decoration.RAW_GENERATION)
				.add(() -> configuredFeature);
	}
}
