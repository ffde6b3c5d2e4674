// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package net.minecraftforge.event.world;

import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;

/** Posted on the FORGE bus as each biome loads, so that mods can change what it generates. */
public class BiomeLoadingEvent {
	private final BiomeGenerationSettingsBuilder generation;

	public BiomeLoadingEvent(BiomeGenerationSettingsBuilder generation) {
		this.generation = generation;
	}

	public BiomeGenerationSettingsBuilder getGeneration() {
		return generation;
	}
}
