package com.welmevex.minecatraz;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Yard: an enclosure fenced on the west, east and south sides with bars along the top. Yard floor at y=12
 * from around (97,78) to (171,109): scattered gravel, coarse dirt and puddles, white court lines, a bar cage, a
 * stepped bleacher along the north side with stairs at its east end, a fight ring with pillars around the centre,
 * a weights corner, a dais with a throne against the south fence, a catwalk along the south fence at y=18, and
 * the people in it.
 */
final class Yard {
    /** Floor y and enclosure bounds. X 98-170, Z 79-108. */
    static final int X1 = 98, Z1 = 79;
    static final int X2 = 170, Z2 = 108;
    static final int F = 12;
    /** Ring centre. */
    static final int CX = 134, CZ = 94;

    /**
     * Builds the yard onto the canvas only when the canvas overlaps the enclosure, widened by one
     * block on each side. The steps run in a fixed order because later ones overwrite earlier
     * ones: the arena repaints floor blocks that floorMarks scattered, and the stairs clear part
     * of the bleacher rows.
     */
    static void draw(Canvas c) {
        // The bounds are widened by one so that edge work just outside X1..X2 and Z1..Z2 still
        // draws when the canvas touches only that border.
        if (!c.hits(X1 - 1, Z1 - 1, X2 + 1, Z2 + 1)) {
            return;
        }
        walls(c);
        floorMarks(c);
        bleachers(c);
        stairs(c);
        arena(c);
        weights(c);
        dais(c);
        catwalk(c);
        people(c);
    }

    // ---- Enclosure: west, east and south fences with bars along the top ----
    private static void walls(Canvas c) {
        c.fillPale(X1, F + 1, Z1, X1, F + 8, Z2, 1501); // west fence
        c.fillPale(X2, F + 1, Z1, X2, F + 8, Z2, 1502); // east fence
        c.fillPale(X1, F + 1, Z2, X2, F + 8, Z2, 1503); // south fence
        // bars on top of the fences
        for (int x = X1; x <= X2; x += 8) {
            c.set(x, F + 9, Z2, B.BARS);
        }
        for (int z = 85; z <= Z2; z += 8) {
            c.set(X1, F + 9, z, B.BARS);
            c.set(X2, F + 9, z, B.BARS);
        }
        for (int x = X1; x <= X2; x++) { // bars on every even coordinate
            if (x % 2 == 0) c.set(x, F + 9, Z2, B.BARS);
        }
        for (int z = Z1; z <= Z2; z++) {
            if (z % 2 == 0) { c.set(X1, F + 9, z, B.BARS); c.set(X2, F + 9, z, B.BARS); }
        }
        // rail along the fences
        c.fill(X1, F + 3, Z1, X1, F + 3, Z2, B.LGRAY);
        c.fill(X2, F + 3, Z1, X2, F + 3, Z2, B.LGRAY);
        c.fill(X1, F + 3, Z2, X2, F + 3, Z2, B.LGRAY);
        for (int x = X1 + 4; x < X2; x += 8) { // on the inner side of the south fence, then along the sides
            c.set(x, F + 7, Z2 - 1, B.of(Blocks.f_50681_));
        }
        for (int z = Z1 + 8; z < Z2; z += 8) {
            c.set(X1 + 1, F + 7, z, B.of(Blocks.f_50681_));
            c.set(X2 - 1, F + 7, z, B.of(Blocks.f_50681_));
        }
        // random breaches in the south fence
        for (int i = 0; i < 12; i++) {
            // Breach x falls in 101..166; with the two-wide gap it reaches at most x=167, so the
            // corner posts at X1 and X2 stay standing.
            int x = 101 + c.hl(i, 0, 0, 1510) % 66;
            // The gap's lower row is F+2 to F+6, so with its two-block height it never clears
            // above F+7 or down to the floor.
            int y = F + 2 + c.hl(i, 1, 0, 1511) % 5;
            // Only about half of the twelve rolls open a breach, so the count varies between
            // canvases sharing the same hashes.
            if (c.hl(i, 2, 0, 1512) % 2 == 0) {
                c.clear(x, y, Z2, x + 1, y + 1, Z2); // breach: a gap in the fence
            }
        }
    }

