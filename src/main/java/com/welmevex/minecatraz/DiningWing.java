package com.welmevex.minecatraz;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The dining hall with the infirmary storey above it, and the kitchen along its west side.
 */
final class DiningWing {
    // world coordinates -------------------------------------------------------------------
    static final int FL = 18;         // ground floor level
    static final int KX1 = 30, KX2 = 45; // kitchen x range
    static final int DX1 = 46, DX2 = 67; // dining hall x range
    static final int Z1 = 34, Z2 = 66;
    /**
     * HF is also the kitchen roof height, so the kitchen roof lines up with the infirmary floor.
     */
    static final int HF = 24;          // infirmary floor, +6 above the dining hall
    static final int HROOF = 29;

    static void draw(Canvas c) {
        // The whole wing is skipped when the canvas area misses it; the 2-block margin covers
        // anything placed just outside the walls.
        if (!c.hits(KX1 - 2, Z1 - 2, DX2 + 2, Z2 + 2)) return;
        // Order matters: the shell goes first so the later steps can clear and furnish inside it,
        // and people come last so they land on the finished floor.
        shell(c);
        dining(c);
        kitchen(c);
        hospital(c);
        people(c);
    }

    private static void shell(Canvas c) {
        // DINING HALL, roofed above the infirmary storey
        Bld.shell(c, DX1, Z1, DX2, Z2, FL, HROOF, 601);
        // The infirmary floor is laid inside the hall walls after the shell, splitting it into two
        // storeys.
        c.fillTile(DX1 + 1, HF, Z1 + 1, DX2 - 1, Z2 - 1, 602); // infirmary floor
        // KITCHEN: single storey, roof at HF
        Bld.shell(c, KX1, Z1, KX2, Z2, FL, HF, 611);
        // doorways
        c.clear(DX2, FL + 1, Z2 - 18, DX2, FL + 4, Z2 - 14);      // east
        c.clear(DX1 + 10, FL + 1, Z2, DX1 + 12, FL + 3, Z2);      // south
        c.clear(KX1, FL + 1, Z1 + 12, KX1, FL + 3, Z1 + 14);      // kitchen west
        // This doorway spans x 45..46, the kitchen east wall and the hall west wall, which sit
        // side by side.
        c.clear(KX2, FL + 1, Z1 + 16, KX2 + 1, FL + 3, Z1 + 17);  // kitchen to hall
        // serving hatches through the shared wall: a counter below, open above
        for (int z : new int[]{40, 58}) {
            // The hatch opens FL+2..FL+3 over 4 z cells and cuts through both walls.
            c.clear(KX2, FL + 2, z, KX2 + 1, FL + 3, z + 3);
            c.fill(KX2, FL + 1, z, KX2 + 1, FL + 1, z + 3, B.of(Blocks.f_50405_));
        }
        // windows: hall and kitchen, then the infirmary storey
        Bld.windows(c, DX1, Z1, DX2, Z2, FL + 3, FL + 4, 5, true, 621);
        Bld.windows(c, KX1, Z1, KX2, Z2, FL + 3, FL + 4, 5, true, 631);
        Bld.windows(c, DX1, Z1, DX2, Z2, FL + 9, FL + 10, 4, false, 641);
        // light grey band along the kitchen's north and south eaves
        c.fill(KX1, FL + 5, Z1, KX2, FL + 5, Z1, B.LGRAY);
        c.fill(KX1, FL + 5, Z2, KX2, FL + 5, Z2, B.LGRAY);
        // brick chimney over the kitchen roof, with a hollow flue down through the roof
        for (int y = HF + 1; y <= HF + 7; y++) c.fillMix(36, y, 40, 38, y, 42, 651,
                B.BRICKS, 85, B.CRACKED_BRICKS);
        // The flue is cut after the chimney blocks are laid, or the fill would refill it.
        c.clear(37, HF + 1, 41, 37, HF + 7, 41);
        // Also cuts through the kitchen roof at HF, so the flue opens into the room below.
        c.clear(37, HF, 41, 37, HF, 41);
    }

