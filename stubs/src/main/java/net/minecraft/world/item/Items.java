// Stand-in for Minecraft's Items (not the real game): the vanilla items the mod and its loot tables name.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item f_42415_ = reg("diamond");

    /** Vanilla items that only the mod's loot tables name, registered by id. */
    private static final String[] LOOT_ONLY = {
    };

    static {
        for (String id : LOOT_ONLY) reg(id);
    }

    private static Item reg(String id) {
        return BuiltInRegistries.ITEM.register(new ResourceLocation("minecraft", id), new Item(new Item.Properties()));
    }
}
