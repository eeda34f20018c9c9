/*
 * Builds the underground level of the prison into a Canvas, working in footprint coordinates that
 * x() and z() shift by X0 and Z0. draw first fills a solid brick block, then carves corridors, a
 * stairwell and 24 rooms out of it, and finally adds corridor decoration, mobs and bodies. The
 * order matters: carving only makes sense once the envelope exists, and decorate writes into cells
 * that spines has already hollowed out. Each room's contents come from the TYPES table. Random
 * choices come from c.hl, keyed per feature by cell position and a fixed number.
 */
package com.welmevex.minecatraz;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Underground level: stone-brick corridor spines, a stairwell down from above,
 * and three rows of eight rooms carved out of a solid brick envelope.
 */
final class Basement {
    /**
     * World offset of the footprint. For example, footprint hx=100 becomes world x 168 and hz=54
     * becomes world z 78.
     */
    static final int X0 = 68, Z0 = 24;
    private static int x(int hx) { return X0 + hx; }
    private static int z(int hz) { return Z0 + hz; }

    /**
     * carve leaves air from YF+1 to TOP, which is four layers (13 to 16), over a floor at 12.
     */
    static final int YF = 12;     // floor level
    static final int TOP = 16;    // highest air layer

    /** Skips all work when the canvas does not touch the basement footprint. */
    static void draw(Canvas c) {
        // The test box spans footprint x 0..106 and z 6..56. This is a little wider than the
        // envelope, which covers x 1..104 and z 8..54.
        if (!c.hits(x(0), z(6), x(106), z(56))) return;
        envelope(c);
        spines(c);
        stairwell(c);
        for (int row = 0; row < 3; row++)
            for (int k = 0; k < 8; k++) room(c, row, k);
        decorate(c);
        people(c);
    }

    /**
     * Clears the air layers and then re-lays the floor. Because the floor is rewritten, a carve
     * over a cell that is already open still leaves a fresh floor.
     */
    private static void carve(Canvas c, int hx1, int hz1, int hx2, int hz2) {
        c.clear(x(hx1), YF + 1, z(hz1), x(hx2), TOP, z(hz2));
        c.fillMix(x(hx1), YF, z(hz1), x(hx2), YF, z(hz2),
            1201, B.STONE_BRICKS, 45, B.MOSSY_BRICKS);
    }

    private static void envelope(Canvas c) {
        // Goes up to TOP+1, so one brick layer stays above every carved space as a ceiling.
        c.fillMix(x(1), YF, z(8), x(104), TOP + 1, z(54),
            1200, B.STONE_BRICKS, 55, B.MOSSY_BRICKS);
    }

    // ---- spines -------------------------------------------------------------------

    private static void spines(Canvas c) {
        // Each main corridor is five cells wide. decorate reuses these same spans for the two
        // east-west corridors.
        carve(c, 2, 18, 102, 22);   // northern corridor
        carve(c, 12, 35, 102, 39);  // southern corridor
        carve(c, 52, 23, 54, 34);   // link between the two corridors
        carve(c, 100, 9, 102, 54);  // eastern corridor
        // The south end of the eastern corridor, z 53..54, is cleared up to TOP-1. The upside-down
        // stairs at TOP over z 54 then form a lowered lip at the dead end.
        c.clear(x(100), YF + 1, z(53), x(102), TOP - 1, z(54));
        for (int hx = 100; hx <= 102; hx++)
            c.set(x(hx), TOP, z(54), B.stairs(Blocks.f_50194_, Direction.SOUTH, true));
        // Each arch opens three cells along Z and three layers up, with upside-down stair corners
        // on its top row.
        Bld.arch(c, x(51), YF + 1, z(20), Direction.Axis.Z, 3, 3);
        Bld.arch(c, x(99), YF + 1, z(19), Direction.Axis.Z, 3, 3);
        Bld.arch(c, x(99), YF + 1, z(36), Direction.Axis.Z, 3, 3);
        // The two door seeds differ, so each doorway decides on its own whether a half is left
        // out.
        Bld.warpedDoors(c, x(99), YF + 1, z(20), Direction.Axis.Z, 1210);
        Bld.warpedDoors(c, x(99), YF + 1, z(37), Direction.Axis.Z, 1212);
    }

    // ---- the stairwell down ----------------------------------------------------------

