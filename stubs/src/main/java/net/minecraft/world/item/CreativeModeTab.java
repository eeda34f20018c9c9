// Stand-in for Minecraft's CreativeModeTab (not the real game): a creative inventory tab and what it lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final List<Item> items = new ArrayList<>();

    public void add(Item item) { items.add(item); }
    public List<Item> getDisplayItems() { return items; }

    public interface Output {
        void accept(ItemLike item);
    }
}
