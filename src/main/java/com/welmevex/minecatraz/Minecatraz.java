/*
 * Mod entry point: the constructor hooks the deferred registers for items, entities, sounds and
 * structures to the mod event bus, sets up networking, and adds listeners for entity attributes
 * and the creative tab.
 */
package com.welmevex.minecatraz;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Minecatraz.MODID)
public class Minecatraz {
    public static final String MODID = "minecatraz";

    public Minecatraz() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(bus);
        ModEntities.ENTITY_TYPES.register(bus);
        ModSounds.SOUNDS.register(bus);
        ModStructures.STRUCTURE_TYPES.register(bus);
        ModStructures.PIECE_TYPES.register(bus);
        Network.init();
        bus.addListener(Minecatraz::attributes);
        bus.addListener(ModItems::creativeTab);
    }

    /**
     * Each custom entity type gets its attribute set; without an entry these entities lack their
     * attributes.
     */
    private static void attributes(EntityAttributeCreationEvent e) {
        e.put(ModEntities.PRISONER.get(), Prisoner.attributes().m_22265_());
        // Rogue guards share the Prisoner attribute set.
        e.put(ModEntities.ROGUE_GUARD.get(), Prisoner.attributes().m_22265_());
        e.put(ModEntities.CAPTIVE.get(), CaptivePrisoner.attributes().m_22265_());
        e.put(ModEntities.KINGPIN.get(), Kingpin.attributes().m_22265_());
    }
}
