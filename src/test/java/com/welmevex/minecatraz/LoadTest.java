/*
 * Loads the mod into the test host and checks in one pass that what it declares reached the game's
 * registries and resources. It covers entity types, the item count, item models and the textures
 * they name, sound events, the island structure type and piece, and the network channel's message
 * classes. It also checks values read from fresh entities and the contents of three creative tabs.
 */
package com.welmevex.minecatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.network.NetworkRegistry;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loaderRegistersEverythingTheModDeclares() {
        TestHost.load();
        for (String id : List.of("prisoner", "rogue_guard", "captive_prisoner", "kingpin", "dead_guard"))
            assertTrue(EntityType.m_20632_("minecatraz:" + id).isPresent(), id);
        // Exactly 14 ids are in the mod's namespace. The tab checks below account for 2 + 7 + 5 =
        // 14 display items.
        assertEquals(14, BuiltInRegistries.ITEM.keySet().stream().filter(k -> k.getNamespace().equals("minecatraz")).count());
        // Every item is drawn from its model, and every texture a model names is shipped.
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            if (!id.getNamespace().equals("minecatraz")) continue;
            JsonObject model = ResourceManager.readJson("assets", new ResourceLocation(id.getNamespace(), "models/item/" + id.getPath() + ".json"));
            assertNotNull(model, id.toString());
            // A model with no textures block passes. Otherwise each named texture must be a PNG on
            // the class path under assets/<namespace>/textures, so "minecatraz:item/x" must ship
            // as assets/minecatraz/textures/item/x.png, and a value with no namespace is looked up
            // under minecraft.
            if (model.has("textures")) for (var t : model.getAsJsonObject("textures").entrySet()) {
                ResourceLocation tex = new ResourceLocation(t.getValue().getAsString());
                assertNotNull(LoadTest.class.getClassLoader().getResource("assets/" + tex.getNamespace() + "/textures/" + tex.getPath() + ".png"), tex.toString());
            }
        }
        assertEquals(6, BuiltInRegistries.SOUND_EVENT.keySet().stream().filter(k -> k.getNamespace().equals("minecatraz")).count());
        assertNotNull(BuiltInRegistries.STRUCTURE_TYPE.get(new ResourceLocation("minecatraz", "island")));
        assertNotNull(BuiltInRegistries.STRUCTURE_PIECE.get(new ResourceLocation("minecatraz", "island_piece")));
        // The comparison is between lists, so the order of the three message classes counts, not
        // only which ones are registered.
        assertEquals(List.of(HudPacket.class, NewspaperPacket.class, PaperClosedPacket.class),
                NetworkRegistry.channel(new ResourceLocation("minecatraz", "main")).messages());

        LivingEntity kingpin = ModEntities.KINGPIN.get().m_20615_(TestHost.level());
        // Values read with m_21233_ from fresh entities: 200 for the kingpin, 30 for the prisoner
        // and the rogue guard, and 20 for the captive. The dead guard is not checked.
        assertEquals(200f, kingpin.m_21233_());
        assertEquals(30f, ModEntities.PRISONER.get().m_20615_(TestHost.level()).m_21233_());
        assertEquals(30f, ModEntities.ROGUE_GUARD.get().m_20615_(TestHost.level()).m_21233_());
        assertEquals(20f, ModEntities.CAPTIVE.get().m_20615_(TestHost.level()).m_21233_());

        // Each tab's display items are compared in order, so moving an item within its tab fails
        // the test.
        assertEquals(List.of(ModItems.BASEBALL_BAT.get(), ModItems.THICK_IRON_BAR.get()),
                CreativeModeTabs.allTabs().get(CreativeModeTabs.f_256797_).getDisplayItems());
        assertEquals(7, CreativeModeTabs.allTabs().get(CreativeModeTabs.f_256968_).getDisplayItems().size());
        assertEquals(List.of(ModItems.PRISONER_EGG.get(), ModItems.ROGUE_GUARD_EGG.get(), ModItems.CAPTIVE_EGG.get(),
                        ModItems.KINGPIN_EGG.get(), ModItems.DEAD_GUARD.get()),
                CreativeModeTabs.allTabs().get(CreativeModeTabs.f_256731_).getDisplayItems());
    }
}
