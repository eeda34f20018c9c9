/*
 * Tests the convict mobs through a test server. A shared helper creates and finalises mobs the way
 * a structure spawn does, so their rolled skin, health and weapon can be sampled without adding
 * them to the level; a second helper also adds them so they tick. The tests check the roll ranges,
 * that skin and health survive a save round trip, that combat damage includes the weapon, that
 * eggs are used up, and that out-of-range saved values load back in range.
 */
package com.welmevex.minecatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

import org.junit.jupiter.api.Test;

/** Convicts spawn with a skin, health and maybe a weapon, fight players, and keep their skin. */
class ConvictTest {
    /** Creates, places and finalises a mob as a structure spawn does, without adding it. */
    static <T extends Mob> T make(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        T mob = type.m_20615_(level);
        // The mob is positioned before finalising because finalising reads the difficulty at the
        // mob's own block position.
        mob.m_7678_(x, y, z, 0f, 0f);
        mob.m_6518_(level, level.m_6436_(mob.m_20183_()), MobSpawnType.STRUCTURE, null, null);
        return mob;
    }

    /**
     * Like make, but the mob is also added to the level, so it ticks, fights and can despawn.
     * Tests that only sample spawn rolls use make to keep the level free of extra mobs.
     */
    static <T extends Mob> T spawn(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        T mob = make(level, type, x, y, z);
        level.m_7967_(mob);
        return mob;
    }

    /**
     * Round-trips an entity through a saved tag into a new entity of the same type in the same
     * level. The cast is unchecked because create yields a plain Entity. The assertion fails the
     * test here if save reports it did not write the entity.
     */
    @SuppressWarnings("unchecked")
    static <T extends Entity> T reload(T e) {
        CompoundTag tag = new CompoundTag();
        assertTrue(e.save(tag));
        return (T) EntityType.create(tag, e.m_9236_()).orElseThrow();
    }

    @Test
    void prisonersSpawnArmedFightPlayersAndKeepTheirSkin() {
        MinecraftServer server = TestHost.land();
        ServerLevel level = server.m_129783_();
        // The player stands one block east of where the prisoners appear, close enough for the
        // first-tick attack checked further down.
        ServerPlayer player = server.m_6846_().placeNewPlayer("Target", 41001.5, 64, 41000.5);
        Set<Integer> skins = new HashSet<>(), guardSkins = new HashSet<>(), healths = new HashSet<>();
        Set<Item> hands = new HashSet<>();
        Prisoner skinned = null;
        // Sixty samples are enough for each roll to show several distinct values, which the range
        // assertions below require.
        for (int i = 0; i < 60; i++) {
            Prisoner p = make(level, ModEntities.PRISONER.get(), 41000.5, 64, 41000.5);
            // Keeps the prisoner with the highest skin seen so far, so the save check compares a
            // skin above the lowest rolled rather than whichever came first.
            if (skinned == null || p.getSkin() > skinned.getSkin()) skinned = p;
            skins.add(p.getSkin());
            healths.add((int) p.m_21233_());
            // A convict starts at full health, and its maximum is a whole number, so casting it to
            // int for the set loses nothing.
            assertEquals(p.m_21233_(), p.m_21223_());
            assertEquals(Math.rint(p.m_21233_()), p.m_21233_());
            hands.add(p.getItemBySlot(EquipmentSlot.MAINHAND).getItem());
            guardSkins.add(make(level, ModEntities.ROGUE_GUARD.get(), 41000.5, 64, 41000.5).getSkin());
        }
        // Prisoner skins lie in 0 to 15 and guard skins in 0 to 5, and more than 6 and more than 1
        // distinct values must appear.
        assertTrue(skins.stream().allMatch(s -> s >= 0 && s < 16) && skins.size() > 6, "skins " + skins);
        assertTrue(guardSkins.stream().allMatch(s -> s >= 0 && s < 6) && guardSkins.size() > 1, "guard skins " + guardSkins);
        assertTrue(healths.stream().allMatch(h -> h >= 20 && h <= 40) && healths.size() > 5, "healths " + healths);
        // Every prisoner holds the bat, the bar or nothing, and all three outcomes must occur;
        // null is what this assertion expects for an empty main hand.
        assertEquals(new HashSet<>(Arrays.asList(ModItems.BASEBALL_BAT.get(), ModItems.THICK_IRON_BAR.get(), null)), hands);

        Prisoner back = reload(skinned);
        assertEquals(skinned.getSkin(), back.getSkin());
        assertEquals(skinned.m_21233_(), back.m_21233_());

        // One a block from the player targets, hits and grunts on its first tick.
        Prisoner p = spawn(level, ModEntities.PRISONER.get(), 41000.5, 64, 41000.5);
        // The sound count is taken before the tick, so only sounds played during that tick are
        // searched for the grunt at the prisoner's x and z.
        int sounds = level.playedSounds().size();
        server.tick();
        assertSame(player, p.m_5448_());
        assertTrue(player.m_21223_() < 20f);
        assertTrue(level.playedSounds().subList(sounds, level.playedSounds().size()).stream().anyMatch(s ->
                s.sound() == ModSounds.PRISONER_GRUNT.get() && s.x() == p.m_20185_() && s.z() == p.m_20189_()));

        // Far from every player a prisoner despawns, a captive stays.
        Prisoner far = spawn(level, ModEntities.PRISONER.get(), 42000.5, 64, 41000.5);
        CaptivePrisoner captive = spawn(level, ModEntities.CAPTIVE.get(), 42000.5, 64, 41005.5);
        server.tick(2);
        assertTrue(far.m_213877_());
        assertFalse(captive.m_213877_());
    }

