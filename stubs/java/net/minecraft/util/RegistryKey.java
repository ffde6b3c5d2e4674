// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package net.minecraft.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keys are interned, so the game (and the mod) compares them with ==. */
public final class RegistryKey<T> {
	private static final Map<String, RegistryKey<?>> KEYS = new ConcurrentHashMap<>();
	private final ResourceLocation location;

	private RegistryKey(ResourceLocation location) {
		this.location = location;
	}

	@SuppressWarnings("unchecked")
	public static <T> RegistryKey<T> func_240903_a_(ResourceLocation registry, ResourceLocation location) {
		return (RegistryKey<T>) KEYS.computeIfAbsent(registry + " / " + location, k -> new RegistryKey<>(location));
	}

	public ResourceLocation func_240901_a_() {
		return location;
	}
}
