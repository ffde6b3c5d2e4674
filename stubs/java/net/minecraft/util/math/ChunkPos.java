// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package net.minecraft.util.math;

/** Only named as the type of PlacementSettings.func_186218_a, which the mod calls with null. */
public class ChunkPos {
}
