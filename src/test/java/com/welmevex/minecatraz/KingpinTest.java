/*
 * Runs one kingpin on the test server tick by tick against three players, a prisoner and a
 * captive. It checks the boss bar, how much of a hit armor lets through, the timing of the roar
 * and the slam, whom the slam hurts, and that the kingpin stays when the player walks off. roars
 * counts every matching sound the level has recorded so far, so its result only grows over the
 * test.
 */
package com.welmevex.minecatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** The kingpin's boss bar, its ground slam and its persistence. */
class KingpinTest {
    /**
     * A sound counts only if its x and z equal the entity's values exactly, so a roar played even
     * slightly off the kingpin's spot is not counted.
     */
    static long roars(ServerLevel level, Entity k) {
        return level.playedSounds().stream()
                .filter(s -> s.sound() == SoundEvents.f_12363_ && s.x() == k.m_20185_() && s.z() == k.m_20189_()).count();
    }

    @Test
    void bossBarFollowsHealthArmorSoftensHitsAndSlamHitsOnlyGroundedNonConvictsNear() {
        MinecraftServer server = TestHost.land();
        ServerLevel level = server.m_129783_();
        // Distances from the kingpin: the challenger is 5 away, the jumper 3, the bystander 6.3,
        // the prisoner about 5.39 (5 and 2 apart) and the captive 3.
        Kingpin k = ConvictTest.spawn(level, ModEntities.KINGPIN.get(), 43000.5, 64, 43000.5);
        ServerPlayer p = server.m_6846_().placeNewPlayer("Challenger", 43005.5, 64, 43000.5);
        ServerPlayer jumper = server.m_6846_().placeNewPlayer("Jumper", 42997.5, 64, 43000.5);
        ServerPlayer far = server.m_6846_().placeNewPlayer("Bystander", 43000.5, 64, 43006.8);
        Prisoner beside = ConvictTest.spawn(level, ModEntities.PRISONER.get(), 43005.5, 64, 43002.5);
        CaptivePrisoner captive = ConvictTest.spawn(level, ModEntities.CAPTIVE.get(), 43000.5, 64, 42997.5);
        float prisonerHp = beside.m_21223_(), captiveHp = captive.m_21223_();

        server.tick();
        assertEquals(1, p.bossBars().size());
        ServerBossEvent bar = p.bossBars().iterator().next();
        assertEquals("Kingpin", bar.getName().getString());
        // The thick iron bar hits for 1 + 6; armor 8 takes 8 - 7/2 = 4.5 twenty-fifths of it.
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.THICK_IRON_BAR.get()));
        p.attack(k);
        // 7 × 0.82 = 5.74 is taken, leaving 194.26.
        assertEquals(200f - 7f * (1 - 4.5f / 25), k.m_21223_(), 1e-4);
        server.tick();
        // After the next tick the bar shows health over the 200 maximum: 194.26 / 200 = 0.9713.
        assertEquals(k.m_21223_() / 200f, bar.getProgress(), 1e-6);

        server.tick(98);
        assertEquals(0, roars(level, k));
        // Counting from spawn, 1 + 1 + 98 = 100 ticks have passed so far, so the wind-up roar
        // falls on the 101st.
        server.tick();
        assertEquals(1, roars(level, k));
        assertSame(p, k.m_5448_());
        jumper.m_7678_(42997.5, 65, 43000.5, 0f, 0f);
        server.tick(17);
        assertEquals(20f, p.m_21223_());
        server.tick();
        // The slam lands on the 18th tick after the roar and takes 8 from the challenger, from 20
        // down to 12.
        assertEquals(12f, p.m_21223_());
        assertTrue(p.m_20184_().f_82480_ > 0);
        // Only the challenger was hit. The jumper at y 65, the bystander at 6.3 and both convicts
        // keep their health.
        assertEquals(List.of(20f, 20f, prisonerHp, captiveHp), List.of(jumper.m_21223_(), far.m_21223_(), beside.m_21223_(), captive.m_21223_()));

        // The next wind-up comes 140 to 219 ticks after the slam.
        server.tick(140);
        assertEquals(1, roars(level, k));
        server.tick(80);
        assertEquals(2, roars(level, k));

        // Out of sight the bar goes; the kingpin stays though no player is near.
        p.m_7678_(43400.5, 64, 43000.5, 0f, 0f);
        server.tick(2);
        assertTrue(p.bossBars().isEmpty());
        assertFalse(k.m_213877_());
    }
}