    private static void stairwell(Canvas c) {
        // Six steps run from hz 12 to 17 while y drops from TOP+2 (18) to YF+1 (13). At i=5 the
        // step sits at floor level and meets the northern corridor, which starts at hz 18.
        for (int i = 0; i < 6; i++) {
            int hz = 12 + i, y = TOP + 2 - i;
            for (int hx = 8; hx <= 9; hx++) {
                // The column is cleared up to TOP+5, above the envelope top, which opens the shaft
                // upward. It must be cleared before the fill below rebuilds the solid part under
                // the step.
                c.clear(x(hx), YF + 1, z(hz), x(hx), TOP + 5, z(hz));
                c.fill(x(hx), YF, z(hz), x(hx), y - 1, z(hz), B.STONE_BRICKS);
                c.set(x(hx), y, z(hz), B.stairs(Blocks.f_50194_, Direction.NORTH, false));
            }
        }
        c.set(x(10), YF + 1, z(19), B.of(Blocks.f_50682_));
    }

    // ---- the rooms ------------------------------------------------------------------

    private static final int[][] TYPES = { // [row][col]
        { 0, 1, 2, 3, 3, 4, 3, 1 },
        { 5, 3, 6, 7, 3, 1, 3, 7 },
        { 1, 2, 3, 8, 3, 4, 1, 3 }
    };
    /**
     * Columns 0..3 start at 12, 22, 32 and 42, and columns 4..7 start at 56..86. Each room is 9
     * wide (hx0..hx0+8), so neighbours keep a one-block wall, and the jump from 42 to 56 leaves
     * room for the link corridor at 52..54.
     */
    private static int colStart(int k) { return k < 4 ? 12 + 10 * k : 56 + 10 * (k - 4); }

    private static void room(Canvas c, int row, int k) {
        int hx0 = colStart(k), hz1, hz2, doorHz, innerDoorHz; Direction doorSide;
        switch (row) {
            // Row 0 (z 9..16) and row 2 (z 41..48) sit one wall away from their corridor. Row 1 (z
            // 24..32) has a two-thick wall, z 33..34, before the southern corridor at 35, so its
            // doorway needs two openings.
            case 0 -> { hz1 = 9;  hz2 = 16; doorHz = 17; innerDoorHz = 17; doorSide = Direction.SOUTH; }
            case 1 -> { hz1 = 24; hz2 = 32; doorHz = 34; innerDoorHz = 33; doorSide = Direction.SOUTH; }
            default -> { hz1 = 41; hz2 = 48; doorHz = 40; innerDoorHz = 40; doorSide = Direction.NORTH; }
        }
        // Type 3 is handled before the switch. 2 and 4 both give toilets, and 8 is the only table
        // value that reaches the default dorm.
        int type = TYPES[row][k];
        carve(c, hx0, hz1, hx0 + 8, hz2);
        Rooms.Frame f = Rooms.Frame.of(x(hx0), z(hz1), x(hx0 + 8), z(hz2), doorSide);

        // The doorway is two wide, covering hx0+3 and hx0+4.
        int doorHx = hx0 + 3;
        if (type == 3) { // DUNGEON room
            // Both wall layers are opened one wide and three tall; for rows 0 and 2 these are the
            // same cell.
            c.fill(x(doorHx), YF + 1, z(innerDoorHz), x(doorHx), YF + 3, z(innerDoorHz), B.AIR);
            c.fill(x(doorHx), YF + 1, z(doorHz), x(doorHx), YF + 3, z(doorHz), B.AIR);
            Bld.lockedDoor(c, x(doorHx), YF + 1, z(doorHz), doorSide);
            // The iron door is only two tall, so the third cleared layer of the outer opening is
            // bricked back.
            c.set(x(doorHx), YF + 3, z(doorHz), B.STONE_BRICKS);   // closes the opening above the door
            // row*8+k runs from 0 to 23, giving each room its own seed offsets.
            dungeon(c, f, row * 8 + k);
        } else {
            Bld.arch(c, x(doorHx), YF + 1, z(doorHz), Direction.Axis.X, 2, 3);
            // Only row 1 has a separate inner layer to open.
            if (innerDoorHz != doorHz) Bld.arch(c, x(doorHx), YF + 1, z(innerDoorHz), Direction.Axis.X, 2, 3);
            Bld.warpedDoors(c, x(doorHx), YF + 1, z(doorHz), Direction.Axis.X, 1220 + row * 8 + k);
            switch (type) {
                case 0 -> laundry(c, f);
                case 1 -> storage(c, f, row * 8 + k);
                case 2, 4 -> Rooms.toilets(c, f, YF, 4);
                case 5 -> morgue(c, f);
                case 6 -> boiler(c, f);
                case 7 -> stash(c, f);
                default -> Rooms.dorm(c, f, YF, 4);
            }
        }
        // Cobwebs hang at YF+4 (= TOP) on the room's border cells, for about 14 percent of them.
        Bld.webs(c, x(hx0), z(hz1), x(hx0 + 8), z(hz2), YF + 4, 1230 + row * 8 + k, 14);
    }

