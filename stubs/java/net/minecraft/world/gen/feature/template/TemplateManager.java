// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package net.minecraft.world.gen.feature.template;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/** Reads templates from data/<namespace>/structures/<path>.nbt in the data it is given. */
public class TemplateManager {
	private final ClassLoader data;

	public TemplateManager(ClassLoader data) {
		this.data = data;
	}

	/** Null when there is no such template. */
	public Template func_200220_a(ResourceLocation id) {
		// Reads the file on every call, where the game caches templates by id.
		String file = "data/" + id.func_110624_b() + "/structures/" + id.func_110623_a() + ".nbt";
		try (InputStream in = data.getResourceAsStream(file)) {
			if (in == null)
				return null;
			CompoundBinaryTag root = BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP);
			List<BlockState> palette = root.getList("palette").stream()
					.map(tag -> Block.named(new ResourceLocation(((CompoundBinaryTag) tag).getString("Name"))).func_176223_P())
					.collect(Collectors.toList());
			Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
			for (BinaryTag tag : root.getList("blocks")) {
				CompoundBinaryTag block = (CompoundBinaryTag) tag;
				ListBinaryTag pos = block.getList("pos");
				blocks.put(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)), palette.get(block.getInt("state")));
			}
			return new Template(id, blocks);
		} catch (IOException e) {
			// A read error throws here; the game logs it and gives null.
			throw new UncheckedIOException(file, e);
		}
	}
}