    private static void dining(Canvas c) {
        int y = FL + 1;
        // long tables: slab runs with benches along the sides and a few things on the boards
        for (int z : new int[]{38, 42, 57, 61}) {
            for (int x = DX1 + 3; x <= DX2 - 5; x++) {
                // Each hl call gets its own salt (661, 662, ...), so tables, benches and clutter
                // vary independently of each other.
                int r = c.hl(x, z, 1, 661) % 100;
                // About 14% of table cells are left as gaps.
                if (r < 14) continue;
                c.set(x, y, z, B.slab(Blocks.f_50399_, true));
                if (r % 7 == 0) c.set(x, y + 1, z, B.candles(Blocks.f_152482_, 1 + r % 3, false));
                else if (r % 11 == 0) c.set(x, y + 1, z, B.of(Blocks.f_50276_));
                else if (r % 13 == 0) c.set(x, y + 1, z, B.cake(r % 5));           // cake left on the board
                if (c.hl(x, z, 2, 662) % 100 > 25) c.set(x, y, z - 1, B.stairs(Blocks.f_50269_, Direction.NORTH, false));
                if (c.hl(x, z, 3, 663) % 100 > 25) c.set(x, y, z + 1, B.stairs(Blocks.f_50269_, Direction.SOUTH, false));
            }
        }
        // scattered stools between the table groups, some upside down, plus a few other blocks
        for (int x = DX1 + 2; x <= DX2 - 4; x++) for (int z = Z1 + 13; z <= Z2 - 12; z++) {
            int r = c.hl(x, z, 4, 664) % 100;
            // Direction values 2..5 are the four horizontal directions; an even r makes the stool
            // upside down.
            if (r < 5) c.set(x, y, z, B.stairs(Blocks.f_50269_, Direction.values()[2 + r % 4], r % 2 == 0));
            else if (r < 7) c.set(x, y, z, B.of(Blocks.f_50479_));
        }
        // hanging lights on chains above the tables
        for (int x = DX1 + 5; x <= DX2 - 5; x += 5) for (int z : new int[]{Z1 + 6, Z1 + 17, Z1 + 28}) {
            c.fill(x, FL + 4, z, x, FL + 5, z, B.CHAIN);
            c.set(x, FL + 3, z, B.hanging(Blocks.f_50681_));
        }
        // litter on the floor, cobwebs under the ceiling
        Bld.litter(c, DX1 + 1, Z1 + 1, DX2 - 1, Z2 - 1, y, 665, 9);
        Bld.webs(c, DX1 + 1, Z1 + 1, DX2 - 1, Z2 - 1, FL + 5, 666, 14);
        // stairs up to the infirmary along the east wall, climbing northward
        for (int i = 0; i < 6; i++) {
            // Each step climbs one block and moves one block north, so six steps reach FL+6 = HF,
            // the infirmary floor.
            int z = Z2 - 13 - i;
            int yy = FL + 1 + i;
            for (int x = DX2 - 2; x <= DX2 - 1; x++) {
                // Four blocks of headroom are cleared, which also cuts the opening through the
                // infirmary floor.
                c.clear(x, yy, z, x, yy + 3, z);
                // The space under each step is filled solid down to the floor.
                c.fill(x, FL, z, x, yy - 1, z, B.STONE_BRICKS);
                c.set(x, yy, z, B.stairs(Blocks.f_50194_, Direction.NORTH, false));
            }
        }
        // two blocks in the north-west corner
        for (int x = DX1 + 2; x <= DX1 + 3; x++) c.set(x, y, Z1 + 2, B.of(Blocks.f_50705_));
    }