    // ---- Ground scatter, court lines, bases, bar cage ----
    private static void floorMarks(Canvas c) {
        // the ground: scattered gravel, coarse dirt, cracked bricks and puddles
        for (int x = X1 + 1; x < X2; x++) {
            for (int z = Z1 + 1; z < Z2; z++) {
                // Rolls are per mille: 3% gravel, 2% coarse dirt, 1.2% cracked bricks and 0.6%
                // water. The remaining 93.2% leaves the floor as it was.
                int r = c.hl(x, F, z, 1520) % 1000;
                BlockState s = null;
                if (r < 30) s = B.GRAVEL;
                else if (r < 50) s = B.COARSE;
                else if (r < 62) s = B.CRACKED_BRICKS; // broken ground
                else if (r < 68) s = B.WATER;          // puddle
                if (s != null) c.set(x, F, z, s);
                // Stone goes under the water so the puddle sits on a solid block instead of
                // draining into whatever lies below the floor.
                if (s != null && s == B.WATER) c.set(x, F - 1, z, B.STONE); // stone under the puddle
                // This roll is separate from the floor roll, so a loose item can sit above any
                // floor type, including a puddle.
                int q = c.hl(x, F + 1, z, 1521) % 1000;
                if (q < 8) c.set(x, F + 1, z, B.RED_CARPET);          // a stray bright thing someone left
                else if (q < 12) c.set(x, F + 1, z, B.of(Blocks.f_49994_));
            }
        }
        // court lines
        for (int x = 104; x <= 120; x++) {
            c.set(x, F, 85, B.WHITE);
            c.set(x, F, 103, B.WHITE);
        }
        for (int z = 85; z <= 103; z++) {
            c.set(104, F, z, B.WHITE);
            c.set(120, F, z, B.WHITE);
            if (z >= 90 && z <= 98) c.set(112, F, z, B.WHITE); // mid line
        }
        for (int x = 108; x <= 116; x++) { // inner box lines
            c.set(x, F, 90, B.WHITE);
            c.set(x, F, 98, B.WHITE);
        }
        c.fillPale(99, F + 1, 86, 99, F + 5, 102, 1522); // backboard on the west wall
        int[][] bases = {{156, 94}, {150, 88}, {144, 94}, {150, 100}}; // four bases in a diamond
        for (int[] b : bases) {
            c.fill(b[0], F, b[1], b[0] + 1, F, b[1] + 1, B.WHITE);
        }
        c.set(150, F, 94, B.of(Blocks.f_152497_)); // target in the middle of the diamond
        for (int z = 86; z <= 102; z++) { // bar cage
            c.fill(162, F + 1, z, 162, F + 4, z, B.BARS);
        }
        for (int x = 156; x <= 162; x++) {
            c.fill(x, F + 1, 86, x, F + 4, 86, B.BARS);
            c.fill(x, F + 1, 102, x, F + 4, 102, B.BARS);
        }
    }

    // ---- The bleacher: three stepped rows along the north side ----
    private static void bleachers(Canvas c) {
        // The bleacher ends at X2-9 (161), short of the east edge, leaving the columns at x
        // 164-166 for the stairs.
        for (int x = X1 + 2; x <= X2 - 9; x++) {
            // A result of 0 out of 12 marks roughly one column in twelve for a missing top block.
            int g = c.hl(x, 0, 0, 1530) % 12;
            c.fillMix(x, F + 1, Z1, x, F + 3, Z1, 1531, B.STONE_BRICKS, 70, B.POL_ANDESITE);
            c.fillMix(x, F + 1, Z1 + 1, x, F + 2, Z1 + 1, 1532, B.STONE_BRICKS, 70, B.POL_ANDESITE);
            c.fillMix(x, F + 1, Z1 + 2, x, F + 1, Z1 + 2, 1533, B.STONE_BRICKS, 70, B.POL_ANDESITE);
            if (g == 0) {
                c.clear(x, F + 3, Z1, x, F + 3, Z1); // crumbled spot
            }
        }
    }

    /**
     * This must run after bleachers: it clears the bleacher blocks above each step and fills below
     * them with stone bricks.
     */
    private static void stairs(Canvas c) {
        // stairs at x 164-166 rising northward from the floor to y=18 at the north edge
        for (int i = 0; i < 6; i++) {
            int z = Z1 + i;
            // When i=0 the step is at z=Z1, y=F+6=18, so it matches the catwalk deck height. Each
            // step after that drops one block southward, down to y=13 at z=84.
            int y = F + 6 - i;
            for (int x = 164; x <= 166; x++) {
                c.clear(x, y + 1, z, x, y + 3, z);
                // The lowest step sits at F+1 and has nothing beneath it to fill, so the fill
                // would have an inverted range.
                if (y - 1 >= F + 1) {
                    c.fill(x, F + 1, z, x, y - 1, z, B.STONE_BRICKS); // solid support under each step
                }
                c.set(x, y, z, B.stairs(Blocks.f_50194_, Direction.NORTH, false));
            }
        }
    }

