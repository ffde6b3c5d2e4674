// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package net.minecraft.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.ResourceLocation;

/** One block per name, so blocks compare with == as in the game. */
public class Block {
	private static final Map<ResourceLocation, Block> BLOCKS = new ConcurrentHashMap<>();
	private final ResourceLocation name;
	private final BlockState defaultState = new BlockState(this);

	private Block(ResourceLocation name) {
		this.name = name;
	}

	public static Block named(ResourceLocation name) {
		return BLOCKS.computeIfAbsent(name, Block::new);
	}

	public BlockState func_176223_P() {
		return defaultState;
	}

	public ResourceLocation getRegistryName() {
		return name;
	}
}