    @Test
    void weaponsAddTheirDamageToTheHitAndWearInAPlayersHand() {
        MinecraftServer server = TestHost.land();
        ServerLevel level = server.m_129783_();
        // The player stands one block east of where each prisoner spawns, so a single tick gives
        // the prisoner its first hit.
        ServerPlayer player = server.m_6846_().placeNewPlayer("Fighter", 48001.5, 64, 48000.5);
        // A prisoner (attack 3) hits for 3 unarmed, 7 with the bat (4 + wood 0), 9 with the bar (4 + iron 2).
        Map<Item, Float> hits = new HashMap<>();
        // Prisoners are spawned until one of each hand (bat, bar, empty) has hit once. The
        // player's health is reset to 20 before each, so the damage is simply 20 minus the health
        // left.
        while (hits.size() < 3) {
            Prisoner p = spawn(level, ModEntities.PRISONER.get(), 48000.5, 64, 48000.5);
            player.m_21153_(20f);
            if (!hits.containsKey(p.getItemBySlot(EquipmentSlot.MAINHAND).getItem())) {
                server.tick();
                hits.put(p.getItemBySlot(EquipmentSlot.MAINHAND).getItem(), 20f - player.m_21223_());
            }
            // Each sampled prisoner is discarded, so no earlier one joins in on the next measured
            // hit.
            p.m_146870_();
        }
        // Map.of rejects null keys, so the empty-hand entry is put into a HashMap separately.
        Map<Item, Float> want = new HashMap<>(Map.of(ModItems.BASEBALL_BAT.get(), 7f, ModItems.THICK_IRON_BAR.get(), 9f));
        want.put(null, 3f);
        assertEquals(want, hits);

        // The player's bat hits for 1 + 4, less the target's armor 2, and wears by one a hit until it breaks at 200.
        ItemStack bat = new ItemStack(ModItems.BASEBALL_BAT.get());
        player.m_8061_(EquipmentSlot.MAINHAND, bat);
        // The target is made but not added, so only the direct attack below changes its health.
        Prisoner target = make(level, ModEntities.PRISONER.get(), 48000.5, 64, 48000.5);
        float hp = target.m_21223_();
        player.attack(target);
        // Worked example: 5 damage against 2 armor; armor/5 = 0.4 beats 2 - 5/2 = -0.5, so the hit
        // becomes 5 × (1 - 0.4/25) = 4.92.
        assertEquals(hp - 5f * (1 - 0.4f / 25), target.m_21223_(), 1e-4);
        assertEquals(1, bat.getDamageValue());
        // The target's health is refilled before each of the remaining 199 hits, so it never dies,
        // and the bat takes 200 hits in all and breaks.
        for (int i = 1; i < 200; i++) {
            target.m_21153_(target.m_21233_());
            player.attack(target);
        }
        assertTrue(bat.m_41619_());
    }

