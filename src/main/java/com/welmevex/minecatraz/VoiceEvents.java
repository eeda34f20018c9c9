/*
 * Listens on the Forge bus for living deaths and reacts only when the victim is a server player
 * and the source's entity is a Prisoner or a Kingpin. It then plays the prisoner laugh at the
 * killer's position, at volume 0.9 in the hostile category.
 */
package com.welmevex.minecatraz;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Plays the prisoner laugh at the killer's position when a Prisoner
 *  or a Kingpin kills a player; the Kingpin's laugh is pitched lower. */
@Mod.EventBusSubscriber(modid = "minecatraz", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class VoiceEvents {
    /**
     * LOWEST priority makes this run after higher-priority handlers for the same death.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDeath(LivingDeathEvent e) {
        if (!(e.getEntity() instanceof ServerPlayer)) return;
        // A missing damage source leaves the killer null, and the instanceof check below then
        // returns early.
        Entity killer = e.getSource() == null ? null : e.getSource().m_7639_();
        if (!(killer instanceof Prisoner) && !(killer instanceof Kingpin)) return;
        // The Kingpin gets a fixed pitch of 0.62; a Prisoner's pitch is 0.92 plus 0.16 times a
        // value from the killer level's random source, which varies it per kill.
        float pitch = killer instanceof Kingpin ? 0.62F
                                                : 0.92F + killer.m_9236_().f_46441_.m_188501_() * 0.16F;
        killer.m_9236_().m_6263_(null, killer.m_20185_(), killer.m_20186_(), killer.m_20189_(),
                ModSounds.PRISONER_LAUGH.get(), SoundSource.HOSTILE, 0.9F, pitch);
    }

    private VoiceEvents() {}
}
