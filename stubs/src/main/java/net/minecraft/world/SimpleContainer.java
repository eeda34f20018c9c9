// Stand-in for Minecraft's SimpleContainer (not the real game): a plain list of slots, saved as a list of stacks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;

    public SimpleContainer(int size) { items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }

    @Override public int getContainerSize() { return items.size(); }
    @Override public ItemStack getItem(int slot) { return items.get(slot); }
    @Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    @Override public boolean m_6542_(Player player) { return true; }

    /** Adds into the first empty slot; what does not fit is returned. */
    public ItemStack addItem(ItemStack stack) {
        // The game first merges into like stacks; this stub only fills an empty slot.
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).m_41619_()) {
                items.set(i, stack.m_41777_());
                return ItemStack.EMPTY;
            }
        return stack;
    }

    /** Clears the slots, then adds each saved stack in turn. */
    public void m_7797_(ListTag list) {
        Collections.fill(items, ItemStack.EMPTY);
        for (int i = 0; i < list.size(); i++) {
            ItemStack s = ItemStack.of(list.m_128728_(i));
            if (!s.m_41619_()) addItem(s);
        }
    }

    public ListTag m_7927_() {
        ListTag list = new ListTag();
        for (ItemStack s : items) if (!s.m_41619_()) list.add(s.save(new CompoundTag()));
        return list;
    }
}
