// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;

public class Blocks {
	public static final Block field_150350_a = Block.named(new ResourceLocation("minecraft:air"));
}
