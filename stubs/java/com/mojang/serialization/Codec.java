// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package com.mojang.serialization;

/** A config's codec; the mod only hands it to its feature, and nothing here encodes with it. */
public interface Codec<A> {
}
