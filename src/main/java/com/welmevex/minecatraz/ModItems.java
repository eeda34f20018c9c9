/*
 * Registers the mod's items and sorts them into creative tabs. DeferredRegister suppliers lazily
 * create two SwordItem weapons, four ForgeSpawnEggItem eggs bound to ModEntities, one
 * DeadGuardItem and seven plain Items. creativeTab then places them across three tabs by comparing
 * the event's tab key.
 */
package com.welmevex.minecatraz;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "minecatraz");

    /**
     * Both weapons pass the same 4 to SwordItem and differ in tier and speed modifier. The bar's
     * -2.8 is lower than the bat's -2.2, so it swings slower, and its Properties call takes 350
     * against the bat's 200.
     */
    public static final RegistryObject<Item> BASEBALL_BAT = ITEMS.register("baseball_bat",
            () -> new SwordItem(Tiers.WOOD, 4, -2.2f, new Item.Properties().m_41503_(200)));

    public static final RegistryObject<Item> THICK_IRON_BAR = ITEMS.register("thick_iron_bar",
            () -> new SwordItem(Tiers.IRON, 4, -2.8f, new Item.Properties().m_41503_(350)));

    /**
     * Each egg gets the RegistryObject itself rather than its get() result, so the entity type
     * need not be resolved while items are being built. The two ints are its colours, and 15763996
     * recurs across the prisoner, captive and kingpin eggs.
     */
    public static final RegistryObject<Item> PRISONER_EGG = ITEMS.register("prisoner_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.PRISONER, 15763996, 2829099, new Item.Properties()));
    public static final RegistryObject<Item> ROGUE_GUARD_EGG = ITEMS.register("rogue_guard_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ROGUE_GUARD, 5532042, 9116186, new Item.Properties()));
    public static final RegistryObject<Item> CAPTIVE_EGG = ITEMS.register("captive_prisoner_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CAPTIVE, 15763996, 11579568, new Item.Properties()));
    public static final RegistryObject<Item> KINGPIN_EGG = ITEMS.register("kingpin_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.KINGPIN, 11565142, 15763996, new Item.Properties()));
    /**
     * This item shares the id dead_guard with the entity type, but items and entity types live in
     * separate registries, so the names do not collide.
     */
    public static final RegistryObject<Item> DEAD_GUARD = ITEMS.register("dead_guard",
            () -> new DeadGuardItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> FAMILY_PHOTO = ITEMS.register("family_photo",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> WALLET = ITEMS.register("wallet",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> PHOTO_OF_CHILD = ITEMS.register("photo_of_child",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> WAGE_PACKET = ITEMS.register("wage_packet",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> RECEIPT = ITEMS.register("receipt",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> PHOTO_ID = ITEMS.register("photo_id",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> MEAL_VOUCHER = ITEMS.register("meal_voucher",
            () -> new Item(new Item.Properties().m_41487_(16)));

    /**
     * The three checks are separate ifs, and each adds its items only when the event carries that
     * tab's key. For any other tab the method adds nothing. The DeadGuardItem is listed alongside
     * the spawn eggs.
     */
    public static void creativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(BASEBALL_BAT);
            event.accept(THICK_IRON_BAR);
        }
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(FAMILY_PHOTO);
            event.accept(WALLET);
            event.accept(PHOTO_OF_CHILD);
            event.accept(WAGE_PACKET);
            event.accept(RECEIPT);
            event.accept(PHOTO_ID);
            event.accept(MEAL_VOUCHER);
        }
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.accept(PRISONER_EGG);
            event.accept(ROGUE_GUARD_EGG);
            event.accept(CAPTIVE_EGG);
            event.accept(KINGPIN_EGG);
            event.accept(DEAD_GUARD);
        }
    }
}