    private static void kitchen(Canvas c) {
        int y = FL + 1;
        // north wall (z35): stoves, with pots hung above some of them
        for (int x = KX1 + 1; x < KX2; x++) {
            // Using Z1+1 in the z slot with 0 in the middle keeps this hash separate from those of
            // the other loops.
            int r = c.hl(x, 0, Z1 + 1, 701) % 10;
            BlockState s = r < 3 ? B.facing(Blocks.f_50094_, Direction.SOUTH)
                : r < 5 ? B.facing(Blocks.f_50619_, Direction.SOUTH)
                : r < 6 ? B.facing(Blocks.f_50620_, Direction.SOUTH)
                : r < 8 ? B.of(Blocks.f_50470_) : r < 9 ? B.CAULDRON : B.AIR;
            c.set(x, y, Z1 + 1, s);
            // Only the stove kinds (r 0..5) get hanging pots.
            if (r < 6) {
                c.fill(x, FL + 4, Z1 + 1, x, FL + 5, Z1 + 1, B.CHAIN);
                c.set(x, FL + 3, Z1 + 1, r % 2 == 0 ? B.CAULDRON : B.of(Blocks.f_50183_));
            } else if (r == 7) c.set(x, y + 1, Z1 + 1, B.of(Blocks.f_50145_));
        }
        // central prep tables, two slabs deep, with a few things left on them
        for (int z : new int[]{Z1 + 10, Z1 + 21}) for (int x = KX1 + 3; x <= KX2 - 3; x++) {
            int r = c.hl(x, z, 2, 702) % 100;
            if (r < 10) continue;
            c.set(x, y, z, B.slab(Blocks.f_50405_, true));
            c.set(x, y, z + 1, B.slab(Blocks.f_50405_, true));
            // r is a multiple of 6 here, so r % 6 is always 0 and these cakes are whole.
            if (r % 6 == 0) c.set(x, y + 1, z, B.cake(r % 6));            // a cake left on the table
            else if (r % 5 == 0) c.set(x, y + 1, z, B.candles(Blocks.f_152482_, 2, false));
            else if (r % 4 == 0) c.set(x, y + 1, z + 1, B.CAULDRON);
            else if (r % 9 == 0) c.set(x, y + 1, z, B.of(Blocks.f_50186_));
        }
        // south wall, west part: water cauldrons
        for (int x = KX1 + 1; x < KX1 + 8; x++) {
            int r = c.hl(x, 0, Z2 - 1, 703) % 10;
            if (r < 5) c.set(x, y, Z2 - 1, B.cauldronWater(1 + r % 3));
            else if (r < 8) c.set(x, y, Z2 - 1, B.of(Blocks.f_50376_));
        }
        // south wall, east part: barrels and other stores
        for (int x = KX1 + 9; x < KX2; x++) {
            int r = c.hl(x, 0, Z2 - 1, 704) % 10;
            c.set(x, y, Z2 - 1, r < 5 ? B.barrel(Direction.UP) : r < 7 ? B.of(Blocks.f_50335_) : B.AIR);
            if (r == 1) c.set(x, y + 1, Z2 - 1, B.of(Blocks.f_50133_));
        }
        // walled-off store room in the south-west corner, behind a locked door
        c.fillPale(KX1 + 1, y, Z2 - 7, KX1 + 7, FL + 5, Z2 - 7, 705);      // north wall of the room
        c.fillPale(KX1 + 7, y, Z2 - 7, KX1 + 7, FL + 5, Z2 - 1, 706);      // east wall of the room
        // The hollowing runs after both walls, leaving them standing and emptying everything
        // inside them.
        c.clear(KX1 + 1, y, Z2 - 6, KX1 + 6, FL + 5, Z2 - 1);              // hollow out the room
        Bld.lockedDoor(c, KX1 + 7, y, Z2 - 4, Direction.EAST);
        for (int z = Z2 - 6; z <= Z2 - 2; z++) {
            c.barrel(KX1 + 1, y, z, Direction.EAST, "kitchen");
            if (z % 2 == 0) c.set(KX1 + 1, y + 1, z, B.of(Blocks.f_50335_));
        }
        // a captive locked in the store room
        c.mob("captive_prisoner", KX1 + 4, y, Z2 - 4, 801);
        c.set(KX1 + 4, FL + 4, Z2 - 4, B.hanging(Blocks.f_50681_));
        // hanging lights on chains down the middle of the kitchen
        for (int x = KX1 + 4; x <= KX1 + 12; x += 4) {
            c.fill(x, FL + 4, Z1 + 16, x, FL + 5, Z1 + 16, B.CHAIN);
            c.set(x, FL + 3, Z1 + 16, B.hanging(Blocks.f_50682_));
        }
        // west wall (x31), north end: stacked blocks and barrels
        for (int z = Z1 + 4; z <= Z1 + 10; z++) {
            int r = c.hl(KX1 + 1, 0, z, 707) % 10;
            c.set(KX1 + 1, y, z, r < 7 ? B.of(Blocks.f_50078_) : B.barrel(Direction.EAST));
            if (r < 4) c.set(KX1 + 1, y + 1, z, B.of(Blocks.f_50078_));
        }
        c.chest(KX1 + 1, y, Z1 + 18, Direction.EAST, "kitchen");
        c.chest(KX2 - 1, y, Z1 + 2, Direction.SOUTH, "kitchen");
        // floor dressing on free cells: carpets, dropped items, damp patches in the floor
        for (int x = KX1 + 1; x < KX2; x++) for (int z = Z1 + 1; z < Z2; z++) {
            // Only empty cells are dressed, so furniture placed earlier is never overwritten.
            if (c.get(x, y, z) != null && !c.get(x, y, z).m_60795_()) continue;
            int r = c.hl(x, 1, z, 708) % 1000;
            // Matches the store room footprint, x KX1+1..KX1+7 and z from Z2-7.
            if (x >= KX1 + 1 && x <= KX1 + 7 && z >= Z2 - 7) continue; // the store room is left bare
            // Out of a range of 1000, the bands up to 106 dress roughly 10% of free cells; the
            // rest stay bare.
            if (r < 28) c.set(x, y, z, B.RED_CARPET);
            else if (r < 50) c.set(x, y, z, B.BROWN_CARPET);
            else if (r < 62) c.set(x, y, z, B.of(Blocks.f_50186_));
            else if (r < 70) c.set(x, y, z, B.cake(r % 7));                 // half-eaten cakes
            else if (r < 76) c.set(x, y, z, B.of(Blocks.f_50335_));
            else if (r < 90) c.set(x, FL, z, B.MOSSY_BRICKS);              // mossy floor patch
            else if (r < 98) { c.set(x, FL, z, B.WATER); c.set(x, FL - 1, z, B.STONE_BRICKS); }
            else if (r < 106) c.set(x, y, z, B.of(Blocks.f_50256_));
        }
        // cobwebs under the ceiling
        Bld.webs(c, KX1 + 1, Z1 + 1, KX2 - 1, Z2 - 1, FL + 5, 709, 12);
    }

