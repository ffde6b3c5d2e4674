// Stand-in for the host (Minecraft 1.16.5 / Forge 36): only what the mod calls, under the game's SRG names.
package net.minecraftforge.fml;

/** The mod whose code the loader is running now; registry names without a namespace get its id. */
public class ModLoadingContext {
	private static final ModLoadingContext CONTEXT = new ModLoadingContext();
	private String activeNamespace = "minecraft";

	public static ModLoadingContext get() {
		return CONTEXT;
	}

	public String getActiveNamespace() {
		return activeNamespace;
	}

	public void setActiveNamespace(String modId) {
		activeNamespace = modId == null ? "minecraft" : modId;
	}
}
