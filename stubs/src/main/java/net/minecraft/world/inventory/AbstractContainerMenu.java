// Stand-in for Minecraft's AbstractContainerMenu (not the real game): an open container screen on the server.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

public abstract class AbstractContainerMenu {
    @Nullable private final MenuType<?> type;
    public final int containerId;

    protected AbstractContainerMenu(@Nullable MenuType<?> type, int containerId) {
        this.type = type;
        this.containerId = containerId;
    }

    @Nullable public MenuType<?> getType() { return type; }
}
