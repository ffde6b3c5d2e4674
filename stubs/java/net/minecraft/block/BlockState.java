// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package net.minecraft.block;

public class BlockState {
	private final Block block;

	BlockState(Block block) {
		this.block = block;
	}

	public Block func_177230_c() {
		return block;
	}
}