    /**
     * Maps room-local (u, v) through the frame to world x and z, while y stays absolute.
     */
    private static void put(Canvas c, Rooms.Frame f, int u, int v, int y, BlockState s) {
        c.set(f.x(u, v), y, f.z(u, v), s);
    }

    private static void dungeon(Canvas c, Rooms.Frame f, int index) {
        int y = YF + 1;
        for (int u = 0; u < f.w; u++)   // random chains along the first row
            if (c.hl(f.x(u, 0), 0, f.z(u, 0), 1240) % 3 == 0) put(c, f, u, 0, y + 1, B.CHAIN);
        put(c, f, 1, 1, y, B.of(Blocks.f_50335_));
        put(c, f, 2, 1, y, B.of(Blocks.f_50335_));
        put(c, f, f.w - 2, 1, y, B.CAULDRON);
        put(c, f, f.w - 1, 0, y, B.barrel(Direction.UP));
        c.chest(f.x(f.w - 2, 0), y, f.z(f.w - 2, 0), f.face, "stash");
        put(c, f, f.w / 2, f.d / 2, TOP, B.hanging(Blocks.f_50682_));
        // Bars run along u=0 from v=3 to d-2.
        for (int v = 3; v < f.d - 1; v++) put(c, f, 0, v, y, B.BARS);     // iron bars along one side
        Bld.litter(c, f.x(0, 0), f.z(0, 0), f.x(f.w - 1, f.d - 1), f.z(f.w - 1, f.d - 1),
            y, 1241 + index, 5);
        c.mob("captive_prisoner", f.x(f.w / 2 + 1, 2), y, f.z(f.w / 2 + 1, 2), 1300 + index);
    }

    private static void laundry(Canvas c, Rooms.Frame f) {
        int y = YF + 1;
        for (int u = 0; u < f.w; u++) { // water cauldrons, empty cauldrons and barrels
            int r = c.hl(f.x(u, 0), 0, f.z(u, 0), 1250) % 10;
            // r 0..4 gives a water cauldron at level 1+r%3 (for example, r=4 gives level 2), r
            // 5..7 gives an empty cauldron, and r 8..9 gives a barrel.
            put(c, f, u, 0, y, r < 5 ? B.cauldronWater(1 + r % 3) : r < 8 ? B.CAULDRON : B.barrel(f.face));
        }
        // Odd u only, so the three-high stacks at v=3 have gaps between them.
        for (int u = 1; u < f.w - 1; u += 2) {
            put(c, f, u, 3, y, B.of(Blocks.f_50132_));
            put(c, f, u, 3, y + 1, B.of(Blocks.f_50167_));
            put(c, f, u, 3, y + 2, B.of(Blocks.f_50336_));
        }
        // About 12 percent of cells from v=4 to d-3 receive the block.
        for (int u = 0; u < f.w; u++) for (int v = 4; v < f.d - 2; v++)
            if (c.hl(f.x(u, v), 0, f.z(u, v), 1251) % 100 < 12)
                put(c, f, u, v, y, B.of(Blocks.f_50041_));
        put(c, f, f.w - 1, 2, y, B.of(Blocks.f_50041_));
        c.chest(f.x(f.w - 1, 1), y, f.z(f.w - 1, 1), f.face, "industrial");
        put(c, f, f.w / 2, f.d / 2, TOP, B.hanging(Blocks.f_50681_));
        Bld.litter(c, f.x(0, 0), f.z(0, 0), f.x(f.w - 1, f.d - 1), f.z(f.w - 1, f.d - 1), y, 1252, 5);
    }

