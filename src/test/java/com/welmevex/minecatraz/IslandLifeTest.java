/*
 * Follows one island through its life in a fixed test order, with the shared state kept in static
 * fields. The island near (3000, 0, 3000) is generated, a hero is placed on a clear spot of its
 * platform, and a client joins. Later tests depend on the kills made by earlier ones: the guards
 * die, the last few prisoners get an effect, the kingpin's death pays the reward and opens the
 * newspaper, and closing the paper clears the island for tourists. Two more islands then test a
 * full inventory, partial generation and a restart, and a final test opens a new world with the
 * same seed.
 */
package com.welmevex.minecatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** One island's life, in order: counted, hunted at the last stand, freed, and opened to tourists. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class IslandLifeTest {
    /**
     * Static fields are initialised in textual order, so the server, level and island exist before
     * standOnPlatform runs for HERO, and the static block joins the client only after HERO is set.
     */
    private static final MinecraftServer SERVER = TestHost.server();
    private static final ServerLevel LEVEL = SERVER.m_129783_();
    private static final IslandTestSupport ISLAND = IslandTestSupport.nearest(LEVEL, new BlockPos(3000, 0, 3000)).generate(LEVEL);
    private static final ServerPlayer HERO = standOnPlatform(ISLAND, "Hero");
    private static final Minecraft CLIENT = Minecraft.m_91087_();

    static {
        CLIENT.join(SERVER, HERO);
    }

    /** The hero stands on the platform, with no mob close enough to reach it. */
    private static ServerPlayer standOnPlatform(IslandTestSupport island, String name) {
        List<Entity> mobs = convicts(island, e -> true);
        // Scans a grid with a step of 3 across local x 30 to 199 and z 16 to 75 at local height
        // 19, and returns the first spot found.
        for (int lx = 30; lx < 200; lx += 3)
            for (int lz = 16; lz < 76; lz += 3) {
                BlockPos feet = island.at(lx, 19, lz);
                BlockState floor = LEVEL.m_8055_(feet.offset(0, -1, 0));
                // A spot needs air at the feet and head, and the block underneath must pass its
                // state check, so the player stands on something.
                if (!LEVEL.m_8055_(feet).m_60795_() || !LEVEL.m_8055_(feet.offset(0, 1, 0)).m_60795_() || !floor.m_60804_(LEVEL, feet)) continue;
                // Nearby means within 12 blocks on both x and z, a square around the spot. The mob
                // list is taken once, before the scan.
                if (mobs.stream().anyMatch(m -> Math.abs(m.m_20185_() - feet.m_123341_()) < 12 && Math.abs(m.m_20189_() - feet.m_123343_()) < 12)) continue;
                return SERVER.m_6846_().placeNewPlayer(name, feet.m_123341_() + 0.5, feet.m_123342_(), feet.m_123343_() + 0.5);
            }
        throw new IllegalStateException("no free spot on the platform");
    }

    private static List<Entity> convicts(Predicate<Entity> which) { return convicts(ISLAND, which); }

    private static List<Entity> convicts(IslandTestSupport island, Predicate<Entity> which) { return convicts(LEVEL, island, which); }

    /**
     * Only living Prisoner or Kingpin entities inside the island's box count. Rogue guards are
     * included because they pass the Prisoner check.
     */
    private static List<Entity> convicts(ServerLevel level, IslandTestSupport island, Predicate<Entity> which) {
        return level.m_6443_(Entity.class, island.box(),
                e -> e.m_6084_() && (e instanceof Prisoner || e instanceof Kingpin) && which.test(e));
    }

    private static void kill(Entity e) { kill(e, HERO); }

    /**
     * Ten thousand damage from a player attack kills in one call and credits the kill to that
     * player.
     */
    private static void kill(Entity e, ServerPlayer by) { e.m_6469_(LEVEL.damageSources().playerAttack(by), 10_000f); }

    /** Ticks the server until the condition holds; the island count is drawn on a background thread. */
    private static void tickUntil(BooleanSupplier done) throws InterruptedException { tickUntil(SERVER, done); }

    /**
     * Gives the server up to 1200 ticks, sleeping 1 ms after each so the background thread can
     * catch up, and then fails if the condition still does not hold.
     */
    private static void tickUntil(MinecraftServer server, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            server.tick();
            Thread.sleep(1);
        }
        assertTrue(done.getAsBoolean());
    }

    private static HudPacket lastHud() { return lastHud(HERO); }

    private static HudPacket lastHud(ServerPlayer to) {
        List<Object> sent = Network.CHANNEL.sentTo(to);
        // Searches from the newest packet backwards, so the result is the most recent HUD packet,
        // or null if that player was never sent one.
        for (int i = sent.size() - 1; i >= 0; i--) if (sent.get(i) instanceof HudPacket h) return h;
        return null;
    }

    private static long played(String sound) {
        return CLIENT.m_91106_().played().stream().filter(new ResourceLocation("minecatraz", sound)::equals).count();
    }

    @Test
    @Order(1)
    void hudCountsGuardsAndPrisonersLeftAndTunesPlayOnce() throws Exception {
        // The HUD must be shown before its numbers are checked against the island's computed
        // totals.
        tickUntil(() -> lastHud() != null && lastHud().show());
        int[] total = IslandCounts.compute(ISLAND.ox(), ISLAND.oz(), ISLAND.seaY(), ISLAND.salt());
        assertEquals(total[0], lastHud().guards());
        assertEquals(total[1], lastHud().prisoners());
        File frame = new File("target/hud.png");
        // The frame is written to a file and read back, so the pixel check below covers the saved
        // PNG as well.
        ImageIO.write(CLIENT.renderFrame(), "png", frame);
        assertEquals(0xFF0B0B0B, ImageIO.read(frame).getRGB(6, Minecraft.HEIGHT / 2 - 34));
        assertEquals(List.of(String.valueOf(total[0]), String.valueOf(total[1])), CLIENT.frameText());

        List<Entity> guards = convicts(e -> e instanceof RogueGuard);
        // No tick runs between this kill and the check, so the HUD update must be sent at the
        // moment of the kill.
        kill(guards.get(0));
        assertEquals(total[0] - 1, lastHud().guards());
        guards.forEach(IslandLifeTest::kill);
        tickUntil(() -> played("guards_cleared") == 1);
        assertEquals(0, lastHud().guards());
        // Forty more ticks after the guards' tune must not play it again, and the prisoners' tune
        // must not have started.
        SERVER.tick(40);
        assertEquals(1, played("guards_cleared"));
        assertEquals(0, played("prisoners_cleared"));
    }

    @Test
    @Order(2)
    void aPlayerWhoLeavesAndComesBackIsSentTheCounterAgain() throws Exception {
        ServerPlayer visitor = standOnPlatform(ISLAND, "Visitor");
        tickUntil(() -> lastHud(visitor) != null && lastHud(visitor).show());
        SERVER.m_6846_().remove(visitor);
        // The returning visitor is a new player object with the same name and position, and must
        // be sent the HUD again.
        ServerPlayer back = SERVER.m_6846_().placeNewPlayer("Visitor", visitor.m_20185_(), visitor.m_20186_(), visitor.m_20189_());
        tickUntil(() -> lastHud(back) != null && lastHud(back).show());
        SERVER.m_6846_().remove(back);
    }

    @Test
    @Order(3)
    void theLastFewGlowAndThePlayerIsToldOnce() throws Exception {
        List<Entity> prisoners = convicts(e -> !(e instanceof Kingpin));
        // Everyone past the first five non-kingpin convicts is killed, which leaves five plus the
        // kingpin, the six asserted below.
        prisoners.subList(5, prisoners.size()).forEach(IslandLifeTest::kill);
        tickUntil(() -> convicts(e -> true).stream().allMatch(e -> ((LivingEntity) e).hasEffect(MobEffects.f_19619_)));
        assertEquals(6, convicts(e -> true).size());
        // A hundred extra ticks give the warning a chance to repeat; it must still have been sent
        // only once.
        SERVER.tick(100);
        assertEquals(1, HERO.messages().stream().filter(m -> m.getString().startsWith("Only a few are left")).count());
    }

    @Test
    @Order(4)
    void killingEveryoneAndTheKingpinFreesTheIsland() throws Exception {
        convicts(e -> !(e instanceof Kingpin)).forEach(IslandLifeTest::kill);
        tickUntil(() -> played("prisoners_cleared") == 1);
        // Clearing the prisoners pays nothing; the 64 reward items arrive only once the kingpin
        // dies.
        assertEquals(0, HERO.m_150109_().countItem(Items.f_42415_));
        convicts(e -> e instanceof Kingpin).forEach(IslandLifeTest::kill);

        assertEquals(64, HERO.m_150109_().countItem(Items.f_42415_));
        assertEquals("Minecatraz is SAVED! 64 diamonds for you.", HERO.messages().get(HERO.messages().size() - 1).getString());
        assertTrue(IslandData.get(SERVER).rec(ISLAND.key()).saved);
        tickUntil(() -> CLIENT.screen() instanceof com.welmevex.minecatraz.client.NewspaperScreen);
        // The HUD stays hidden once the island is saved, even 40 ticks later.
        assertFalse(lastHud().show());
        assertEquals(1, played("victory"));
        SERVER.tick(40);
        assertFalse(lastHud().show());
    }

    @Test
    @Order(5)
    void closingTheNewspaperOpensTheIslandToTourists() throws Exception {
        File page = new File("target/newspaper.png");
        ImageIO.write(CLIENT.renderFrame(), "png", page);
        assertTrue(CLIENT.frameText().contains("THE MINECATRAZ GAZETTE"));
        assertTrue(CLIENT.frameText().stream().anyMatch(t -> t.startsWith("Hero beats the Kingpin")));
        // The 69 here is the key code for E; pressing it must close the newspaper.
        assertTrue(CLIENT.keyPress(69, 18, 0)); // E, the inventory key
        assertNull(CLIENT.screen());

        tickUntil(() -> IslandData.get(SERVER).rec(ISLAND.key()).open);
        assertTrue(HERO.messages().get(HERO.messages().size() - 1).getString().startsWith("The freed prisoners are heading home"));
        // The captives and corpses are recorded before they leave, so each one's puff can be
        // matched to its x and z afterwards.
        List<Entity> left = LEVEL.m_6443_(Entity.class, ISLAND.box(), e -> e instanceof CaptivePrisoner || e instanceof DeadGuard);
        tickUntil(() -> LEVEL.m_6443_(Entity.class, ISLAND.box(), e -> e instanceof Prisoner || e instanceof Kingpin
                || e instanceof CaptivePrisoner || e instanceof DeadGuard).isEmpty());
        // Each one leaves in a puff.
        for (Entity e : left)
            assertTrue(LEVEL.sentParticles().stream().anyMatch(p -> p.type() == ParticleTypes.f_123759_
                    && p.x() == e.m_20185_() && p.z() == e.m_20189_()), e.toString());
        assertSignStands(LEVEL, ISLAND);
    }

    private static void assertSignStands(ServerLevel level, IslandTestSupport island) {
        // The canvas is limited to the sign's columns, from Tour.Z - 1 to Tour.Z + 1 and from sea
        // level up 40 blocks, so it holds only the sign Tour draws.
        Canvas sign = new Canvas(island.ox(), island.seaY(), island.oz(), island.salt(), island.ox() + Tour.X0,
                island.oz() + Tour.Z - 1, island.ox() + Tour.X0 + Tour.W - 1, island.oz() + Tour.Z + 1, island.seaY(), island.seaY() + 40);
        Tour.sign(sign);
        int n = 0;
        for (int x = Tour.X0; x < Tour.X0 + Tour.W; x++)
            for (int y = 0; y <= 40; y++)
                for (int z = Tour.Z - 1; z <= Tour.Z + 1; z++)
                    if (sign.get(x, y, z) != null && ++n > 0) assertEquals(sign.get(x, y, z), level.m_8055_(island.at(x, y, z)));
        // More than 800 compared blocks shows the sign was really drawn.
        assertTrue(n > 800, "sign blocks " + n);
    }

    @Test
    @Order(6)
    void aHeroWithAFullInventoryFindsTheDiamondsInFrontAndEscClosesThePaper() throws Exception {
        // Explored only where guards, prisoners and the kingpin are: the tour generates the rest once the island opens.
        IslandTestSupport island = IslandTestSupport.nearest(LEVEL, new BlockPos(-3000, 0, 3000));
        // Only the chunks the counter uses are generated now; the tour generates the others after
        // the island opens.
        island.generate(LEVEL, island.countedChunks()::contains);
        ServerPlayer hoarder = standOnPlatform(island, "Hoarder");
        // Thirty-six stacks of 64 sticks fill the main inventory, so the reward cannot go into it.
        for (int i = 0; i < 36; i++) hoarder.m_150109_().m_36054_(new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation("stick")), 64));
        CLIENT.join(SERVER, hoarder);
        tickUntil(() -> lastHud(hoarder) != null && lastHud(hoarder).show());
        convicts(island, e -> !(e instanceof Kingpin)).forEach(e -> kill(e, hoarder));
        convicts(island, e -> e instanceof Kingpin).forEach(e -> kill(e, hoarder));

        assertEquals(0, hoarder.m_150109_().countItem(Items.f_42415_));
        // With no room, the reward must appear as a single stack of 64 dropped within 2 blocks of
        // the hoarder, with a pickup delay of 10.
        List<ItemEntity> dropped = LEVEL.m_6443_(ItemEntity.class, hoarder.m_20191_().m_82377_(2, 2, 2), e -> e.getItem().is(Items.f_42415_));
        assertEquals(1, dropped.size());
        assertEquals(64, dropped.get(0).getItem().getCount());
        assertEquals(10, dropped.get(0).getPickupDelay());
        tickUntil(() -> CLIENT.screen() instanceof com.welmevex.minecatraz.client.NewspaperScreen);
        // Corpses and captives are recorded before the paper closes, because those are the only
        // ones expected to leave in a puff.
        List<Entity> left = LEVEL.m_6443_(Entity.class, island.box(), e -> e instanceof CaptivePrisoner || e instanceof DeadGuard);
        assertTrue(CLIENT.keyPress(256, 1, 0)); // ESC
        assertNull(CLIENT.screen());
        tickUntil(() -> IslandData.get(SERVER).rec(island.key()).open);

        // Chunks the tour generates for the first time get the sign and no one: only those left go, each in a puff.
        SERVER.tick(100);
        assertSignStands(LEVEL, island);
        // Puffs are counted only within the island's footprint, and their number must equal those
        // recorded, so chunks generated later get the sign but no one to remove.
        assertEquals(left.size(), LEVEL.sentParticles().stream().filter(p -> p.type() == ParticleTypes.f_123759_
                && p.x() >= island.ox() && p.x() < island.ox() + Terrain.W && p.z() >= island.oz() && p.z() < island.oz() + Terrain.D).count());
    }

    @Test
    @Order(7)
    void aRestartedWorldIsTheSavedOneAndTheCounterComesBack() throws Exception {
        // A third island, explored only in its west half: four of its guards die and a chest is emptied.
        IslandTestSupport island = IslandTestSupport.nearest(LEVEL, new BlockPos(3000, 0, -3000));
        // Only chunks whose west edge lies west of local x 116 are generated, which leaves the
        // east half for after the restart.
        island.generate(LEVEL, c -> c.getMinBlockX() < island.ox() + 116);
        ServerPlayer warden = standOnPlatform(island, "Warden");
        CLIENT.join(SERVER, warden);
        tickUntil(() -> lastHud(warden) != null && lastHud(warden).show());
        convicts(island, e -> e instanceof RogueGuard).subList(0, 4).forEach(e -> kill(e, warden));
        HudPacket before = lastHud(warden);
        // Picks the first chest on the canvas that already has a block entity, which means one in
        // a chunk generated so far.
        BlockPos chestAt = island.canvas().chests.stream().map(r -> new BlockPos(r.x(), r.y(), r.z()))
                .filter(p -> LEVEL.m_7702_(p) != null).findFirst().orElseThrow();
        RandomizableContainerBlockEntity chest = (RandomizableContainerBlockEntity) LEVEL.m_7702_(chestAt);
        warden.m_5893_(chest);
        // Each slot is moved into the warden's inventory and then emptied, so the chest ends up
        // empty.
        for (int i = 0; i < chest.getContainerSize(); i++) {
            warden.m_150109_().m_36054_(chest.getItem(i));
            chest.setItem(i, ItemStack.EMPTY);
        }
        assertTrue(warden.m_150109_().items.stream().anyMatch(s -> !s.m_41619_()));
        // The first island's record is kept so it can be compared after the restart.
        IslandData.Rec first = IslandData.get(SERVER).rec(ISLAND.key());

        MinecraftServer restarted = TestHost.restart();
        assertTrue(SERVER.m_6846_().m_11314_().isEmpty());
        ServerLevel fresh = restarted.m_129783_();
        ServerPlayer back = restarted.m_6846_().placeNewPlayer("Warden", warden.m_20185_(), warden.m_20186_(), warden.m_20189_());
        CLIENT.join(restarted, back);
        tickUntil(restarted, () -> lastHud(back) != null && lastHud(back).show());
        // The HUD after the restart must show the same numbers as before it, so the four kills
        // survived the save.
        assertEquals(List.of(before.guards(), before.prisoners()), List.of(lastHud(back).guards(), lastHud(back).prisoners()));

        // The east half, generated only now, is drawn by the piece loaded from the save; the dead stay dead, the chest stays empty.
        island.generate(fresh);
        RandomizableContainerBlockEntity looted = (RandomizableContainerBlockEntity) fresh.m_7702_(chestAt);
        for (int i = 0; i < looted.getContainerSize(); i++) assertTrue(looted.getItem(i).m_41619_());
        Canvas drawn = island.canvas();
        for (int lx = 0; lx < Terrain.W; lx++)
            for (int lz = 0; lz < Terrain.D; lz++)
                for (int ly = -24; ly <= 62; ly++)
                    if (drawn.get(lx, ly, lz) != null) assertEquals(drawn.get(lx, ly, lz), fresh.m_8055_(island.at(lx, ly, lz)));
        // The live Prisoner count, guards included, must equal the HUD's total, so the dead do not
        // come back when the rest generates.
        assertEquals(before.guards() + before.prisoners(), convicts(fresh, island, e -> e instanceof Prisoner).size());

        // The first island keeps its record, its sign, and no one on it.
        IslandData.Rec after = IslandData.get(restarted).rec(ISLAND.key());
        assertEquals(List.of(first.guardsDead, first.prisonersDead), List.of(after.guardsDead, after.prisonersDead));
        // Every flag on the first island's record must still be set after the restart.
        assertEquals(List.of(true, true, true, true, true), List.of(after.kingpinDead, after.guardsTune, after.prisonersTune, after.saved, after.open));
        assertSignStands(fresh, ISLAND);
        assertTrue(fresh.m_6443_(Entity.class, ISLAND.box(), e -> e instanceof Prisoner || e instanceof Kingpin
                || e instanceof CaptivePrisoner || e instanceof DeadGuard).isEmpty());
    }

    @Test
    @Order(8)
    void aNewWorldOpenedInTheSameGameHasNoneOfTheLastOnesIslandsOpen() {
        // The same seed lays the first island where it was; in the new world no one has freed it yet.
        ServerLevel level = TestHost.newWorld().m_129783_();
        IslandTestSupport island = IslandTestSupport.nearest(level, new BlockPos(3000, 0, 3000)).generate(level);
        // The same seed gives the same key, but the kingpin is back, because the new world has its
        // own island data.
        assertEquals(ISLAND.key(), island.key());
        assertEquals(1, convicts(level, island, e -> e instanceof Kingpin).size());
    }
}