    // ---- Fight ring: circular floor around the centre, a ring of pillars ----
    private static void arena(Canvas c) {
        // This box covers CX±15 and CZ-15..CZ+13, so with radius 15 the disc is clipped one row
        // short at the south side (z=108 is the fence line).
        for (int x = 119; x <= 149; x++) {
            for (int z = 79; z <= 107; z++) {
                int dx = x - CX, dz = z - CZ;
                int d2 = dx * dx + dz * dz;
                // 225 is 15 squared; the bands at 6, 25, 100 and 144 give rings at roughly radius
                // 2.4, 5, 10 and 12.
                if (d2 <= 225) {
                    int r = c.hl(x, F, z, 1540) % 100;
                    BlockState s;
                    if (d2 <= 6) s = B.RED;                                  // spot circle
                    else if (d2 <= 25) s = r < 50 ? B.BLACK : B.GRAY;        // second ring: scuffed
                    else if (d2 <= 100) s = r < 55 ? B.POL_ANDESITE : (r < 85 ? B.GRAY : B.BLACK);
                    else if (d2 <= 144) s = r < 60 ? B.LGRAY : B.POL_ANDESITE;
                    else s = r < 50 ? B.GRAY : B.ANDESITE;
                    c.set(x, F, z, s);
                }
            }
        }
        // Pillars sit near the ring edge. For example, (118,94) is 16 west of the centre, so it is
        // just outside the painted disc.
        int[][] pil = {{118, 94}, {150, 94}, {134, 83}, {123, 84}, {145, 84}, {123, 104}, {145, 104}};
        for (int[] p : pil) {
            c.fillPale(p[0], F + 1, p[1], p[0], F + 6, p[1], 1541); // pillar
            c.set(p[0], F + 7, p[1], B.LGRAY);
            c.set(p[0], F + 8, p[1], B.of(Blocks.f_50681_));
            // These steps are placed at x±1 from the pillar and face away from it on both sides.
            c.set(p[0] + 1, F + 1, p[1], B.stairs(Blocks.f_50194_, Direction.WEST, false));
            c.set(p[0] - 1, F + 1, p[1], B.stairs(Blocks.f_50194_, Direction.EAST, false));
        }
        // debris scattered around the centre of the ring
        for (int x = 128; x <= 140; x++) {
            for (int z = 88; z <= 100; z++) {
                int r = c.hl(x, F + 1, z, 1542) % 100;
                int d2 = (x - CX) * (x - CX) + (z - CZ) * (z - CZ);
                // Debris stays within about radius 5.5 of the centre, so the kingpin's tile at
                // d2=0 can also receive a block.
                if (d2 <= 30) {
                    if (r < 18) c.set(x, F + 1, z, B.RED_CARPET);
                    else if (r < 22) c.set(x, F + 1, z, B.of(Blocks.f_50453_));
                    else if (r < 24) c.set(x, F + 1, z, B.CHAIN);
                }
            }
        }
    }

    // ---- Weights corner in the south-west: bars, racks, bench, stash ----
    private static void weights(Canvas c) {
        int y = F + 1;
        for (int i = 0; i < 4; i++) { // dip/pull bars
            // Bars sit at x 104, 108, 112 and 116, four apart, so their ±1 frames never touch one
            // another.
            int x = 104 + 4 * i;
            int z = Z2 - 6;
            c.set(x, y, z, B.slab(Blocks.f_50413_, true));
            c.set(x, y, z + 1, B.slab(Blocks.f_50413_, true));
            c.set(x - 1, y, z, B.of(Blocks.f_50075_));
            c.set(x + 1, y, z, B.of(Blocks.f_50075_));
            c.fill(x - 1, y + 1, z, x + 1, y + 1, z, B.BARS);
        }
        c.set(105, y, Z1 + 26, B.of(Blocks.f_50075_)); // barbell rack
        c.set(106, y, Z1 + 26, B.of(Blocks.f_50075_));
        c.set(105, y + 1, Z1 + 26, B.of(Blocks.f_50075_));
        c.set(100, y, Z2 - 2, B.of(Blocks.f_50322_));    // bench
        c.set(100, y, Z1 + 21, B.of(Blocks.f_50623_)); // kettlebell rack
        c.chest(100, y, Z1 + 25, Direction.EAST, "stash");
    }

