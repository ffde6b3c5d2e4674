// Stand-in for the host: this example plays Minecraft 1.16.5 and Forge 36 for the mods on its classpath.
package example;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;
import net.minecraft.block.Block;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Loads the mods as Forge does (the classpath folders and jars holding META-INF/mods.toml), posts
 * their registry and biome events, and generates flat stand-in worlds with what the biomes got.
 */
public class ExampleServer {
	public static final int SURFACE = 64;
	/** Each mod's own bus, by mod id, and the one FORGE bus. */
	private final Map<String, List<Method>> modBuses = new HashMap<>();
	private final List<Method> forgeBus = new ArrayList<>();

	/** Finds the @Mod classes, constructs them and puts their subscribers on their buses. */
	public static ExampleServer load() throws ReflectiveOperationException {
		ExampleServer server = new ExampleServer();
		try (ScanResult scan = new ClassGraph().acceptClasspathElementsContainingResourcePath("META-INF/mods.toml")
				.enableClassInfo().enableAnnotationInfo().ignoreClassVisibility().scan()) {
			Map<String, String> modOfJar = new HashMap<>();
			for (ClassInfo info : scan.getClassesWithAnnotation(Mod.class)) {
				Class<?> modClass = info.loadClass();
				String modId = modClass.getAnnotation(Mod.class).value();
				modOfJar.put(info.getClasspathElementURI().toString(), modId);
				server.modBuses.put(modId, new ArrayList<>());
				ModLoadingContext.get().setActiveNamespace(modId);
				modClass.getDeclaredConstructor().newInstance();
			}
			ModLoadingContext.get().setActiveNamespace(null);
			for (ClassInfo info : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class)) {
				Class<?> subscriber = info.loadClass();
				Mod.EventBusSubscriber at = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
				String modId = at.modid().isEmpty() ? modOfJar.get(info.getClasspathElementURI().toString()) : at.modid();
				List<Method> bus = at.bus() == Mod.EventBusSubscriber.Bus.MOD ? server.modBuses.get(modId) : server.forgeBus;
				for (Method method : subscriber.getDeclaredMethods()) {
					if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
							&& method.getParameterCount() == 1) {
						method.setAccessible(true);
						bus.add(method);
					}
				}
			}
		}
		return server;
	}

	private static void post(List<Method> bus, Object event) throws ReflectiveOperationException {
		for (Method method : bus) {
			if (method.getParameterTypes()[0].isInstance(event))
				method.invoke(null, event);
		}
	}

	/** Posts the feature registry event to each mod with its id active, as Forge does. */
	public ForgeRegistry<Feature<?>> registerFeatures() throws ReflectiveOperationException {
		ForgeRegistry<Feature<?>> features = new ForgeRegistry<>();
		for (Map.Entry<String, List<Method>> mod : modBuses.entrySet()) {
			ModLoadingContext.get().setActiveNamespace(mod.getKey());
			post(mod.getValue(), new RegistryEvent.Register<>(features));
		}
		ModLoadingContext.get().setActiveNamespace(null);
		return features;
	}

	/** Posts a biome's loading event and gives what it then generates at RAW_GENERATION. */
	public List<Supplier<ConfiguredFeature<?, ?>>> loadBiome() throws ReflectiveOperationException {
		BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();
		post(forgeBus, new BiomeLoadingEvent(generation));
		// Only the RAW_GENERATION stage is returned, so features the event adds at other stages
		// never run here, while the game runs every stage.
		return generation.getFeatures(GenerationStage.Decoration.RAW_GENERATION);
	}

	public static ServerWorld world(RegistryKey<World> dimension, ClassLoader data) {
		return new ServerWorld(dimension, SURFACE, Block.named(new ResourceLocation("minecraft:stone")), new TemplateManager(data));
	}

	/** Runs every feature of the biome in each chunk of the square of the given radius around 0,0. */
	public static void generate(ServerWorld world, List<Supplier<ConfiguredFeature<?, ?>>> features, long seed, int radius) {
		// One Random, seeded once, serves every chunk and feature in turn, so a feature's draws
		// depend on all that ran before it; the game instead reseeds per chunk and per feature
		// from the world seed.
		Random random = new Random(seed);
		ChunkGenerator generator = new ChunkGenerator();
		for (int chunkX = -radius; chunkX < radius; chunkX++) {
			for (int chunkZ = -radius; chunkZ < radius; chunkZ++) {
				for (Supplier<ConfiguredFeature<?, ?>> feature : features)
					feature.get().func_242765_a(world, generator, random, new BlockPos(chunkX << 4, 0, chunkZ << 4));
			}
		}
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		long seed;
		int radius;
		try {
			seed = Long.parseLong(args[0]);
			radius = Integer.parseInt(args[1]);
		} catch (RuntimeException e) {
			System.err.println("usage: ExampleServer <seed> <radius in chunks>");
			System.exit(2);
			return;
		}
		ExampleServer server = load();
		ForgeRegistry<Feature<?>> features = server.registerFeatures();
		System.out.println(features.getKeys().size() + " features: " + features.getKeys());
		System.out.println(WorldGenRegistries.field_243653_e.func_148742_b().size() + " configured features: "
				+ WorldGenRegistries.field_243653_e.func_148742_b());
		server.generateWorld(World.field_234918_g_, "minecraft:plains", seed, radius);
		server.generateWorld(World.field_234919_h_, "minecraft:nether_wastes", seed, radius);
	}

	private void generateWorld(RegistryKey<World> dimension, String biomeName, long seed, int radius) throws ReflectiveOperationException {
		ServerWorld world = world(dimension, ExampleServer.class.getClassLoader());
		List<Supplier<ConfiguredFeature<?, ?>>> biome = loadBiome();
		ResourceLocation name = dimension.func_240901_a_();
		System.out.println("biome " + biomeName + " in " + name + ": " + biome.size() + " features");
		generate(world, biome, seed, radius);
		for (ServerWorld.Placed placed : world.templatesPlaced) {
			System.out.println(name + " " + placed.template + " at " + placed.origin + ": "
					+ world.func_180495_p(placed.origin).func_177230_c().getRegistryName());
		}
		System.out.println(name + ": " + world.templatesPlaced.size() + " templates placed in " + 4 * radius * radius + " chunks");
	}
}
