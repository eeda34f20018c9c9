// Stand-in for Minecraft's Items (not the real game): the vanilla items the mod and its loot tables name.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item f_42415_ = reg("diamond");

    /** Vanilla items that only the mod's loot tables name, registered by id. */
    private static final String[] LOOT_ONLY = {
        "apple", "arrow", "book", "bread", "coal", "emerald", "glass_bottle", "gold_nugget", "golden_apple",
        "iron_ingot", "iron_nugget", "paper", "potato", "stick", "string", "torch",
    };

    static {
        for (String id : LOOT_ONLY) reg(id);
        reg("bow", new Item.Properties().m_41503_(384));
        reg("iron_sword", new Item.Properties().m_41503_(250));
    }

    private static Item reg(String id) { return reg(id, new Item.Properties()); }

    private static Item reg(String id, Item.Properties props) {
        return BuiltInRegistries.ITEM.register(new ResourceLocation("minecraft", id), new Item(props));
    }
}
