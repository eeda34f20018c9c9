package com.welmevex.minecatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

/** J5: the kingpin's boss bar, its ground slam and its persistence. */
class KingpinTest {
    static long roars(ServerLevel level, Entity k) {
        return level.playedSounds().stream()
                .filter(s -> s.sound() == SoundEvents.f_12363_ && s.x() == k.m_20185_() && s.z() == k.m_20189_()).count();
    }

    @Test
    void bossBarFollowsHealthAndSlamHitsGroundedPlayerNotPrisoner() {
        MinecraftServer server = TestHost.land();
        ServerLevel level = server.m_129783_();
        Kingpin k = ConvictTest.spawn(level, ModEntities.KINGPIN.get(), 43000.5, 64, 43000.5);
        ServerPlayer p = server.m_6846_().placeNewPlayer("j5", 43005.5, 64, 43000.5);
        Prisoner beside = ConvictTest.spawn(level, ModEntities.PRISONER.get(), 43005.5, 64, 43002.5);
        float prisonerHp = beside.m_21223_();

        server.tick();
        assertEquals(1, p.bossBars().size());
        ServerBossEvent bar = p.bossBars().iterator().next();
        assertEquals("Kingpin", bar.getName().getString());
        k.m_6469_(level.damageSources().generic(), 50f);
        server.tick();
        assertEquals(0.75f, bar.getProgress(), 1e-6);

        server.tick(98);
        assertEquals(0, roars(level, k));
        server.tick();
        assertEquals(1, roars(level, k));
        assertSame(p, k.m_5448_());
        server.tick(17);
        assertEquals(20f, p.m_21223_());
        server.tick();
        assertEquals(12f, p.m_21223_());
        assertTrue(p.m_20184_().f_82480_ > 0);
        assertEquals(prisonerHp, beside.m_21223_());

        // Out of sight the bar goes; the kingpin stays though no player is near.
        p.m_7678_(43400.5, 64, 43000.5, 0f, 0f);
        server.tick(2);
        assertTrue(p.bossBars().isEmpty());
        assertFalse(k.m_213877_());
    }

    @Test
    void slamSparesTheAirborneTheFarAndCaptivesThenWaitsItsCooldown() {
        MinecraftServer server = TestHost.land();
        ServerLevel level = server.m_129783_();
        Kingpin k = ConvictTest.spawn(level, ModEntities.KINGPIN.get(), 47500.5, 64, 47500.5);
        ServerPlayer jumper = server.m_6846_().placeNewPlayer("j5jump", 47497.5, 64, 47500.5);
        ServerPlayer near = server.m_6846_().placeNewPlayer("j5near", 47505.5, 64, 47500.5);
        ServerPlayer far = server.m_6846_().placeNewPlayer("j5far", 47500.5, 64, 47506.8);
        CaptivePrisoner captive = ConvictTest.spawn(level, ModEntities.CAPTIVE.get(), 47500.5, 64, 47497.5);
        float captiveHp = captive.m_21223_();

        server.tick(101);
        assertEquals(1, roars(level, k));
        jumper.m_7678_(47497.5, 65, 47500.5, 0f, 0f);
        server.tick(18);
        assertEquals(12f, near.m_21223_());
        assertEquals(20f, jumper.m_21223_());
        assertEquals(20f, far.m_21223_());
        assertEquals(captiveHp, captive.m_21223_());

        // The next wind-up comes 140 to 219 ticks after the slam.
        server.tick(140);
        assertEquals(1, roars(level, k));
        server.tick(80);
        assertEquals(2, roars(level, k));
    }
}
