// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package net.minecraft.world.gen.feature.template;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.ChunkPos;

/**
 * Rotation and mirror have only NONE here, nothing in a template is random, it is placed whole and
 * holds no entities: of these settings only the processors change a placement.
 */
public class PlacementSettings {
	final List<BlockIgnoreStructureProcessor> processors = new ArrayList<>();

	public PlacementSettings func_186220_a(Rotation rotation) {
		return this;
	}

	public PlacementSettings func_189950_a(Random random) {
		return this;
	}

	public PlacementSettings func_186214_a(Mirror mirror) {
		return this;
	}

	public PlacementSettings func_215222_a(BlockIgnoreStructureProcessor processor) {
		processors.add(processor);
		return this;
	}

	public PlacementSettings func_186218_a(ChunkPos chunk) {
		return this;
	}

	public PlacementSettings func_186222_a(boolean ignoreEntities) {
		return this;
	}
}
