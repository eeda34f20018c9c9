/*
 * Tests island generation. The first test generates the nearest island and compares every block
 * its canvas draws with the level, then checks landmarks, water flow, convict counts against
 * IslandCounts, island tags and corpse loot. The second shows that land, shallow water, deep water
 * or a single deep hole near a site keeps an island from appearing at that site. The third shows
 * that the litter routine fills the same cells whichever corner pair it is given first.
 */
package com.welmevex.minecatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class IslandGenerationTest {
    @Test
    void openSeaGetsAnIslandBuiltChunkByChunk() {
        ServerLevel level = TestHost.level();
        // The island is generated in full, and its canvas holds what it drew in island-local
        // coordinates, with null where it drew nothing.
        IslandTestSupport island = IslandTestSupport.nearest(level).generate(level);
        Canvas drawn = island.canvas();

        // Every block the island draws stands in the level, whichever chunk drew it.
        int compared = 0;
        // Local x and z cover the island's full footprint, and y runs from 24 below to 62 above
        // the island's local zero.
        for (int lx = 0; lx < Terrain.W; lx++)
            for (int lz = 0; lz < Terrain.D; lz++)
                for (int ly = -24; ly <= 62; ly++) {
                    BlockState s = drawn.get(lx, ly, lz);
                    if (s == null) continue;
                    assertEquals(s, level.m_8055_(island.at(lx, ly, lz)), "at local " + lx + " " + ly + " " + lz);
                    compared++;
                    // Every ladder hangs on the block behind it.
                    if (s.m_60713_(Blocks.f_50155_)) {
                        // The ladder's wall is one step against its facing, hence the subtraction
                        // of the facing's x and z steps.
                        Direction f = s.m_61143_(BlockStateProperties.f_61374_);
                        assertFalse(level.m_8055_(island.at(lx - f.m_122429_(), ly, lz - f.m_122431_())).m_60795_(),
                                "ladder at local " + lx + " " + ly + " " + lz);
                    }
                }
        // More than 100 000 compared blocks shows the island is large and the loop really checked
        // it.
        assertTrue(compared > 100_000, "compared " + compared);
        // The parts: cell house bars, the yard floor, the dock, and natural rock under the platform.
        assertTrue(count(level, island, CellHouse.X0, CellHouse.Z0, CellHouse.X0 + CellHouse.L, CellHouse.Z0 + CellHouse.W, Blocks.f_50183_) > 100);
        assertTrue(!level.m_8055_(island.at(Yard.CX, Yard.F, Yard.CZ)).m_60795_());
        // The throne's carpet lies open in front of its seat.
        assertEquals(B.RED_CARPET, level.m_8055_(island.at(Yard.CX, Yard.F + 3, Yard.Z2 - 2)));
        assertTrue(level.m_8055_(island.at(Yard.CX, Yard.F + 4, Yard.Z2 - 2)).m_60795_());
        assertTrue(count(level, island, Dock.BX1, Dock.BZ1, Dock.BX2, Dock.BZ2, null) > 1000);
        BlockState rock = level.m_8055_(island.at(CellHouse.X0 + 10, -15, CellHouse.Z0 + 10));
        // The rock must be solid and hold no fluid, so it is not sea water left under the
        // platform.
        assertTrue(rock.m_60815_() && rock.m_60819_().m_76178_(), rock.toString());
        // Local x -8 lies west of the island's footprint, where open water must remain at depth.
        assertTrue(level.m_8055_(island.at(-8, -15, 60)).m_60713_(Blocks.f_49990_));
        // Water the island pours in, such as the water tower's tank, is set to flow.
        assertTrue(level.scheduledFluidTicks().stream().anyMatch(t -> t.pos().m_123341_() >= island.ox()
                && t.pos().m_123341_() < island.ox() + Terrain.W && level.m_8055_(t.pos()).m_60713_(Blocks.f_49990_)));

        // Convicts as IslandCounts counts them, each tagged with the island, one kingpin, and bodies with loot.
        List<Entity> on = level.m_6443_(Entity.class, new AABB(island.ox(), -64, island.oz(),
                island.ox() + Terrain.W, 320, island.oz() + Terrain.D), e -> true);
        // The first element is the expected number of rogue guards and the second the number of
        // plain prisoners.
        int[] counts = IslandCounts.compute(island.ox(), island.oz(), island.seaY(), island.salt());
        assertEquals(counts[0], on.stream().filter(e -> e instanceof RogueGuard).count());
        assertEquals(counts[1], on.stream().filter(e -> e instanceof Prisoner && !(e instanceof RogueGuard)).count());
        // Every prisoner, guard and kingpin must carry this island's key under the tracker's tag,
        // so they can be tied to their island.
        assertTrue(on.stream().filter(e -> e instanceof Prisoner || e instanceof Kingpin).allMatch(e ->
                e.getPersistentData().m_128454_(IslandTracker.TAG) == island.key()));
        assertEquals(1, on.stream().filter(e -> e instanceof Kingpin).count());
        List<DeadGuard> bodies = on.stream().filter(e -> e instanceof DeadGuard).map(e -> (DeadGuard) e).toList();
        assertTrue(bodies.size() > 10);
        for (DeadGuard g : bodies) {
            CompoundTag t = new CompoundTag();
            g.save(t);
            // Each corpse's save must name the dead guard table, which shows the loot table was
            // set when it was placed.
            assertEquals("minecatraz:chests/dead_guard", t.m_128461_("LootTable"));
        }
        assertTrue(bodies.stream().anyMatch(g -> g.getBodyPose() == DeadGuard.HANGING));
    }

    /**
     * Counts the blocks in an inclusive x/z rectangle of local coordinates from y 0 to 40; with
     * only set to null, any non-air block counts.
     */
    private static int count(ServerLevel level, IslandTestSupport island, int x1, int z1, int x2, int z2, net.minecraft.world.level.block.Block only) {
        int n = 0;
        for (int x = x1; x <= x2; x++)
            for (int z = z1; z <= z2; z++)
                for (int y = 0; y <= 40; y++) {
                    BlockState s = level.m_8055_(island.at(x, y, z));
                    if (only == null ? !s.m_60795_() : s.m_60713_(only)) n++;
                }
        return n;
    }

    @Test
    void landShallowOrDeepWaterGetsNoIsland() {
        TestHost.load();
        // With sea level 63 these floors are 5 deep, 60 deep and 7 above the sea, and none of them
        // may give an island within the search range of 3.
        for (int floor : new int[] {63 - 5, 63 - 60, 70}) {
            ServerLevel level = new MinecraftServer(20261212L, new ChunkGenerator(63, (x, z) -> floor)).m_129783_();
            assertTrue(level.structureManager().findNearest(IslandTestSupport.ISLAND, BlockPos.f_121853_, 3).isEmpty(), "floor " + floor);
        }
        // One deep hole under an otherwise good site is enough to move or drop the island.
        ServerLevel good = new MinecraftServer(20261212L, ChunkGenerator.ocean()).m_129783_();
        IslandTestSupport site = IslandTestSupport.nearest(good);
        // A copy of the good world where the seabed is 20 deep everywhere except for one column at
        // local (116, 56), which drops to y 10.
        ServerLevel holed = new MinecraftServer(20261212L, new ChunkGenerator(63,
                (x, z) -> x == site.ox() + 116 && z == site.oz() + 56 ? 10 : 43)).m_129783_();
        // Each island is reduced to a key of x × 31 + z from its first piece's corner, with 0 when
        // none is found, and the holed world's key must differ from the good site's.
        assertNotEquals(site.ox() * 31L + site.oz(), holed.structureManager().findNearest(IslandTestSupport.ISLAND, BlockPos.f_121853_, 8)
                .map(s -> (long) s.pieces().get(0).getBoundingBox().m_162395_() * 31L + s.pieces().get(0).getBoundingBox().m_162398_())
                .orElse(0L));
    }

    @Test
    void litterLandsWhicheverCornerComesFirst() {
        TestHost.load();
        // Both canvases are built with the same arguments, so any difference comes only from the
        // order of the corner arguments passed to litter.
        Canvas forward = new Canvas(0, 63, 0, 5, 0, 0, 40, 40, 60, 70), backward = new Canvas(0, 63, 0, 5, 0, 0, 40, 40, 60, 70);
        Bld.litter(forward, 2, 3, 38, 37, 1, 99, 50);
        Bld.litter(backward, 38, 37, 2, 3, 1, 99, 50);
        int n = 0;
        for (int x = 0; x <= 40; x++)
            for (int z = 0; z <= 40; z++)
                for (int y = 0; y <= 1; y++) {
                    assertEquals(forward.get(x, y, z), backward.get(x, y, z));
                    if (forward.get(x, y, z) != null) n++;
                }
        // More than 100 filled cells shows litter drew something, so the equality check is not
        // just comparing empty canvases.
        assertTrue(n > 100, "litter " + n);
    }
}