    private static void storage(Canvas c, Rooms.Frame f, int index) {
        int y = YF + 1;
        for (int u = 0; u < f.w; u++) for (int v = 0; v < 2; v++) {
            // r<6 places a barrel and r<3 adds a second one on top, so about 60 percent of cells
            // get a barrel and 30 percent get two.
            int r = c.hl(f.x(u, v), 0, f.z(u, v), 1260) % 10;
            if (r < 6) put(c, f, u, v, y, B.barrel(Direction.UP));
            if (r < 3) put(c, f, u, v, y + 1, B.barrel(Direction.UP)); // stacked
        }
        // Pairs start at u = 1, 4, 7…. Since u < w-1, u+1 still lies inside the room, and a pair
        // is skipped when the hash is divisible by 3.
        for (int u = 1; u < f.w - 1; u += 3)
            if (c.hl(f.x(u, 4), 0, f.z(u, 4), 1261) % 3 != 0) {
                put(c, f, u, 4, y, B.of(Blocks.f_50335_));
                put(c, f, u + 1, 4, y, B.of(Blocks.f_50705_));
            }
        c.chest(f.x(0, 2), y, f.z(0, 2), f.face, "stash");
        c.chest(f.x(f.w - 1, 2), y, f.z(f.w - 1, 2), f.face, "industrial");
        put(c, f, f.w / 2, f.d / 2, TOP, B.hanging(Blocks.f_50681_));
        Bld.litter(c, f.x(0, 0), f.z(0, 0), f.x(f.w - 1, f.d - 1), f.z(f.w - 1, f.d - 1), y, 1262 + index, 5);
    }

    private static void morgue(Canvas c, Rooms.Frame f) {
        int y = YF + 1;
        // Each table sits at an odd u and spans v 0..2 as top slabs, with items on v 0 and 1 and
        // candles on about a third of them.
        for (int u = 1; u < f.w - 1; u += 2) { // tables
            for (int v = 0; v < 3; v++) put(c, f, u, v, y, B.slab(Blocks.f_50413_, true));
            put(c, f, u, 0, y + 1, B.of(Blocks.f_50336_));
            put(c, f, u, 1, y + 1, B.of(Blocks.f_50336_));
            if (c.hl(f.x(u, 0), 0, f.z(u, 0), 1270) % 3 == 0)
                put(c, f, u, 2, y + 1, B.candles(Blocks.f_152483_, 2, false));
        }
        put(c, f, 0, f.d - 1, y, B.of(Blocks.f_50256_));
        c.chest(f.x(f.w - 1, f.d - 1), y, f.z(f.w - 1, f.d - 1), f.face, "hospital");
        // The body seeds are fixed, so any morgue produces the same bodies.
        c.bodyLying(f.x(2, 4), y, f.z(2, 4), 90.0F, 0, 1271);
        c.bodyLying(f.x(5, 5), y, f.z(5, 5), 20.0F, 1, 1272);
        c.bodySitting(f.x(f.w - 1, 5), y, f.z(f.w - 1, 5), Direction.EAST, 1273);
        put(c, f, f.w / 2, f.d / 2, TOP, B.hanging(Blocks.f_50682_));
    }

    private static void boiler(Canvas c, Rooms.Frame f) {
        int y = YF + 1;
        for (int u = 0; u < f.w; u++) {       // machinery along the first row
            int r = c.hl(f.x(u, 0), 0, f.z(u, 0), 1280) % 10;
            // r 0..3 and r 4..7 give two facing machine blocks, and r 8..9 gives an iron block.
            put(c, f, u, 0, y, r < 4 ? B.facing(Blocks.f_50620_, f.face)
                : r < 8 ? B.facing(Blocks.f_50094_, f.face) : B.IRON_BLOCK);
            // Only the iron-block case (r 8..9) gets a second iron block stacked on top.
            if (r > 7) put(c, f, u, 0, y + 1, B.IRON_BLOCK);
        }
        // Bars cover the ceiling on every third row from v=0.
        for (int v = 0; v < f.d; v += 3)      // bars across the ceiling
            for (int u = 0; u < f.w; u++) put(c, f, u, v, TOP, B.BARS);
        for (int v = 1; v < f.d - 1; v += 3) { put(c, f, 0, v, y, B.BARS); put(c, f, 0, v, y + 1, B.BARS); } // cages
        put(c, f, f.w / 2, 3, y, B.of(Blocks.f_50322_));
        put(c, f, f.w / 2, 5, y, B.of(Blocks.f_50256_));
        c.chest(f.x(f.w - 1, 3), y, f.z(f.w - 1, 3), f.face, "industrial");
        Bld.litter(c, f.x(0, 0), f.z(0, 0), f.x(f.w - 1, f.d - 1), f.z(f.w - 1, f.d - 1), y, 1281, 6);
    }

