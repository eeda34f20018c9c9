/*
 * Tracks how many guards and prisoners each island record in IslandData has lost, and moves the
 * island from contested to saved to open for tourists. onDeath counts each tagged Prisoner or
 * Kingpin death once, then calls evaluate and refresh. At the end of every server tick onTick
 * advances the hunt and tour chunk queues, and every 20 ticks it re-evaluates each unsaved island
 * that has a player inside. evaluate plays the tunes or calls finale, which saves the island and
 * rewards the hero; paperClosed later opens a saved island and queues its chunks for tourStep.
 * Each player's HUD state is cached in LAST as a packed long, so a packet goes out only when the
 * shown numbers change.
 */
package com.welmevex.minecatraz;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Minecatraz.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class IslandTracker {
    /**
     * Key in an entity's persistent data that holds the key of its island; onDeath reads it as a
     * long. Only entities carrying it are counted on death or glow during a hunt.
     */
    public static final String TAG = "MinecatrazIsland";
    /**
     * Persistent-data flag set on the first counted death, so a second death event for the same
     * entity is ignored.
     */
    private static final String COUNTED = "MinecatrazCounted";

    private IslandTracker() {}

    /**
     * Last HUD code sent to each player, by UUID; it is dropped on logout. No entry means nothing
     * has been sent yet.
     */
    private static final Map<UUID, Long> LAST = new HashMap<>();

    /** Once this many or fewer guards and prisoners are left, the
     *  survivors start to glow. */
    private static final int LAST_STAND = 10;

    /**
     * Keys of islands whose hunt has started; add() returns false for a repeat, so startHunt runs
     * once per island until the server stops.
     */
    private static final Set<Long> HUNTED = new HashSet<>();
    /**
     * Hunt chunks {cx, cz} waiting to be force-loaded.
     */
    private static final Deque<int[]> HUNT_TODO = new ArrayDeque<>();
    /**
     * Force-loaded hunt chunks {cx, cz, dueTick}.
     */
    private static final List<int[]> HUNT_LOADED = new ArrayList<>();

    /** Chunks of an opened island still to be cleaned up: {cx, cz, islandKey};
     *  loaded entries also carry the tick at which they are processed. */
    private static final Deque<long[]> TOUR_TODO = new ArrayDeque<>();
    private static final List<long[]> TOUR_LOADED = new ArrayList<>();

    /** Opens the saved island the player stands on to tourists and queues
     *  its chunks for clean-up. */
    public static void paperClosed(ServerPlayer p) {
        // Nothing happens without a server, or when the player is outside the dimension the
        // islands live in.
        MinecraftServer server = p.m_20194_();
        if (server == null) return;
        if (p.m_9236_().m_46472_() != Level.f_46428_) return;
        IslandData data = IslandData.get(server);
        for (IslandData.Rec r : data.all()) {
            // Only a saved island that is not yet open and contains the player's x/z qualifies;
            // the first match is opened and the method returns.
            if (!r.saved || r.open || !r.contains(p.m_20185_(), p.m_20189_())) continue;
            r.open = true;
            data.m_77762_();
            IslandRegistry.markOpen(r.key);
            // Chunk range from the island's block span; for ox=100 and W=50, 100>>4=6 and 149>>4=9
            // give chunks 6..9. The shift floors negative values too, so -20>>4 is -2.
            for (int cx = r.ox >> 4; cx <= ((r.ox + Terrain.W - 1) >> 4); cx++)
                for (int cz = r.oz >> 4; cz <= ((r.oz + Terrain.D - 1) >> 4); cz++)
                    TOUR_TODO.add(new long[]{cx, cz, r.key});
            p.m_213846_(Component.m_237113_(
                    "The freed prisoners are heading home, and Minecatraz is opening to tourists.")
                    .m_130940_(ChatFormatting.AQUA));
            return;
        }
    }

    /** Loads queued tour chunks a few at a time, removes the convicts and
     *  places the tour sign where it touches the chunk. */
    private static void tourStep(MinecraftServer server) {
        // With both queues empty, idle ticks do no work.
        if (TOUR_TODO.isEmpty() && TOUR_LOADED.isEmpty()) return;
        var level = server.m_129783_();
        IslandData data = IslandData.get(server);
        int now = server.m_129921_();
        // Walks backwards so remove(i) does not skip the next entry.
        for (int i = TOUR_LOADED.size() - 1; i >= 0; i--) {
            long[] c = TOUR_LOADED.get(i);
            // Still inside its 50-tick wait.
            if (c[3] > now) continue;
            int cx = (int) c[0], cz = (int) c[1];
            // The record may be missing; the chunk is then still cleared but gets no sign.
            IslandData.Rec r = data.rec(c[2]);
            // Remove every convict and guard left in the chunk.
            AABB box = new AABB(cx * 16, level.m_141937_(), cz * 16,
                    cx * 16 + 16, level.m_151558_(), cz * 16 + 16);
            for (Entity e : level.m_6443_(Entity.class, box,
                    e1 -> e1 instanceof Prisoner || e1 instanceof Kingpin
                            || e1 instanceof CaptivePrisoner || e1 instanceof DeadGuard)) {
                level.m_8767_(ParticleTypes.f_123759_, e.m_20185_(), e.m_20186_() + 0.8,
                        e.m_20189_(), 8, 0.25, 0.4, 0.25, 0.02);
                e.m_146870_();
            }
            // The chunk's block bounds are passed relative to the island origin. The Canvas is
            // clipped to this chunk and to sea level through 40 above it, so each chunk draws only
            // its own part of the sign.
            if (r != null && Tour.touches(cx * 16 - r.ox, cz * 16 - r.oz,
                    cx * 16 + 15 - r.ox, cz * 16 + 15 - r.oz)) {
                Canvas sign = new Canvas(r.ox, r.seaY, r.oz, r.salt,
                        cx * 16, cz * 16, cx * 16 + 15, cz * 16 + 15,
                        r.seaY, r.seaY + 40);
                Tour.sign(sign);
                sign.copyTo(level);
            }
            // Releases the force load once the chunk is done.
            level.m_8602_(cx, cz, false);
            TOUR_LOADED.remove(i);
        }
        // At most 4 chunks are loaded per tick, so a 16-chunk island drains the queue in 4 ticks.
        for (int n = 0; n < 4 && !TOUR_TODO.isEmpty(); n++) {
            long[] c = TOUR_TODO.poll();
            level.m_8602_((int) c[0], (int) c[1], true);
            // Processed 50 ticks after being force-loaded.
            TOUR_LOADED.add(new long[]{c[0], c[1], c[2], now + 50});
        }
    }

    /**
     * Queues every chunk of the island for the glow pass and warns only the players standing on
     * it.
     */
    private static void startHunt(MinecraftServer server, IslandData.Rec r) {
        for (int cx = r.ox >> 4; cx <= ((r.ox + Terrain.W - 1) >> 4); cx++)
            for (int cz = r.oz >> 4; cz <= ((r.oz + Terrain.D - 1) >> 4); cz++)
                HUNT_TODO.add(new int[]{cx, cz});
        var msg = Component.m_237113_(
                "Only a few are left on Minecatraz. They glow now, so look for outlines through the walls. Some may be in parts of the island you have not explored yet.")
                .m_130940_(ChatFormatting.YELLOW);
        for (ServerPlayer p : server.m_6846_().m_11314_())
            if (p.m_9236_().m_46472_() == Level.f_46428_ && r.contains(p.m_20185_(), p.m_20189_()))
                p.m_213846_(msg);
    }

    /**
     * Uses the same two-phase load-then-process scheme as tourStep, with a 60-tick wait.
     */
    private static void huntStep(MinecraftServer server) {
        if (HUNT_TODO.isEmpty() && HUNT_LOADED.isEmpty()) return;
        var level = server.m_129783_();
        int now = server.m_129921_();
        for (int i = HUNT_LOADED.size() - 1; i >= 0; i--) {
            int[] c = HUNT_LOADED.get(i);
            if (c[2] > now) continue;
            AABB box = new AABB(c[0] * 16, level.m_141937_(), c[1] * 16,
                    c[0] * 16 + 16, level.m_151558_(), c[1] * 16 + 16);
            // Every living entity tagged with TAG gets the effect for 72000 ticks at amplifier 0,
            // not ambient and without particles.
            for (var m : level.m_6443_(LivingEntity.class, box,
                    e -> e.m_6084_() && e.getPersistentData().m_128441_(TAG)))
                m.m_7292_(new MobEffectInstance(
                        MobEffects.f_19619_, 72000, 0, false, false));
            level.m_8602_(c[0], c[1], false);
            HUNT_LOADED.remove(i);
        }
        for (int n = 0; n < 4 && !HUNT_TODO.isEmpty(); n++) {
            int[] c = HUNT_TODO.poll();
            level.m_8602_(c[0], c[1], true);
            // Processed 60 ticks after being force-loaded.
            HUNT_LOADED.add(new int[]{c[0], c[1], now + 60});
        }
    }

    /**
     * Lowest priority, so other handlers see the death first.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDeath(LivingDeathEvent e) {
        Entity dead = e.getEntity();
        if (dead.m_9236_().f_46443_) return;
        // Only Prisoner and Kingpin deaths are counted; a RogueGuard is counted as a guard below.
        if (!(dead instanceof Prisoner) && !(dead instanceof Kingpin)) return;
        if (!dead.getPersistentData().m_128441_(TAG)) return;
        if (dead.getPersistentData().m_128471_(COUNTED)) return;
        var server = dead.m_20194_();
        if (server == null) return;
        // Set before the record lookup, so a repeat event returns early even when the island
        // record is missing.
        dead.getPersistentData().m_128379_(COUNTED, true);
        IslandData data = IslandData.get(server);
        IslandRegistry.drain(data);
        IslandData.Rec r = data.rec(dead.getPersistentData().m_128454_(TAG));
        // Deaths on unknown or already saved islands are not counted.
        if (r == null || r.saved) return;
        if (dead instanceof Kingpin) r.kingpinDead = true;
        else if (dead instanceof RogueGuard) r.guardsDead++;
        else r.prisonersDead++;
        data.m_77762_();
        // A player killer may be the one who frees the island.
        ServerPlayer killer =
                e.getSource() != null && e.getSource().m_7639_() instanceof ServerPlayer sp ? sp : null;
        evaluate(server, data, r, killer);
        refresh(server, data, r);
    }

    @SubscribeEvent
    public static void onTick(TickEvent.ServerTickEvent e) {
        // The END phase alone is handled, so the work runs once per tick.
        if (e.phase != TickEvent.Phase.END) return;
        huntStep(e.getServer());
        tourStep(e.getServer());
        // Island checks run every 20 ticks, at remainder 7.
        if (e.getServer().m_129921_() % 20 != 7) return;
        MinecraftServer server = e.getServer();
        IslandData data = IslandData.get(server);
        IslandRegistry.drain(data);
        for (IslandData.Rec r : data.all()) {
            if (r.saved) continue;
            // Evaluate once per island, with the first player found inside.
            for (ServerPlayer p : server.m_6846_().m_11314_()) {
                if (p.m_9236_().m_46472_() != Level.f_46428_) continue;
                if (!r.contains(p.m_20185_(), p.m_20189_())) continue;
                evaluate(server, data, r, p);
                // At the last stand the survivors start to glow, once per island.
                int[] l = left(r);
                // For l={3,4}, 7≤10 and 7>0, so the hunt starts. For l={0,0} with the Kingpin dead
                // there is nothing left to find and no hunt starts. HUNTED.add comes last so a key
                // is recorded only when the other checks pass.
                if (l != null && l[0] + l[1] <= LAST_STAND && (l[0] + l[1] > 0 || !r.kingpinDead)
                        && HUNTED.add(r.key))
                    startHunt(server, r);
                break;
            }
        }
        // Every online player's HUD is rechecked, including players outside any island, whose HUD
        // is hidden.
        for (ServerPlayer p : server.m_6846_().m_11314_()) update(data, p);
    }

    /** A stopped server's islands, hunts and tours carry over into no other save. */
    @SubscribeEvent
    public static void onStopped(ServerStoppedEvent e) {
        IslandRegistry.clear();
        HUNTED.clear();
        HUNT_TODO.clear();
        HUNT_LOADED.clear();
        TOUR_TODO.clear();
        TOUR_LOADED.clear();
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent e) {
        LAST.remove(e.getEntity().m_20148_());
    }

    /** Guards and prisoners still alive, or null when no totals are known. */
    private static int[] left(IslandData.Rec r) {
        // Totals come as {guards, prisoners}. For tot={12,30} and guardsDead=15, the clamp gives 0
        // guards left rather than -3.
        int[] tot = IslandCounts.get(r.key, r.ox, r.oz, r.seaY, r.salt);
        if (tot == null || tot[0] + tot[1] == 0) return null;
        return new int[]{Math.max(0, tot[0] - r.guardsDead),
                         Math.max(0, tot[1] - r.prisonersDead)};
    }

    /** With everyone and the Kingpin dead, a hero standing on the island
     *  frees it; otherwise the tune plays once when the guards or the
     *  prisoners run out. */
    private static void evaluate(MinecraftServer server, IslandData data,
                                 IslandData.Rec r, ServerPlayer hero) {
        if (r.saved) return;
        int[] l = left(r);
        if (l == null) return;
        // A cleared island with no hero inside just waits; the next 20-tick check passes a player
        // standing on it.
        if (r.kingpinDead && l[0] == 0 && l[1] == 0) {
            if (hero != null && r.contains(hero.m_20185_(), hero.m_20189_()))
                finale(server, data, r, hero);
            return;
        }
        // The tunes: once when the guards run out, once when the
        // convicts do.
        int sound = 0;
        if (l[0] == 0 && !r.guardsTune) { r.guardsTune = true; sound = 1; }
        if (l[1] == 0 && !r.prisonersTune) { r.prisonersTune = true; sound = 2; }
        if (sound != 0) {
            data.m_77762_();
            for (ServerPlayer p : server.m_6846_().m_11314_())
                if (p.m_9236_().m_46472_() == Level.f_46428_ && r.contains(p.m_20185_(), p.m_20189_())) {
                    Network.sendTo(p, new HudPacket(true, l[0], l[1], sound));
                    // Stores the same code update would compute, so update does not resend this
                    // HUD without a sound.
                    LAST.put(p.m_20148_(), code(true, l[0], l[1]));
                }
        }
    }

    /** show-bit | guards(20 bits) | prisoners(20 bits) — value change ⇒ packet. */
    private static long code(boolean show, int g, int p) {
        // For show=true, g=3 and p=5 the result is 1099511627776 + 3145728 + 5 = 1099514773509.
        return (show ? 1L << 40 : 0) | ((long) g << 20) | p;
    }

    private static void refresh(MinecraftServer server, IslandData data, IslandData.Rec r) {
        for (ServerPlayer p : server.m_6846_().m_11314_()) update(data, p);
    }

    private static void update(IslandData data, ServerPlayer p) {
        boolean show = false;
        int g = 0, pr = 0;
        if (p.m_9236_().m_46472_() == Level.f_46428_) {
            // The first unsaved island that contains the player and has known totals decides what
            // is shown.
            for (IslandData.Rec r : data.all()) {
                if (r.saved) continue;
                if (r.contains(p.m_20185_(), p.m_20189_())) {
                    int[] l = left(r);
                    if (l == null) continue;
                    show = true;
                    g = l[0];
                    pr = l[1];
                    break;
                }
            }
        }
        long c = code(show, g, pr);
        Long last = LAST.get(p.m_20148_());
        // With no stored code, a packet is sent only to show the HUD, never just to hide it;
        // otherwise it is sent only when the code has changed.
        if (last == null ? show : last != c) {
            LAST.put(p.m_20148_(), c);
            Network.sendTo(p, new HudPacket(show, g, pr, 0));
        }
    }

    private static void finale(MinecraftServer server, IslandData data,
                               IslandData.Rec r, ServerPlayer hero) {
        // Marked saved first, so evaluate and update skip this island from now on.
        r.saved = true;
        data.m_77762_();
        giveDiamonds(hero);
        hero.m_213846_(Component.m_237113_("Minecatraz is SAVED! 64 diamonds for you.")
                .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD));
        var paper = new NewspaperPacket(hero.m_20148_(), hero.m_36316_().getName());
        for (ServerPlayer p : server.m_6846_().m_11314_())
            if (p.m_9236_().m_46472_() == Level.f_46428_ && r.contains(p.m_20185_(), p.m_20189_())) {
                // Hides the HUD for everyone on the island and records the hidden code, so update
                // stays quiet.
                Network.sendTo(p, new HudPacket(false, 0, 0, 0));
                LAST.put(p.m_20148_(), code(false, 0, 0));
                Network.sendTo(p, paper);
            }
    }

    private static void giveDiamonds(ServerPlayer p) {
        ItemStack stack = new ItemStack(Items.f_42415_, 64);
        // Returns when the inventory call reports success or the stack is left empty; otherwise
        // the rest of the stack is dropped.
        if (p.m_150109_().m_36054_(stack) || stack.m_41619_()) return;
        // Inventory full: drop what is left just in front of the player.
        Vec3 look = p.m_20154_();
        double lx = look.f_82479_;
        double lz = look.f_82481_;
        double len = Math.sqrt(lx * lx + lz * lz);
        // Looking straight up or down leaves almost no horizontal direction, so +z is used
        // instead.
        if (len < 1e-4) { lx = 0; lz = 1; len = 1; }
        // Normalises to a unit vector, so the drop lands 1.4 blocks out whatever the pitch.
        lx /= len;
        lz /= len;
        ServerLevel level = p.m_284548_();
        ItemEntity item = new ItemEntity(level, p.m_20185_() + lx * 1.4,
                p.m_20186_() + 0.6, p.m_20189_() + lz * 1.4, stack.m_41777_());
        // A small push outward and upward.
        item.m_20334_(lx * 0.12, 0.2, lz * 0.12);
        item.m_32060_();   // no pickup delay
        level.m_7967_(item);
    }
}