    // ---- The dais: two wooden steps against the south fence, throne on top ----
    private static void dais(Canvas c) {
        int y = F + 1;
        // two broad steps in dark and spruce
        c.fillMix(126, y, Z2 - 4, 142, y, Z2 - 1, 1550, B.DARK_OAK, 60, B.SPRUCE);
        c.fillMix(128, y + 1, Z2 - 3, 140, y + 1, Z2 - 1, 1551, B.DARK_OAK, 60, B.SPRUCE);
        for (int x = 126; x <= 142; x++) {
            c.set(x, y, Z2 - 5, B.stairs(Blocks.f_50373_, Direction.SOUTH, false));
        }
        for (int x = 128; x <= 140; x++) {
            c.set(x, y + 1, Z2 - 4, B.stairs(Blocks.f_50373_, Direction.SOUTH, false));
        }
        // the throne: stair seat, log sides, back
        c.set(CX, y + 2, Z2 - 1, B.stairs(Blocks.f_50373_, Direction.SOUTH, false));
        c.fill(CX - 1, y + 2, Z2 - 1, CX - 1, y + 3, Z2 - 1, B.DARK_OAK_LOG);
        c.fill(CX + 1, y + 2, Z2 - 1, CX + 1, y + 3, Z2 - 1, B.DARK_OAK_LOG);
        c.set(CX, y + 3, Z2 - 1, B.DARK_OAK);
        c.set(CX, y + 2, Z2 - 2, B.RED_CARPET);
        c.chest(CX - 5, y + 2, Z2 - 2, Direction.NORTH, "stash"); // stashes either side of the throne
        c.chest(CX + 5, y + 2, Z2 - 2, Direction.NORTH, "stash");
        c.set(CX - 4, y + 2, Z2 - 3, B.candles(Blocks.f_152482_, 3, false));
        c.set(CX + 4, y + 2, Z2 - 3, B.candles(Blocks.f_152482_, 3, false));
        c.set(CX - 6, y + 2, Z2 - 1, B.of(Blocks.f_50682_));
        c.set(CX + 6, y + 2, Z2 - 1, B.of(Blocks.f_50682_));
    }

    // ---- Catwalk: deck at y=18 along the south fence ----
    private static void catwalk(Canvas c) {
        int y = F + 6;
        for (int x = X1 + 2; x < X2; x++) {
            c.fillMix(x, y, Z2 - 2, x, y, Z2 - 1, 1560, B.LGRAY, 60, B.POL_ANDESITE);
            // x%12==2 puts posts at 98, 110, 122…; with x starting at X1+2, the first post is at
            // 110. None stands at CX, in front of the throne.
            if (x % 12 == 2 && x != CX) c.fill(x, F + 1, Z2 - 2, x, y - 1, Z2 - 2, B.LGRAY); // posts
            // A hash value of 0 mod 14 leaves out about one rail block in fourteen.
            if (c.hl(x, y, 0, 1561) % 14 != 0) c.set(x, y + 1, Z2 - 3, B.BARS); // gaps in the rail
        }
        c.clear(106, y, Z2 - 2, 107, y, Z2 - 1);        // gap in the deck
        // ladder up at the west end
        for (int yy = F + 1; yy <= y + 1; yy++) c.set(X1 + 1, yy, Z2 - 1, B.ladder(Direction.NORTH));
        c.set(X1 + 1, y, Z2 - 1, B.ladder(Direction.NORTH));
    }

    // ---- People: kingpin in the ring, prisoners and guards, bodies ----
    private static void people(Canvas c) {
        int y = F + 1;
        c.mob("kingpin", CX, y, CZ, 77);              // at the ring centre
        int[][] p = {{110, 90}, {116, 98}, {124, 88}, {128, 100}, {142, 98}, {146, 90}, {152, 96}, {106, 102},
                {138, 86}, {120, 94}};
        for (int i = 0; i < p.length; i++) {
            // Every third person, at indexes 2, 5 and 8, is a guard. Seeds step by 37 so each one
            // differs.
            c.mob(i % 3 == 2 ? "rogue_guard" : "prisoner", p[i][0], y, p[i][1], 1600 + i * 37);
        }
        c.bodyLying(122, y, 92, 80.0F, 0, 1611);
        c.bodyLying(144, y, 100, 200.0F, 1, 1612);
        c.bodyLying(108, y, 95, 15.0F, 0, 1613);
        c.bodySitting(100, y, 94, Direction.WEST, 1614);
        c.bodySitting(169, y, 90, Direction.EAST, 1615);
        c.bodySitting(130, y, 82, Direction.NORTH, 1616);
        // F+7 stands on the catwalk deck at F+6; z 106 and 107 are the two deck rows, Z2-2 and
        // Z2-1.
        c.bodyLying(118, F + 7, 107, 90.0F, 0, 1617);         // up on the catwalk
        c.bodyLying(150, F + 7, 106, 270.0F, 1, 1618);
    }

    private Yard() {}
}
