/*
 * Tests searching, breaking and saving dead guard corpses. Corpses are built with a chosen pose,
 * the dead guard loot table and a seed, so the rolled loot is reproducible. A player opens one by
 * right-clicking it, and the chest menu's container is compared as sorted strings of its non-empty
 * stacks. The tests cover one-time pocket filling, breaking with XP and a sound, interactions that
 * do nothing, survival across save and load, and the collision box per pose.
 */
package com.welmevex.minecatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** Searching, breaking and saving a dead guard's corpse. */
class DeadGuardTest {
    static final ResourceLocation TABLE = new ResourceLocation("minecatraz", "chests/dead_guard");

    static DeadGuard corpse(ServerLevel level, double x, double z, int pose, long seed) {
        // The corpse faces yaw 180 at y 64, and its loot table and seed are set before it is added
        // to the level.
        DeadGuard g = ModEntities.DEAD_GUARD.get().m_20615_(level);
        g.m_7678_(x, 64, z, 180f, 0f);
        g.setBodyPose(pose);
        g.setLootTable(TABLE, seed);
        level.m_7967_(g);
        return g;
    }

    /** Right-clicks the corpse and returns the pockets the opened menu shows, or null if none opened. */
    static Container open(DeadGuard g, ServerPlayer p) {
        // Clearing the menu first means a menu left open by an earlier call cannot be taken for
        // one this click opened.
        p.containerMenu = null;
        InteractionResult r = p.interactOn(g, InteractionHand.MAIN_HAND);
        return p.containerMenu instanceof ChestMenu m && r == InteractionResult.CONSUME ? m.getContainer() : null;
    }

