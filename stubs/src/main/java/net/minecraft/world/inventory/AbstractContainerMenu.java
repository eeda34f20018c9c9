// Stand-in for Minecraft's AbstractContainerMenu (not the real game): an open container screen on the server.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
    public final int containerId;

    protected AbstractContainerMenu(@Nullable MenuType<?> type, int containerId) {
        this.containerId = containerId;
    }

    /** Whether the player may keep the menu open; the server closes it once this fails. */
    public abstract boolean stillValid(Player player);
}
