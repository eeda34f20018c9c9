/*
 * Checks when the laugh sound plays on a death. A prisoner or kingpin that kills a player laughs
 * once, at its own position; the prisoner's pitch varies and the kingpin's is fixed at 0.62. There
 * is no laugh for a death with no killer, for a prisoner killing a non-player, for a player
 * killing a player, or when another listener cancels the death. Each case saves how many sounds
 * the level has played before acting and reads only later laughs through laughsSince, so earlier
 * cases never count.
 */
package com.welmevex.minecatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;

import org.junit.jupiter.api.Test;

/** A prisoner or the kingpin that kills a player laughs. */
class LaughTest {
    /**
     * Reads only the sounds recorded at or after index from, so a caller that saved the list's
     * size before acting sees just what its own step caused. from must not exceed the current
     * size.
     */
    static List<Level.PlayedSound> laughsSince(ServerLevel level, int from) {
        return level.playedSounds().subList(from, level.playedSounds().size()).stream()
                .filter(s -> s.sound() == ModSounds.PRISONER_LAUGH.get()).toList();
    }

    @Test
    void killersLaughAtTheirPlaceKingpinLower() {
        MinecraftServer server = TestHost.land();
        ServerLevel level = server.m_129783_();

        // The victim stands one block from the prisoner. With 2 passed to m_21153_, a single tick
        // is enough for the asserted death.
        ServerPlayer a = server.m_6846_().placeNewPlayer("PrisonerVictim", 46001.5, 64, 46000.5);
        a.m_21153_(2f);
        Prisoner prisoner = ConvictTest.spawn(level, ModEntities.PRISONER.get(), 46000.5, 64, 46000.5);
        int from = level.playedSounds().size();
        server.tick();
        assertTrue(a.isDeadOrDying());
        List<Level.PlayedSound> laughs = laughsSince(level, from);
        assertEquals(1, laughs.size());
        Level.PlayedSound l = laughs.get(0);
        assertEquals(List.of(prisoner.m_20185_(), prisoner.m_20186_(), prisoner.m_20189_()), List.of(l.x(), l.y(), l.z()));
        // A prisoner's pitch may vary, but only within 0.08 of 1.
        assertTrue(l.pitch() >= 0.92f && l.pitch() <= 1.08f, "pitch " + l.pitch());

        ServerPlayer b = server.m_6846_().placeNewPlayer("KingpinVictim", 46101.5, 64, 46000.5);
        b.m_21153_(5f);
        Kingpin kingpin = ConvictTest.spawn(level, ModEntities.KINGPIN.get(), 46100.5, 64, 46000.5);
        from = level.playedSounds().size();
        server.tick();
        assertTrue(b.isDeadOrDying());
        laughs = laughsSince(level, from);
        assertEquals(1, laughs.size());
        // The kingpin's pitch is asserted exactly, with no spread, and it lies below the
        // prisoner's lowest value of 0.92.
        assertEquals(0.62f, laughs.get(0).pitch());
        assertEquals(kingpin.m_20185_(), laughs.get(0).x());

        ServerPlayer c = server.m_6846_().placeNewPlayer("Unlucky", 46201.5, 64, 46000.5);
        from = level.playedSounds().size();
        // Generic damage names no killer, so this death must bring no laugh.
        c.m_6469_(level.damageSources().generic(), 100f);
        assertTrue(c.isDeadOrDying());
        assertEquals(List.of(), laughsSince(level, from));
    }

    @Test
    void noLaughForAPrisonersNonPlayerKillOrAPlayersKill() {
        MinecraftServer server = TestHost.land();
        ServerLevel level = server.m_129783_();
        Prisoner prisoner = ConvictTest.spawn(level, ModEntities.PRISONER.get(), 46300.5, 64, 46000.5);
        CaptivePrisoner captive = ConvictTest.spawn(level, ModEntities.CAPTIVE.get(), 46301.5, 64, 46000.5);
        ServerPlayer killer = server.m_6846_().placeNewPlayer("Killer", 46400.5, 64, 46000.5);
        ServerPlayer victim = server.m_6846_().placeNewPlayer("Victim", 46401.5, 64, 46000.5);
        int from = level.playedSounds().size();
        // Neither death pairs a convict killer with a player victim: here a prisoner kills a
        // captive and a player kills a player.
        captive.m_6469_(level.damageSources().m_269333_(prisoner), 100f);
        victim.m_6469_(level.damageSources().playerAttack(killer), 100f);
        assertTrue(captive.isDeadOrDying() && victim.isDeadOrDying());
        assertEquals(List.of(), laughsSince(level, from));
    }

    @Test
    void aDeathAnotherModCancelsBringsNoLaugh() {
        MinecraftServer server = TestHost.land();
        ServerLevel level = server.m_129783_();
        ServerPlayer saved = server.m_6846_().placeNewPlayer("Saved", 46301.5, 64, 46000.5);
        // Another mod's handler, at a higher priority than the laugh, cancels this player's death.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGH, LivingDeathEvent.class, e -> {
            // The identity check keeps this listener, which stays on the global bus, from
            // cancelling any other entity's death.
            if (e.getEntity() == saved) e.setCanceled(true);
        });
        saved.m_21153_(2f);
        ConvictTest.spawn(level, ModEntities.PRISONER.get(), 46300.5, 64, 46000.5);
        int from = level.playedSounds().size();
        server.tick();
        // The player still counts as dying after the cancel; only the laugh is withheld.
        assertTrue(saved.isDeadOrDying());
        assertEquals(List.of(), laughsSince(level, from));
    }
}
