// Stand-in for Minecraft's ChestMenu (not the real game): rows of nine slots over a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    public ChestMenu(MenuType<?> type, int id, Inventory playerInventory, Container container, int rows) {
        super(type, id);
        if (container.getContainerSize() < rows * 9)
            throw new IllegalArgumentException(rows + " rows need " + rows * 9 + " slots, the container has " + container.getContainerSize());
        // Unlike Minecraft, no slots are added and container.startOpen is not called.
        this.container = container;
    }

    public Container getContainer() { return container; }

    @Override public boolean stillValid(Player player) { return container.m_6542_(player); }
}
