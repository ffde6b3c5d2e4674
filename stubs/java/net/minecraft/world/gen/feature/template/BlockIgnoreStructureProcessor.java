// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package net.minecraft.world.gen.feature.template;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

/** Leaves the named blocks of a template out when it is placed. */
public class BlockIgnoreStructureProcessor {
	public static final BlockIgnoreStructureProcessor field_215204_a = new BlockIgnoreStructureProcessor(
			Block.named(new ResourceLocation("minecraft:structure_block")));
	private final List<Block> ignored;

	public BlockIgnoreStructureProcessor(Block... ignored) {
		this.ignored = Arrays.asList(ignored);
	}

	boolean ignores(Block block) {
		return ignored.contains(block);
	}
}