    /** The non-empty stacks, sorted: a saved container keeps its stacks but not their slots. */
    static List<String> contents(Container c) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < c.getContainerSize(); i++) if (!c.getItem(i).m_41619_()) out.add(c.getItem(i).toString());
        // Sorting by natural string order makes two containers with the same stacks in different
        // slots compare equal.
        out.sort(null);
        return out;
    }

    @Test
    void searchingFillsPocketsOnceAndAPlayersHitSpillsThem() {
        MinecraftServer server = TestHost.land();
        ServerLevel level = server.m_129783_();
        // The searcher stands two blocks east of the corpse, within reach for both clicking and
        // hitting.
        ServerPlayer p = server.m_6846_().placeNewPlayer("Searcher", 44002.5, 64, 44000.5);
        DeadGuard searched = corpse(level, 44000.5, 44000.5, 0, 7L);
        Container pockets = open(searched, p);
        assertNotNull(pockets);
        assertEquals(9, pockets.getContainerSize());
        assertTrue(contents(pockets).stream().anyMatch(s -> s.contains("minecatraz:")), contents(pockets).toString());
        // Emptying every slot and then reopening shows that the loot was rolled only on the first
        // open and does not refill.
        for (int i = 0; i < 9; i++) pockets.setItem(i, ItemStack.EMPTY);
        assertEquals(List.of(), contents(open(searched, p)));
        // The open pockets close once the corpse is broken.
        server.tick();
        assertNotNull(p.containerMenu);
        p.attack(searched);
        server.tick();
        assertNull(p.containerMenu);

        // Broken unopened, a corpse's pockets roll and spill, with 2-4 XP and a sound.
        Set<Integer> xps = new HashSet<>();
        for (int i = 0; i < 30; i++) {
            // Each corpse gets its own seed (7 + i) and its own z, so the rolls differ and the
            // corpses do not overlap.
            DeadGuard broken = corpse(level, 44000.5, 44010.5 + i, 1, 7L + i);
            int sounds = level.playedSounds().size(), entities = level.getAllEntities().size();
            p.attack(broken);
            assertTrue(broken.m_213877_());
            var added = level.getAllEntities().subList(entities, level.getAllEntities().size());
            assertTrue(added.stream().anyMatch(e -> e instanceof ItemEntity it && it.getItem().toString().contains("minecatraz:")));
            // The XP from one break is the sum of all orbs it added, and across 30 breaks every
            // value from 2 to 4 must occur.
            xps.add(added.stream().mapToInt(e -> e instanceof ExperienceOrb o ? o.getValue() : 0).sum());
            assertTrue(level.playedSounds().subList(sounds, level.playedSounds().size()).stream()
                    .anyMatch(s -> s.sound() == SoundEvents.f_12639_ && s.z() == broken.m_20189_()));
        }
        assertEquals(Set.of(2, 3, 4), xps);
    }

    @Test
    void hangingOrHitByNonPlayerOrAlreadyBrokenDoesNothing() {
        MinecraftServer server = TestHost.land();
        ServerLevel level = server.m_129783_();
        ServerPlayer p = server.m_6846_().placeNewPlayer("Onlooker", 44102.5, 64, 44000.5);
        DeadGuard hanging = corpse(level, 44100.5, 44000.5, DeadGuard.HANGING, 3L);
        assertEquals(InteractionResult.PASS, p.interactOn(hanging, InteractionHand.MAIN_HAND));
        assertNull(p.containerMenu);

        DeadGuard g = corpse(level, 44100.5, 44005.5, 0, 3L);
        int entities = level.getAllEntities().size();
        // The attacker here is a prisoner that is only created, never added. Neither this mob
        // damage nor generic damage may hurt the corpse, remove it or spill anything.
        assertFalse(g.m_6469_(level.damageSources().m_269333_(ModEntities.PRISONER.get().m_20615_(level)), 5f));
        assertFalse(g.m_6469_(level.damageSources().generic(), 5f));
        assertFalse(g.m_213877_());
        assertEquals(entities, level.getAllEntities().size());
        p.attack(g);
        assertTrue(g.m_213877_());
        entities = level.getAllEntities().size();
        // Hitting a corpse that is already removed must add no entities.
        p.attack(g);
        assertEquals(entities, level.getAllEntities().size());
    }

    @Test
    void poseSkinPocketsAndTableSurviveSaveAndLoad() {
        MinecraftServer server = TestHost.land();
        ServerLevel level = server.m_129783_();
        ServerPlayer p = server.m_6846_().placeNewPlayer("Saver", 44202.5, 64, 44000.5);
        // Both corpses share seed 11 and the same table, so whichever is opened first must roll
        // the same stacks.
        DeadGuard opened = corpse(level, 44200.5, 44000.5, 2, 11L), unopened = corpse(level, 44200.5, 44003.5, 1, 11L);
        opened.setSkin(3);
        List<String> rolled = contents(open(opened, p));
        assertFalse(rolled.isEmpty());

        DeadGuard back = ConvictTest.reload(opened);
        assertEquals(2, back.getBodyPose());
        assertEquals(3, back.getSkin());
        // After reloading, the opened corpse shows the stacks it already held; nothing is rolled
        // again.
        assertEquals(rolled, contents(open(back, p)));
        // The unopened one keeps its table and seed, so it rolls the same when opened after loading.
        assertEquals(rolled, contents(open(ConvictTest.reload(unopened), p)));
    }

    @Test
    void boxFollowsPoseAndYaw() {
        MinecraftServer server = TestHost.land();
        DeadGuard g = corpse(server.m_129783_(), 44300.5, 44000.5, 0, 1L);
        server.tick();
        // Offsets are relative to the entity's position: at pose 0 and yaw 180 the box runs from
        // -0.8125 to 1.25 along z and is 0.375 tall.
        assertBox(g, -0.5, 0, -0.8125, 0.5, 0.375, 1.25);
        g.m_7678_(44300.5, 64, 44000.5, 90f, 0f);
        // Hanging gives a square 0.625-wide column, 2.5 tall, that does not depend on yaw.
        g.setBodyPose(DeadGuard.HANGING);
        server.tick();
        assertBox(g, -0.3125, 0, -0.3125, 0.3125, 2.5, 0.3125);
        g.setBodyPose(2);
        server.tick();
        // At yaw 90 the model's z runs along x: the sitting corpse's back, 2/16 behind it, faces +x.
        assertBox(g, -0.8125, 0, -0.5, 0.125, 1.375, 0.5);
    }

    static void assertBox(DeadGuard g, double x0, double y0, double z0, double x1, double y1, double z1) {
        var b = g.m_20191_();
        // The box is turned into offsets from the entity's position, so the expected values hold
        // wherever the corpse stands.
        double[] got = {b.minX - g.m_20185_(), b.minY - g.m_20186_(), b.minZ - g.m_20189_(),
                b.maxX - g.m_20185_(), b.maxY - g.m_20186_(), b.maxZ - g.m_20189_()};
        double[] want = {x0, y0, z0, x1, y1, z1};
        // The 1e-9 tolerance absorbs floating-point error, and the message prints all six offsets
        // actually found.
        for (int i = 0; i < 6; i++) assertEquals(want[i], got[i], 1e-9, java.util.Arrays.toString(got));
    }
}
