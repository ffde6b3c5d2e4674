package net.mcreator.pm_badges;

import net.minecraftforge.fml.common.Mod;

/** The mod's entry point; Forge registers the structure classes' event subscribers itself. */
@Mod("pm_badges")
public class PmBadgesMod {
}
