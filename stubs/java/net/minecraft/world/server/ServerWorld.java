// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.template.TemplateManager;

/**
 * A flat world: the filler block below the surface height, air from it up, and whatever was
 * placed into it. It also lists each template placed into it, for the host to show.
 */
public class ServerWorld extends World implements ISeedReader {
	private final int surface;
	private final Block filler;
	private final TemplateManager templates;
	private final Map<BlockPos, BlockState> placed = new HashMap<>();
	public final List<Placed> templatesPlaced = new ArrayList<>();

	public ServerWorld(RegistryKey<World> dimension, int surface, Block filler, TemplateManager templates) {
		super(dimension);
		this.surface = surface;
		this.filler = filler;
		this.templates = templates;
	}

	@Override
	public ServerWorld func_201672_e() {
		return this;
	}

	/** Every heightmap type gives the first air block above the flat ground. */
	@Override
	public int func_201676_a(Heightmap.Type type, int x, int z) {
		return surface;
	}

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		BlockState state = placed.get(pos);
		if (state != null)
			return state;
		return (pos.func_177956_o() < surface ? filler : Blocks.field_150350_a).func_176223_P();
	}

	@Override
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
		placed.put(pos, state);
		return true;
	}

	public TemplateManager func_184163_y() {
		return templates;
	}

	public static class Placed {
		public final ResourceLocation template;
		public final BlockPos origin;

		public Placed(ResourceLocation template, BlockPos origin) {
			this.template = template;
			this.origin = origin;
		}
	}
}
