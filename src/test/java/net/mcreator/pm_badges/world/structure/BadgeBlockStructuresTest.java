/*
 * Checks the mod through the example host. loadMod loads the mod, posts the feature registry and
 * biome events once, and pairs each BADGES row with the configured feature registered under its id
 * in the biome list. Each test then runs those features through run, on fresh flat worlds from
 * ExampleServer.world, with a ScriptedRandom whose queued draws fix every random choice. It reads
 * the outcome from world.templatesPlaced and the block at ORIGIN. The registries and byBadge are
 * static and filled before any test, so the tests only read them.
 */
package net.mcreator.pm_badges.world.structure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.ExampleServer;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistry;

/** Loads the mod as the host does and runs the configured features that the biome event handed out. */
class BadgeBlockStructuresTest {
	/** Each badge: its name, the template number its class names, and its chance threshold per million. */
	private static final Object[][] BADGES = { { "damage_dodge", 12, 40 }, { "deep_focus", 13, 40 }, { "defend_plus", 14, 20 },
			{ "dizzy_attack", 15, 40 }, { "dizzy_stomp", 16, 40 }, { "dodge_master", 17, 20 }, { "double_dip", 18, 40 },
			{ "flower_saver", 23, 20 }, { "fp_plus", 24, 20 }, { "group_focus", 25, 40 }, { "hp_drain", 30, 40 }, { "hp_plus", 31, 20 },
			{ "i_spy", 32, 40 }, { "ice_power", 33, 40 }, { "jump_charge", 34, 40 }, { "last_stand", 35, 20 }, { "p_up_d_down", 44, 40 },
			{ "pay_off", 45, 20 }, { "peekaboo", 46, 40 }, { "power_bounce", 47, 40 }, { "power_jump", 48, 60 }, { "power_plus", 49, 20 },
			{ "power_quake", 50, 30 }, { "power_rush", 51, 40 }, { "shrink_stomp", 60, 40 }, { "sleep_stomp", 61, 40 },
			{ "slow_go", 62, 40 }, { "smash_charge", 63, 40 } };
	/** Inside the chunk whose corner is (-32, 32); the offsets below move from that corner. */
	private static final BlockPos POS = new BlockPos(-21, 0, 37);
	/**
	 * With SURFACE 64, PROBE is (-27, 129, 41) and ORIGIN is (-27, 149, 41), 20 blocks higher; the
	 * tests script DX, DZ and DY as the last three draws and expect the template to land at
	 * ORIGIN.
	 */
	private static final int DX = 5, DZ = 9, DY = 49;
	private static final BlockPos PROBE = new BlockPos(-32 + DX, ExampleServer.SURFACE + 16 + DY, 32 + DZ);
	private static final BlockPos ORIGIN = new BlockPos(-32 + DX, ExampleServer.SURFACE + 16 + DY + 20, 32 + DZ);
	private static final Block TEMPLATE_BLOCK = Block.named(new ResourceLocation("minecraft:white_concrete"));

	private static ForgeRegistry<Feature<?>> features;
	private static List<Supplier<ConfiguredFeature<?, ?>>> biome;
	/** The biome's configured features, by the badge row they were registered under. */
	private static final Map<Object[], ConfiguredFeature<?, ?>> byBadge = new LinkedHashMap<>();

	@BeforeAll
	static void loadMod() throws ReflectiveOperationException {
		ExampleServer server = ExampleServer.load();
		features = server.registerFeatures();
		biome = server.loadBiome();
		for (Object[] badge : BADGES) {
			// Null when nothing is registered under the id; the filter compares by identity, so a
			// row enters byBadge only when the biome holds the very instance kept in the registry.
			ConfiguredFeature<?, ?> registered = WorldGenRegistries.field_243653_e.func_82594_a(id(badge));
			biome.stream().map(Supplier::get).filter(f -> f == registered).findFirst().ifPresent(f -> byBadge.put(badge, f));
		}
	}

	private static ResourceLocation id(Object[] badge) {
		return new ResourceLocation("pm_badges", badge[0] + "_badge_block");
	}

	private static ServerWorld overworld() {
		return ExampleServer.world(World.field_234918_g_, BadgeBlockStructuresTest.class.getClassLoader());
	}

	private static boolean run(ConfiguredFeature<?, ?> feature, ServerWorld world, int... draws) {
		// Every run starts at POS, in the same chunk, with a fresh ChunkGenerator, so the scripted
		// draws are the only values that change between runs.
		return feature.func_242765_a(world, new ChunkGenerator(), new ScriptedRandom(draws), POS);
	}

