// Stand-in for Minecraft's Inventory (not the real game): a player's 36 main slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    /**
     * Moves as much of the stack as fits, first onto stacks of the same item, then into empty slots; the
     * given stack shrinks by what was taken. True only when all of it was taken.
     */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
            for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
                ItemStack s = items.get(i);
                // Only the item is compared here; the game also requires matching tags before
                // merging.
                if (pass == 0 && s.is(stack.getItem())) {
                    int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
                    s.setCount(s.getCount() + n);
                    stack.m_41774_(n);
                } else if (pass == 1 && s.m_41619_()) {
                    int n = Math.min(stack.getCount(), stack.getMaxStackSize());
                    items.set(i, new ItemStack(stack.getItem(), n));
                    stack.m_41774_(n);
                }
            }
        return stack.m_41619_();
    }

    public int countItem(net.minecraft.world.item.Item item) {
        int n = 0;
        for (ItemStack s : items) if (s.is(item)) n += s.getCount();
        return n;
    }
}
