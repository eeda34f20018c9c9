// Stand-in for Forge's ForgeGui (not the real Forge): the in-game HUD the overlays are drawn for.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
