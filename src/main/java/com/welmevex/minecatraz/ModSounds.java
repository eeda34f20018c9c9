/*
 * Registers six sound events through reg, which builds each SoundEvent from the location
 * minecatraz:<name> inside the supplier, so no SoundEvent is created before the register fires.
 */
package com.welmevex.minecatraz;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** All Minecatraz sound events, registered to the vanilla SOUND_EVENT registry. */
public final class ModSounds {
    /**
     * SOUNDS must stay declared above the fields that call reg, because static initialisers run in
     * textual order and reg would otherwise call register on a null SOUNDS.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(Registries.f_256840_, "minecatraz");

    public static final RegistryObject<SoundEvent> GUARDS_CLEARED   = reg("guards_cleared");
    public static final RegistryObject<SoundEvent> PRISONERS_CLEARED = reg("prisoners_cleared");
    public static final RegistryObject<SoundEvent> VICTORY          = reg("victory");
    public static final RegistryObject<SoundEvent> PRISONER_GRUNT   = reg("prisoner_grunt");
    public static final RegistryObject<SoundEvent> PRISONER_UGH     = reg("prisoner_ugh");
    public static final RegistryObject<SoundEvent> PRISONER_LAUGH   = reg("prisoner_laugh");

    private static RegistryObject<SoundEvent> reg(String name) {
        return SOUNDS.register(name,
                () -> SoundEvent.m_262824_(new ResourceLocation("minecatraz", name)));
    }

    private ModSounds() {}
}