    private static void hospital(Canvas c) {
        // two wards, north and south, facing the middle of the storey
        Rooms.ward(c, Rooms.Frame.of(DX1 + 1, Z1 + 2, DX2 - 1, Z1 + 12, Direction.SOUTH), HF, 4);
        // The south ward stops at DX2-4 to leave the stairwell along the east wall clear.
        Rooms.ward(c, Rooms.Frame.of(DX1 + 1, Z2 - 12, DX2 - 4, Z2 - 2, Direction.NORTH), HF, 4);
        // the middle: a slab counter with a light above and a chest beside it
        for (int x = DX1 + 6; x <= DX1 + 8; x++) c.set(x, HF + 1, Z1 + 16, B.slab(Blocks.f_50413_, false));
        c.set(DX1 + 7, HF + 1, Z1 + 17, B.of(Blocks.f_50183_));
        c.set(DX1 + 7, HF + 4, Z1 + 16, B.hanging(Blocks.f_50682_));
        c.chest(DX1 + 2, HF + 1, Z1 + 16, Direction.EAST, "hospital");
        Bld.litter(c, DX1 + 1, Z1 + 13, DX2 - 1, Z1 + 19, HF + 1, 671, 9);
    }

    private static void people(Canvas c) {
        int y = FL + 1;
        // dining hall
        c.mob("prisoner", DX1 + 9, y, Z1 + 6, 11);
        c.mob("prisoner", DX1 + 11, y, Z1 + 6, 12);
        c.mob("rogue_guard", DX1 + 6, y, Z1 + 25, 13);
        c.mob("prisoner", DX1 + 14, y, Z1 + 25, 14);
        c.mob("prisoner", DX1 + 4, y, Z1 + 17, 15);
        c.mob("prisoner", DX1 + 17, y, Z1 + 16, 16);
        c.bodySitting(DX1 + 15, y, Z1 + 2, Direction.NORTH, 21);
        c.bodySitting(DX1 + 2, y, Z1 + 29, Direction.WEST, 22);
        c.bodyLying(DX1 + 8, y, Z1 + 15, 80, 0, 23);
        c.bodyLying(DX1 + 12, y, Z1 + 19, 200, 1, 24);
        // kitchen
        c.mob("prisoner", KX1 + 8, y, Z1 + 14, 31);
        c.mob("prisoner", KX1 + 11, y, Z1 + 18, 32);
        c.mob("rogue_guard", KX1 + 4, y, Z1 + 7, 33);
        c.bodySitting(KX2 - 2, y, Z1 + 4, Direction.EAST, 34);
        c.bodyLying(KX1 + 6, y, Z2 - 9, 10, 1, 35);
        // infirmary
        c.mob("prisoner", DX1 + 10, HF + 1, Z1 + 16, 41);
        c.mob("rogue_guard", DX1 + 14, HF + 1, Z1 + 7, 42);
        c.mob("prisoner", DX1 + 6, HF + 1, Z1 + 26, 43);
        c.bodySitting(DX1 + 16, HF + 1, Z1 + 15, Direction.EAST, 44);
        c.bodyLying(DX1 + 4, HF + 1, Z1 + 18, 140, 0, 45);
        c.bodyLying(DX1 + 12, HF + 1, Z1 + 10, 60, 1, 46);
    }

    private DiningWing() {}
}