    private static void stash(Canvas c, Rooms.Frame f) {
        int y = YF + 1;
        // Chests stand at odd u along the first row.
        for (int u = 1; u < f.w - 1; u += 2) c.chest(f.x(u, 0), y, f.z(u, 0), f.face, "stash");
        put(c, f, f.w / 2, 3, y, B.of(Blocks.f_50132_));
        put(c, f, f.w / 2, 3, y + 1, B.of(Blocks.f_50167_));
        put(c, f, f.w / 2 + 1, 3, y, B.stairs(Blocks.f_50086_, Direction.WEST, false));
        put(c, f, f.w / 2 - 1, 3, y, B.stairs(Blocks.f_50086_, Direction.EAST, false));
        put(c, f, 1, 5, y, B.candles(Blocks.f_152482_, 3, false));
        put(c, f, f.w / 2, f.d / 2, TOP, B.hanging(Blocks.f_50681_));
        // The mob seed uses the frame's bx, while the litter key below is the same for every stash
        // room.
        c.mob("prisoner", f.x(f.w / 2, f.d - 3), y, f.z(f.w / 2, f.d - 3), 1290 + f.bx);
        Bld.litter(c, f.x(0, 0), f.z(0, 0), f.x(f.w - 1, f.d - 1), f.z(f.w - 1, f.d - 1), y, 1291, 6);
    }

    // ---- spines decoration & ambience -------------------------------------------------

    private static void decorate(Canvas c) {
        // These spans are the two east-west corridor carves from spines.
        int[][] spans = { // x1,z1,x2,z2 in footprint coords
            { 2, 18, 102, 22 }, { 12, 35, 102, 39 }
        };
        for (int[] s : spans) {
            for (int hx = s[0]; hx <= s[2]; hx++) {
                if (hx == 99) continue; // the warped doors and their arch stand in this column
                for (int hz = s[1]; hz <= s[3]; hz++) {
                    // Out of 1000, 0..39 gives moss carpet, 40..51 red carpet and 52..55 a puddle.
                    // 56..59 and 60..62 give two other blocks, and the rest stay empty.
                    int r = c.hl(x(hx), YF + 1, z(hz), 1300) % 1000;
                    if (r < 40) c.set(x(hx), YF + 1, z(hz), B.MOSS_CARPET);
                    else if (r < 52) c.set(x(hx), YF + 1, z(hz), B.RED_CARPET);
                    else if (r < 56) c.set(x(hx), YF, z(hz), B.WATER);                 // a puddle
                    else if (r < 60) c.set(x(hx), YF + 1, z(hz), B.of(Blocks.f_50033_));
                    else if (r < 63) c.set(x(hx), YF + 1, z(hz), B.of(Blocks.f_49994_));
                }
                // One lantern for every footprint hx divisible by 6, hung at the ceiling two cells
                // in from the north wall, which is the middle of the five-wide corridor.
                if (hx % 6 == 0) c.set(x(hx), TOP, z(s[1] + 2), B.hanging(Blocks.f_50682_));
            }
            // Corbels start at s[0]+4 and repeat every 8. For the northern span this gives 6, 14,
            // …, 102, with one corbel on each wall.
            for (int hx = s[0] + 4; hx <= s[2]; hx += 8) { // ceiling corbels on both walls
                c.set(x(hx), TOP, z(s[1]), B.stairs(Blocks.f_50194_, Direction.SOUTH, true));
                c.set(x(hx), TOP, z(s[3]), B.stairs(Blocks.f_50194_, Direction.NORTH, true));
            }
        }
        // Lanterns hang at hz 9, 15, …, 51 down the middle column of the eastern corridor.
        for (int hz = 9; hz <= 54; hz += 6) c.set(x(101), TOP, z(hz), B.hanging(Blocks.f_50682_));
    }

    private static void people(Canvas c) {
        int y = YF + 1;
        // All positions lie in corridors: z 20 is in the northern one, z 37 in the southern one,
        // and x 101 in the eastern one, except z 18 and z 39, which are on corridor edges.
        c.mob("prisoner", x(30), y, z(20), 1401);
        c.mob("rogue_guard", x(46), y, z(20), 1402);
        c.mob("prisoner", x(70), y, z(20), 1403);
        c.mob("prisoner", x(90), y, z(37), 1404);
        c.mob("rogue_guard", x(60), y, z(37), 1405);
        c.mob("prisoner", x(101), y, z(30), 1406);
        c.mob("prisoner", x(20), y, z(37), 1407);
        c.bodyLying(x(38), y, z(20), 75.0F, 0, 1411);
        c.bodySitting(x(80), y, z(18), Direction.NORTH, 1412);
        c.bodyLying(x(101), y, z(14), 10.0F, 1, 1413);
        c.bodySitting(x(28), y, z(39), Direction.SOUTH, 1414);
        c.bodyLying(x(6), y, z(20), 130.0F, 0, 1415);
    }

    private Basement() {}
}