	@Test
	void registersTheFeaturesAndConfiguredFeaturesUnderTheModId() {
		Set<ResourceLocation> expected = new HashSet<>();
		for (Object[] badge : BADGES)
			expected.add(id(badge));
		assertEquals(expected, new HashSet<>(features.getKeys()));
		assertEquals(expected, new HashSet<>(WorldGenRegistries.field_243653_e.func_148742_b()));
	}

	@Test
	void eachBiomeGetsEveryRegisteredConfiguredFeature() {
		assertEquals(28, biome.size());
		// 28 is the row count of BADGES, so every row found its feature in the biome.
		assertEquals(28, byBadge.size());
	}

	@Test
	void eachFeaturePlacesItsOwnTemplateAboveTheProbe() {
		ServerWorld world = overworld();
		Set<ResourceLocation> templates = new HashSet<>();
		byBadge.forEach((badge, feature) -> {
			assertTrue(run(feature, world, 0, 0, DX, DZ, DY), (String) badge[0]);
			// The world is shared by all rows and gains one entry per run, so the last entry is
			// this feature's.
			ServerWorld.Placed placed = world.templatesPlaced.get(world.templatesPlaced.size() - 1);
			assertEquals(new ResourceLocation("pm_badges", "badgeblock" + badge[1]), placed.template);
			assertEquals(ORIGIN, placed.origin);
			templates.add(placed.template);
		});
		assertEquals(28, world.templatesPlaced.size());
		assertEquals(28, templates.size());
		// After all 28 runs the block at ORIGIN is white concrete, left by whichever template was
		// placed last.
		assertSame(TEMPLATE_BLOCK, world.func_180495_p(ORIGIN).func_177230_c());
	}

	@Test
	void eachFeaturePassesUpToItsOwnThreshold() {
		byBadge.forEach((badge, feature) -> {
			ServerWorld world = overworld();
			int threshold = (Integer) badge[2];
			// A draw equal to the threshold still returns true but places nothing, and since that
			// draw is the whole script, any further draw would fail; threshold - 1 is the highest
			// draw that places, e.g. 39 for a threshold of 40.
			assertTrue(run(feature, world, threshold));
			assertEquals(0, world.templatesPlaced.size(), badge[0] + " passed above " + threshold);
			assertTrue(run(feature, world, threshold - 1, 0, DX, DZ, DY));
			assertEquals(1, world.templatesPlaced.size(), badge[0] + " failed at " + threshold);
		});
	}

	@Test
	void otherDimensionsGetNothingAndDrawNothing() {
		byBadge.forEach((badge, feature) -> {
			ServerWorld nether = ExampleServer.world(World.field_234919_h_, BadgeBlockStructuresTest.class.getClassLoader());
			// No draws are scripted, so the feature must give false in the nether before drawing
			// anything.
			assertFalse(run(feature, nether), (String) badge[0]);
			assertEquals(0, nether.templatesPlaced.size());
		});
	}

	@Test
	void aBlockAtTheProbeStopsPlacement() {
		byBadge.forEach((badge, feature) -> {
			ServerWorld world = overworld();
			world.func_180501_a(PROBE, Block.named(new ResourceLocation("minecraft:stone")).func_176223_P(), 3);
			// Stone at PROBE keeps the template out, yet the run still returns true.
			assertTrue(run(feature, world, 0, 0, DX, DZ, DY));
			assertEquals(0, world.templatesPlaced.size(), (String) badge[0]);
			assertSame(Blocks.field_150350_a, world.func_180495_p(ORIGIN).func_177230_c());
		});
	}

	@Test
	void aMissingTemplateEndsWithFalse() {
		byBadge.forEach((badge, feature) -> {
			// A loader with no URLs and no parent finds none of the mod's structure files, so the
			// template lookup gives null.
			ServerWorld world = ExampleServer.world(World.field_234918_g_, new URLClassLoader(new URL[0], null));
			assertFalse(run(feature, world, 0, 0, DX, DZ, DY), (String) badge[0]);
			assertEquals(0, world.templatesPlaced.size());
			assertSame(Blocks.field_150350_a, world.func_180495_p(ORIGIN).func_177230_c());
		});
	}

	/** Answers nextInt with the queued values, and fails a draw that was not scripted. */
	private static class ScriptedRandom extends Random {
		private final Queue<Integer> draws = new ArrayDeque<>();

		ScriptedRandom(int... draws) {
			for (int draw : draws)
				this.draws.add(draw);
		}

		@Override
		public int nextInt(int bound) {
			// The bound is ignored: the queued value comes back as is, and an empty queue fails
			// the test, so the script also caps how many draws a feature may take.
			Integer draw = draws.poll();
			assertNotNull(draw, "an unscripted draw");
			return draw;
		}
	}
}
