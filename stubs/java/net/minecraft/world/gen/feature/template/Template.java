// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package net.minecraft.world.gen.feature.template;

import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.server.ServerWorld;

/** A structure template: blocks at positions relative to its origin, as read from its file. */
public class Template {
	private final ResourceLocation id;
	private final Map<BlockPos, BlockState> blocks;

	Template(ResourceLocation id, Map<BlockPos, BlockState> blocks) {
		this.id = id;
		this.blocks = blocks;
	}

	public boolean func_237144_a_(ISeedReader world, BlockPos origin, PlacementSettings settings, Random random) {
		for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
			if (settings.processors.stream().anyMatch(p -> p.ignores(block.getValue().func_177230_c())))
				continue;
			BlockPos at = block.getKey();
			world.func_180501_a(new BlockPos(origin.func_177958_n() + at.func_177958_n(), origin.func_177956_o() + at.func_177956_o(),
					origin.func_177952_p() + at.func_177952_p()), block.getValue(), 2);
		}
		world.func_201672_e().templatesPlaced.add(new ServerWorld.Placed(id, origin));
		return true;
	}
}