    @Test
    void eachSpawnEggSpawnsItsConvictAndIsUsedUpUnlessInCreative() {
        MinecraftServer server = TestHost.land();
        ServerLevel level = server.m_129783_();
        ServerPlayer player = server.m_6846_().placeNewPlayer("EggUser", 49000.5, 64, 48990.5);
        BlockPos ground = new BlockPos(49000, 63, 49000);
        // Maps each egg item to the entity type it must spawn.
        Map<Item, EntityType<?>> eggs = Map.of(ModItems.PRISONER_EGG.get(), ModEntities.PRISONER.get(),
                ModItems.ROGUE_GUARD_EGG.get(), ModEntities.ROGUE_GUARD.get(), ModItems.CAPTIVE_EGG.get(), ModEntities.CAPTIVE.get(),
                ModItems.KINGPIN_EGG.get(), ModEntities.KINGPIN.get());
        Set<Float> healths = new HashSet<>();
        for (var egg : eggs.entrySet())
            for (int i = 0; i < (egg.getValue() == ModEntities.PRISONER.get() ? 12 : 1); i++) {
                // A stack of 2 must drop to exactly 1, which shows one egg was used and the stack
                // itself remains.
                ItemStack stack = new ItemStack(egg.getKey(), 2);
                int before = level.getAllEntities().size();
                assertEquals(InteractionResult.CONSUME, stack.useOn(new UseOnContext(level, player, stack, ground, Direction.UP)));
                // New entities are taken as those appended after the earlier count, and exactly
                // one must appear, at the centre of the block above the clicked ground.
                List<Entity> added = level.getAllEntities().subList(before, level.getAllEntities().size());
                assertEquals(1, added.size());
                assertSame(egg.getValue(), added.get(0).getType());
                assertEquals(List.of(49000.5, 64.0, 49000.5), List.of(added.get(0).m_20185_(), added.get(0).m_20186_(), added.get(0).m_20189_()));
                assertEquals(1, stack.getCount());
                // RogueGuard is left out because it also passes the Prisoner check, and only plain
                // prisoners' health rolls are collected.
                if (added.get(0) instanceof Prisoner p && !(p instanceof RogueGuard)) healths.add(p.m_21233_());
            }
        // A prisoner from an egg rolls its health as on an island.
        assertTrue(healths.size() > 1, "healths " + healths);

        // With this ability flag set, the single egg must still be in the stack after use.
        player.m_150110_().f_35937_ = true;
        ItemStack kept = new ItemStack(ModItems.PRISONER_EGG.get());
        kept.useOn(new UseOnContext(level, player, kept, ground, Direction.UP));
        assertEquals(1, kept.getCount());
    }

    /** Loads an entity of the type from a save with the skin and pose changed, as an edited or older save. */
    static Entity loadEdited(ServerLevel level, EntityType<?> type, int skin, int pose) {
        // Starting from a fresh entity's full save means only the Skin and Pose keys differ from a
        // valid tag.
        CompoundTag tag = new CompoundTag();
        type.m_20615_(level).save(tag);
        tag.m_128405_("Skin", skin);
        tag.m_128405_("Pose", pose);
        return EntityType.create(tag, level).orElseThrow();
    }

    @Test
    void savedSkinsAndPosesOutOfRangeLoadInRange() {
        ServerLevel level = TestHost.land().m_129783_();
        // The expected skins match wrapping into range: -1 becomes 15 among 16 prisoner skins, and
        // 7 becomes 1 among 6 guard skins (7 mod 6).
        assertEquals(15, ((Prisoner) loadEdited(level, ModEntities.PRISONER.get(), -1, 0)).getSkin());
        assertEquals(1, ((RogueGuard) loadEdited(level, ModEntities.ROGUE_GUARD.get(), 7, 0)).getSkin());
        assertEquals(1, ((CaptivePrisoner) loadEdited(level, ModEntities.CAPTIVE.get(), 17, 0)).getSkin());
        // A dead guard with skin 9 must load with the last skin, and pose -2 must load as pose 0.
        DeadGuard g = (DeadGuard) loadEdited(level, ModEntities.DEAD_GUARD.get(), 9, -2);
        assertEquals(DeadGuard.SKINS - 1, g.getSkin());
        assertEquals(0, g.getBodyPose());
    }
}
