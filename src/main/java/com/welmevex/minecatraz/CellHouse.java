package com.welmevex.minecatraz;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;

/**
 * The cell house: a 106 by 53 hall with three tiers of cell rows, a library along the
 * south wall, stair vestibules at both ends, lighting, dressing and its population.
 * Positions inside the house are given in house-local coordinates through x() and z().
 */
final class CellHouse {

    /**
     * The house occupies world x X0..X0+L-1 and z Z0..Z0+W-1; the floor sits at FL and the roof
     * slab at ROOF, so the walls are 18 blocks tall.
     */
    static final int X0 = 68, Z0 = 24;
    static final int L = 106, W = 53;
    static final int FL = 18, ROOF = 36;

    /**
     * House-local to world: x(0) is X0, so x(106) would be one past the east wall.
     */
    private static int x(int hx) { return X0 + hx; }
    private static int z(int hz) { return Z0 + hz; }

    // cell rows: [house-z of the corridor-side front, depth sign into the cell, kind]
    //  0 = storage cell
    //  1, 2 = bunk cell
    //  3 = door cell; on tier 0 from the ninth cell on, the hole
    private static final int[][] ROWS = {
            {6, -1, 0}, {12, +1, 1}, {22, -1, 1},
            {30, +1, 2}, {40, -1, 2}, {46, +1, 3},
    };

    // corridor spans between rows
    private static final int[][] SPANS = {{2, 8}, {10, 24}, {28, 42}, {44, 50}};

    // walkway strips: two adjacent house-z rows, and the row the railing runs along
    private static final int[][] STRIPS = {
            {7, 8, 8}, {10, 11, 10}, {23, 24, 24}, {28, 29, 28}, {41, 42, 42}, {44, 45, 44},
    };

    static void draw(Canvas c) {
        // Skips the whole house when the canvas doesn't overlap it; the box is padded by two
        // blocks on each side and four on the south so that pieces set just outside the walls are
        // still drawn.
        if (!c.hits(X0 - 2, Z0 - 2, X0 + L + 2, Z0 + W + 4)) return;
        shell(c);
        blocks(c);
        library(c);
        vestibules(c);
        lights(c);
        dressing(c);
        population(c);
    }

    // ─── the shell ───

    private static void shell(Canvas c) {
        // floor, the two-thick outer walls and the hollow interior
        c.fillTile(X0, FL, Z0, X0 + L - 1, Z0 + W - 1, 11);
        // The walls rise from FL+1 to ROOF inclusive and overlap at the corners; clear() below
        // hollows out only the inside, leaving every wall two blocks thick.
        c.fillPale(X0, FL + 1, Z0, X0 + L - 1, ROOF, Z0 + 1, 21);
        c.fillPale(X0, FL + 1, Z0 + W - 2, X0 + L - 1, ROOF, Z0 + W - 1, 22);
        c.fillPale(X0, FL + 1, Z0, X0 + 1, ROOF, Z0 + W - 1, 23);
        c.fillPale(X0 + L - 2, FL + 1, Z0, X0 + L - 1, ROOF, Z0 + W - 1, 24);
        c.clear(X0 + 2, FL + 1, Z0 + 2, X0 + L - 3, ROOF - 1, Z0 + W - 3);

        // roof and rim
        c.fillMix(X0, ROOF, Z0, X0 + L - 1, ROOF, Z0 + W - 1, 25,
                B.LGRAY, 70, B.GRAY);
        // The rim is one block above the roof along the outermost ring only, so it adds a parapet
        // without covering the skylights.
        c.fillPale(X0, ROOF + 1, Z0, X0 + L - 1, ROOF + 1, Z0, 26);
        c.fillPale(X0, ROOF + 1, Z0 + W - 1, X0 + L - 1, ROOF + 1, Z0 + W - 1, 27);
        c.fillPale(X0, ROOF + 1, Z0, X0, ROOF + 1, Z0 + W - 1, 28);
        c.fillPale(X0 + L - 1, ROOF + 1, Z0, X0 + L - 1, ROOF + 1, Z0 + W - 1, 29);
        c.fill(X0, FL + 5, Z0, X0 + L - 1, FL + 5, Z0, B.LGRAY);
        c.fill(X0, FL + 5, Z0 + W - 1, X0 + L - 1, FL + 5, Z0 + W - 1, B.LGRAY);
        c.fill(X0 + L - 1, FL + 5, Z0, X0 + L - 1, FL + 5, Z0 + W - 1, B.LGRAY);
        c.fill(X0, FL + 5, Z0, X0, FL + 5, Z0 + W - 1, B.LGRAY);

        // barred windows in the long walls
        for (int hx = 6; hx < L - 6; hx += 5) {
            // Each window is two columns wide; with a step of 5 there is a three-block pier
            // between windows, from hx 6 up to hx 100.
            for (int dx = 0; dx < 2; dx++) {
                for (int dy = 0; dy < 4; dy++) {
                    int ly = FL + 13 + dy;
                    // The hash is taken per block, so a window can be only partly walled up;
                    // roughly one block in nine keeps the plain wall.
                    if (c.hl(x(hx + dx), ly, 1, 31) % 9 == 0) continue;   // a few stay walled up
                    c.set(x(hx + dx), ly, Z0, B.PANE);
                    c.set(x(hx + dx), ly, Z0 + 1, B.BARS);
                    c.set(x(hx + dx), ly, Z0 + W - 1, B.PANE);
                    c.set(x(hx + dx), ly, Z0 + W - 2, B.BARS);
                }
            }
        }
        // and in the end walls
        for (int hz = 5; hz < W - 5; hz += 6) {
            for (int dz = 0; dz < 3; dz++) {
                for (int ly = FL + 7; ly <= FL + 16; ly++) {
                    if (c.hl(1, ly, z(hz + dz), 32) % 8 == 0) continue;
                    c.set(X0, ly, z(hz + dz), B.PANE);
                    c.set(X0 + 1, ly, z(hz + dz), B.BARS);
                    c.set(X0 + L - 1, ly, z(hz + dz), B.PANE);
                    c.set(X0 + L - 2, ly, z(hz + dz), B.BARS);
                }
            }
        }
        // gates through both end walls
        c.clear(X0, FL + 1, z(24), X0 + 1, FL + 4, z(28));
        // Both end gates span house-z 24..28, which lines them up with the centre corridor and the
        // centre skylight strip.
        c.clear(X0 + L - 2, FL + 1, z(24), X0 + L - 1, FL + 4, z(28));
        // a gate through the south wall
        c.clear(x(96), FL + 1, Z0 + W - 2, x(98), FL + 4, Z0 + W - 1);

        // roof glass: the skylight field, plain panes with grey ribs
        for (int hx = 14; hx <= L - 13; hx++) {
            // Within each period of 8 columns, offsets 6 and 7 become a two-wide grey rib and
            // offsets 0 to 5 are glass. Columns 14..93 are glass, for example, and 20..21 are
            // ribs.
            boolean rib = ((hx - 14) % 8) >= 6;
            var g = rib ? B.GRAY : B.BLUE_GLASS;
            c.fill(x(hx), ROOF, z(8), x(hx), ROOF, z(10), g);
            c.fill(x(hx), ROOF, z(24), x(hx), ROOF, z(28), g);
            c.fill(x(hx), ROOF, z(42), x(hx), ROOF, z(44), g);
        }
        // These roof patches over the vestibules are glazed whole first; the loop below then
        // paints a rib every fourth z, at 18, 22, ... 34.
        c.fill(x(3), ROOF, z(18), x(9), ROOF, z(34), B.BLUE_GLASS);
        c.fill(x(97), ROOF, z(18), x(102), ROOF, z(34), B.BLUE_GLASS);
        for (int hz = 18; hz <= 34; hz += 4) {
            c.fill(x(3), ROOF, z(hz), x(9), ROOF, z(hz), B.GRAY);
            c.fill(x(97), ROOF, z(hz), x(102), ROOF, z(hz), B.GRAY);
        }
    }

    // ─── the three tiers: floors, walkways, cell rows ───

    private static void blocks(Canvas c) {
        for (int tier = 0; tier < 3; tier++) {
            // Each tier is four blocks tall: floors at FL, FL+4 and FL+8, with a cell's air from
            // yf+1 to yf+3.
            int yf = FL + tier * 4;

            // upper-tier floors over the corridor spans
            for (int[] sp : SPANS) {
                // Tier 0 uses the shell floor, so only the upper tiers get a floor slab. The spans
                // stop at house-x W+42 = 95, just inside the east vestibule, which begins at 96.
                if (tier > 0) {
                    c.fillMix(x(11), yf, z(sp[0]), x(W + 42), yf, z(sp[1]), 41 + tier,
                            B.LGRAY, 60, B.POL_ANDESITE);
                }
            }

            // walkway edges: a red strip with a bar railing, capped at both ends
            if (tier > 0) {
                for (int[] st : STRIPS) {
                    // The railing row st[2] is the strip's outer edge. Bars go one block above the
                    // walkway, with grey caps at both ends.
                    c.fill(x(11), yf, z(st[2]), x(W + 42), yf, z(st[2]), B.RED);
                    c.fill(x(11), yf + 1, z(st[2]), x(W + 42), yf + 1, z(st[2]), B.BARS);
                    c.fill(x(11), yf + 1, z(st[2]), x(11), yf + 1, z(st[2]), B.GRAY);
                    c.fill(x(W + 42), yf + 1, z(st[2]), x(W + 42), yf + 1, z(st[2]), B.GRAY);
                }
            }

            // back walls between facing cell rows
            c.fillPale(x(11), yf + 1, z(17), x(W + 42), yf + 3, z(17), 51 + tier);
            c.fillPale(x(11), yf + 1, z(35), x(W + 42), yf + 3, z(35), 55 + tier);

            // dividers + cells
            for (int row = 0; row < ROWS.length; row++) {
                int zf = ROWS[row][0], dz = ROWS[row][1];
                // za..zb covers the front row and four rows into the cell. For {12,+1}, for
                // example, it is 12..16, which stops just short of the back wall at 17.
                int za = Math.min(zf, zf + dz * 4), zb = Math.max(zf, zf + dz * 4);
                // dividers between the cells
                for (int k = 0; k <= 28; k++) {
                    // 29 dividers at hx 11, 14, ... 95 bound 28 cells, each two blocks wide.
                    int hx = 11 + k * 3;
                    // Dividers past hx W (53) are skipped on the door row; cell() is likewise
                    // limited to k < 14, and 12+13*3 = 51 is the last cell that still fits.
                    if (ROWS[row][2] == 3 && hx > W) continue;          // the library takes the rest of the door row
                    c.fillPale(x(hx), yf + 1, z(za), x(hx), yf + 3, z(zb), 61 + tier + row);
                }
                // the cells between the dividers
                for (int k = 0; k < 28; k++) {
                    if (ROWS[row][2] == 3 && k >= 14) continue;
                    cell(c, row, tier, k, yf);
                }
            }
        }
        // a ceiling slab over each cell row
        for (int[] row : ROWS) {
            int zf = row[0], dz = row[1];
            // The ceiling covers five rows, one more than a cell's depth, so it also roofs the
            // corridor-side walkway row. It is clamped to 2..50 so it never reaches into the
            // walls.
            int za = Math.max(2, Math.min(zf, zf + dz * 5));
            int zb = Math.min(50, Math.max(zf, zf + dz * 5));
            c.fillMix(x(11), FL + 12, z(za), x(W + 42), FL + 12, z(zb), 71,
                    B.LGRAY, 60, B.GRAY);
        }
    }

    /** One cell: front wall, furnishing and sometimes an occupant. */
    private static void cell(Canvas c, int row, int tier, int k, int yf) {
        int zf = ROWS[row][0], dz = ROWS[row][1], kind = ROWS[row][2];
        int hx0 = 12 + k * 3;                                 // cell interior x0; the shared divider is hx0-1
        // Two independent hash streams (salts 5 and 9) pick the features, so, for example, whether
        // a cell is shut doesn't decide which side its bed is on.
        int hv = c.hl(x(hx0), yf, z(zf), 5) % 100;
        int hv2 = c.hl(x(hx0), yf, z(zf), 9) % 100;
        int lx0 = x(hx0), lx1 = x(hx0 + 1), lzf = z(zf);       // corridor-wall position
        Direction toCorridor = dz > 0 ? Direction.NORTH : Direction.SOUTH;
        // in[0..3] are the four interior rows, counted from the front; in[3] is the one against
        // the back wall.
        int[] in = {z(zf + dz), z(zf + dz * 2), z(zf + dz * 3), z(zf + dz * 4)};

        if (kind == 3) {
            // the door cell: a solid front with a door; from the ninth cell on tier 0, the hole
            boolean hole = tier == 0 && k >= 8;
            // The door cell's front is solid grey and the door fills the left column. Above the
            // door is grey where it is the hole, and bars elsewhere.
            c.fill(lx0, yf + 1, lzf, lx1, yf + 3, lzf, B.GRAY);
            boolean open = hv < 22;
            c.set(lx0, yf + 1, lzf, B.door(Blocks.f_50166_, toCorridor, false, open, false));
            c.set(lx0, yf + 2, lzf, B.door(Blocks.f_50166_, toCorridor, true, open, false));
            c.set(lx0, yf + 3, lzf, hole ? B.GRAY : B.BARS);
            // z(zf - dz) is one row outside the front, on the corridor side, so the button faces
            // the walkway.
            c.set(lx1, yf + 2, z(zf - dz), B.button(Blocks.f_50124_, toCorridor));   // corridor-side button
            c.set(lx1, yf + 2, lzf, B.GRAY);
            c.set(lx1, yf + 1, in[3], B.CAULDRON);
            if (!hole && hv2 % 2 == 0) {
                Direction head = (dz > 0) ? Direction.SOUTH : Direction.NORTH;
                c.set(lx0, yf + 1, in[2], B.bed(Blocks.f_50021_, head, false));
                c.set(lx0, yf + 1, in[3], B.bed(Blocks.f_50021_, head, true));
            }
            if (hole) {
                for (int i = 0; i < 4; i++) {            // cobwebs under the ceiling
                    if (c.hl(lx0, yf, in[i], 81) % 3 == 0) c.set(lx0 + (i & 1), yf + 3, in[i], B.COBWEB);
                }
            }
            if (hv % 20 == 3) c.mob("captive_prisoner", lx1, yf + 1, in[1], hv2);
            return;
        }

        // a few bunk cells stay shut, most of those with a captive inside
        boolean closed = kind != 0 && hv < 6;
        boolean captive = closed && hv2 < 70;

        // front bars; unless the cell is shut, one column is left open as the doorway
        c.fill(lx0, yf + 1, lzf, lx1, yf + 3, lzf, B.BARS);
        // Removing the left column leaves a one-wide doorway; a shut cell keeps both columns
        // barred.
        if (!closed) c.fill(lx0, yf + 1, lzf, lx0, yf + 3, lzf, B.AIR);

        if (kind == 0) {              // storage cell: barrels and cobwebs
            if (hv2 < 55) c.barrel(lx1, yf + 1, in[3], toCorridor.m_122424_(), "cell");
            if (hv2 % 3 == 0) c.set(lx0, yf + 1, in[3], B.barrel(Direction.UP));
            if (hv % 4 == 0) c.set(lx0, yf + 3, in[3], B.COBWEB);
            return;
        }

        // bunk cells: a bed (or floor bedding, or just cobweb) on one side, a cauldron on
        // the other, sometimes a chest
        int side = hv2 & 1;
        int bedX = (side == 0) ? lx0 : lx1, otherX = (side == 0) ? lx1 : lx0;
        Direction head = (dz > 0) ? Direction.SOUTH : Direction.NORTH;
        // ~70% of bunk cells have a bed
        int wreck = c.hl(lx0, yf, lzf, 12) % 100;
        if (wreck < 70) {
            c.set(bedX, yf + 1, in[2], B.bed(wreck % 2 == 0 ? Blocks.f_50022_ : Blocks.f_50021_, head, false));
            c.set(bedX, yf + 1, in[3], B.bed(wreck % 2 == 0 ? Blocks.f_50022_ : Blocks.f_50021_, head, true));
        } else if (wreck < 82) {
            c.set(bedX, yf + 1, in[3], B.GRAY_CARPET);       // slept on the floor
        } else {
            c.set(bedX, yf + 3, in[2], B.COBWEB);            // nobody's been in here a while
        }
        c.set(otherX, yf + 1, in[3], wreck % 5 == 0 ? B.AIR : B.CAULDRON);
        if (wreck % 7 == 1) c.set(otherX, yf + 1, in[2], B.of(Blocks.f_50405_));
        // A captive stands on in[1] next to otherX, where the chest would go, so the two never
        // appear together.
        if (c.hl(lx0, yf, lzf, 13) % 12 == 0 && !captive) c.chest(otherX, yf + 1, in[1], toCorridor, "cell");
        if (captive) c.mob("captive_prisoner", otherX, yf + 1, in[1], hv2);
    }

    // ─── the library: along the south wall, on all three tiers ───

    private static void library(Canvas c) {
        for (int tier = 0; tier < 3; tier++) {
            int yf = FL + tier * 4;
            int hx1 = W, hx2 = W + 42;
            // The library's front wall is at house-z 46 (W-7), the same row as the door-cell
            // fronts, and runs between end walls at hx 53 and 95.
            int zw = z(W - 7);
            // end walls
            c.fillPale(x(hx1), yf + 1, zw, x(hx1), yf + 3, z(W - 3), 91);
            c.fillPale(x(hx2), yf + 1, zw, x(hx2), yf + 3, z(W - 3), 92);
            for (int hx = hx1 + 1; hx < hx2; hx++) {
                // In each period of 8 columns, offsets 2 to 5 are a two-high arched opening; the
                // top block stays as a lintel.
                boolean arch = (hx - hx1) % 8 >= 2 && (hx - hx1) % 8 <= 5;
                if (tier == 0) {                       // ground floor: solid wall with the arches
                    c.fillPale(x(hx), yf + 1, zw, x(hx), yf + 3, zw, 93);
                    if (arch) c.fill(x(hx), yf + 1, zw, x(hx), yf + 2, zw, B.AIR);
                } else {                                // upper tiers: bars with the arches
                    c.fill(x(hx), yf + 1, zw, x(hx), yf + 3, zw, B.BARS);
                    if (arch) c.fill(x(hx), yf + 1, zw, x(hx), yf + 2, zw, B.AIR);
                }
            }
            // desks in every eighth column, shelving in the rest
            for (int hx = hx1 + 1; hx < hx2; hx++) {
                // Offset 4 is the middle of an arch, so each desk and chair sits directly in line
                // with an opening.
                if ((hx - hx1) % 8 == 4) {
                    c.set(x(hx), yf + 1, z(W - 4), B.of(Blocks.f_50132_));   // a desk
                    c.set(x(hx), yf + 2, z(W - 4), B.of(Blocks.f_50167_));
                    c.set(x(hx), yf + 1, z(W - 4) - 1, B.stairs(Blocks.f_50086_, Direction.NORTH, false)); // chair
                    continue;
                }
                int hv = c.hl(x(hx), yf, W - 3, 94) % 10;
                // the shelf against the wall, with gaps
                c.set(x(hx), yf + 1, z(W - 3), hv < 8 ? B.of(Blocks.f_50078_) : B.AIR);
                c.set(x(hx), yf + 2, z(W - 3), hv < 7 ? B.of(Blocks.f_50078_) : B.AIR);
                // The top shelf slot gets a different block instead of air, so the shelf line is
                // never left open at the top.
                c.set(x(hx), yf + 3, z(W - 3), hv < 5 ? B.of(Blocks.f_50078_) : B.of(Blocks.f_50033_));
                // a short stack out from the wall, once per eight columns
                if ((hx - hx1) % 8 == 7) {
                    c.set(x(hx), yf + 1, z(W - 5), B.of(Blocks.f_50078_));
                    c.set(x(hx), yf + 2, z(W - 5), B.of(Blocks.f_50078_));
                }
            }
            if (tier == 0) {                            // the ground floor's chest and readers
                c.chest(x(hx1 + 20), yf + 1, z(W - 4), Direction.NORTH, "library");
                c.mob("prisoner", x(hx1 + 12), yf + 1, z(W - 5), 5);
                c.mob("rogue_guard", x(hx1 + 28), yf + 1, z(W - 5), 6);
                c.bodySitting(x(hx1 + 35), yf + 1, z(W - 4), Direction.SOUTH, 71);
            }
        }
    }

    // ─── the vestibules: stair halls at both ends ───

    private static void vestibules(Canvas c) {
        // floors of both vestibules on the two upper tiers
        for (int t = 1; t <= 2; t++) {
            int yf = FL + t * 4;
            c.fillMix(x(96), yf, z(2), x(103), yf, z(W - 3), 101 + t,
                    B.LGRAY, 60, B.POL_ANDESITE);   // east vestibule
            c.fillMix(x(2), yf, z(2), x(10), yf, z(W - 3), 103 + t,
                    B.LGRAY, 60, B.POL_ANDESITE);   // west vestibule
            // railing at the inner edge, across the corridor ends
            for (int hz : new int[]{8, 9, 10, 24, 25, 26, 27, 28, 42, 43, 44}) {
                c.set(x(96), yf + 1, z(hz), B.BARS);
                c.set(x(10), yf + 1, z(hz), B.BARS);
            }
        }
        flights(c, 98, 101);       // east end: tier 0 -> 1 -> 2
        flights(c, 4, 7);          // west end: tier 0 -> 1 -> 2
        // stair steps along the west side of the ground floor
        for (int hz = 8; hz <= 44; hz += 12) {
            // These steps are placed at hz 8, 20, 32 and 44 and their neighbouring rows.
            c.set(x(3), FL + 1, z(hz), B.stairs(Blocks.f_50269_, Direction.EAST, false));
            c.set(x(3), FL + 1, z(hz + 1), B.stairs(Blocks.f_50269_, Direction.EAST, false));
        }
    }

    // ─── lighting ───

    private static void lights(Canvas c) {
        // lanterns along the walkway strips, on all three levels
        for (int[] st : STRIPS) {
            // hx runs 14, 20, ... 92. The first-tier lantern is offset by 3, so the lights are
            // staggered between levels.
            for (int hx = 14; hx <= W + 40; hx += 6) {
                int row = st[2];
                c.set(x(hx), FL + 3, z(row), B.hanging(Blocks.f_50682_));
                c.set(x(hx + 3), FL + 7, z(row), B.hanging(Blocks.f_50681_));
                c.set(x(hx), FL + 10, z(row), B.of(Blocks.f_50681_));
            }
        }
        // lamp posts down the ground-floor corridors
        for (int hx = 14; hx <= W + 40; hx += 8) {
            for (int hz : new int[]{9, 26, 43}) {
                c.fill(x(hx), FL + 1, z(hz), x(hx), FL + 2, z(hz), B.BARS);
                c.set(x(hx), FL + 3, z(hz), B.of(Blocks.f_50681_));
            }
        }
        // the vestibules, ground floor and first tier
        for (int hz = 8; hz <= 44; hz += 12) {
            for (int hx : new int[]{5, 100}) {
                // The west flight's third step stands at hx 5, hz 20, so no lantern goes there.
                if (hx != 5 || hz != 20) c.set(x(hx), FL + 3, z(hz), B.hanging(Blocks.f_50681_));
                c.set(x(hx), FL + 7, z(hz + 4), B.hanging(Blocks.f_50681_));
            }
        }
        // lanterns on chains hanging from the roof over the corridors
        for (int hx = 20; hx <= W + 37; hx += 14) {
            for (int hz : new int[]{9, 26, 43}) {
                c.fill(x(hx), FL + 15, z(hz), x(hx), FL + 17, z(hz), B.CHAIN);
                c.set(x(hx), FL + 14, z(hz), B.hanging(Blocks.f_50682_));
            }
        }
    }

    /** Two straight flights: ground floor to tier 1 at xa heading +z, then tier 1 to
     *  tier 2 at xb heading -z, each through a 2-wide hole in the floor above. */
    private static void flights(Canvas c, int xa, int xb) {
        int yf1 = FL + 4, yf2 = FL + 8;
        // The hole is cut where the top stair step (at z 21) comes out one block higher, so a
        // player can walk up through the floor.
        c.fill(x(xa), yf1, z(18), x(xa + 1), yf1, z(20), B.AIR);        // 2-wide hole, tier1
        for (int i = 0; i < 4; i++) {                                   // up toward +z
            int y = FL + 1 + i;
            for (int dx = 0; dx < 2; dx++) {
                // pillar below
                for (int s = FL + 1; s < y; s++) c.set(x(xa + dx), s, z(18 + i), B.STONE_BRICKS);
                c.set(x(xa + dx), y, z(18 + i), B.stairs(Blocks.f_50194_, Direction.SOUTH, false));
            }
        }
        c.fill(x(xb), yf2, z(29), x(xb + 1), yf2, z(31), B.AIR);        // 2-wide hole, tier2
        for (int i = 0; i < 4; i++) {                                   // up toward -z
            int y = yf1 + 1 + i;
            for (int dx = 0; dx < 2; dx++) {
                for (int s = yf1 + 1; s < y; s++) c.set(x(xb + dx), s, z(31 - i), B.STONE_BRICKS);
                c.set(x(xb + dx), y, z(31 - i), B.stairs(Blocks.f_50194_, Direction.NORTH, false));
            }
        }
    }

    // ─── dressing: litter on the corridor floors, cobwebs under the roof ───

    private static void dressing(Canvas c) {
        // scattered carpet and litter along the ground-floor corridors
        for (int hz : new int[]{9, 26, 43}) {
            // Corridor half-widths: z 23..29 in the centre and one block either side of 9 and 43.
            int half = (hz == 26) ? 3 : 1;      // the centre corridor is wider
            for (int hx = 12; hx <= W + 41; hx++) {
                for (int dz = -half; dz <= half; dz++) {
                    int hv = c.hl(x(hx), FL, z(hz + dz), 201) % 1000;
                    // Hash out of 1000: about 3.9% of corridor blocks get litter. The band from 14
                    // to 25 replaces the floor block itself at FL; the rest are placed on top at
                    // FL+1.
                    var s = (hv < 14) ? B.RED_CARPET : (hv < 26) ? B.of(Blocks.f_49994_) :
                            (hv < 30) ? B.BROWN_CARPET : (hv < 36) ? B.GRAY_CARPET :
                            (hv < 39) ? B.of(Blocks.f_50183_) : null;
                    if (s != null) {
                        if (s.m_60713_(Blocks.f_50183_)) c.set(x(hx), FL + 1, z(hz + dz), s);
                        else if (s.m_60713_(Blocks.f_49994_)) c.set(x(hx), FL, z(hz + dz), s);
                        else c.set(x(hx), FL + 1, z(hz + dz), s);   // overlays on the floor
                    }
                }
            }
        }
        // cobwebs under the roof along the long walls
        for (int hx = 12; hx <= W + 41; hx++) {
            for (int hz : new int[]{2, W - 3}) {
                int hv = c.hl(x(hx), 0, z(hz), 202) % 100;
                // Only about 6% of blocks get a cobweb. They hang one to three below the roof, one
                // row in from the inner wall face.
                if (hv < 6) c.set(x(hx), ROOF - 1 - hv % 3, z(hz == 2 ? 3 : W - 4), B.COBWEB);
            }
        }
    }

    // ─── the population ───

    private static String kind(Canvas c, int hx, int hz, int k) {
        // About 70% become prisoners and the rest rogue guards; the salt k keeps each group
        // independent.
        int r = c.hl(hx, 0, hz, k) % 10;
        return r < 7 ? "prisoner" : "rogue_guard";
    }

    private static void population(Canvas c) {
        // n*77 gives every mob its own seed argument in placement order, so adding a mob in the
        // middle shifts the seeds of all later ones.
        int n = 0;
        // the centre corridor, each one a step off the middle line
        for (int hx = 19; hx <= 83; hx += 16) {
            // gz is -1, 0 or +1, putting each centre-corridor mob on z 25, 26 or 27.
            int gz = c.hl(hx, 2, 1, 7) % 3 - 1;
            c.mob(kind(c, hx, 26, 301), x(hx), FL + 1, z(26 + gz), n++ * 77);
        }
        // the two outer corridors
        for (int hx = 19; hx <= 79; hx += 20) c.mob(kind(c, hx, 9, 302), x(hx), FL + 1, z(9), n++ * 77);
        for (int hx = 27; hx <= 87; hx += 20) c.mob(kind(c, hx, 43, 303), x(hx), FL + 1, z(43), n++ * 77);
        // the first tier
        for (int hx = 25; hx <= 85; hx += 30) {
            c.mob(kind(c, hx, 24, 304), x(hx), FL + 5, z(23), n++ * 77);
            c.mob(kind(c, hx, 10, 305), x(hx + 7), FL + 5, z(11), n++ * 77);
            c.mob(kind(c, hx, 42, 306), x(hx + 3), FL + 5, z(41), n++ * 77);
        }
        // the second tier
        c.mob("prisoner", x(40), FL + 9, z(29), n++ * 77);
        c.mob("rogue_guard", x(70), FL + 9, z(7), n++ * 77);
        c.mob("prisoner", x(60), FL + 9, z(45), n++ * 77);
        c.mob("prisoner", x(6), FL + 1, z(14), n++ * 77);                // west vestibule
        c.mob("rogue_guard", x(6), FL + 1, z(38), n++ * 77);             // ditto
        c.mob("prisoner", x(100), FL + 1, z(40), n++ * 77);
        c.mob("prisoner", x(100), FL + 5, z(12), n++ * 77);              // on the way up
        // bodies
        int s = 0;
        for (int hx = 20; hx <= 90; hx += 14) {
            c.bodySitting(x(hx + 3), FL + 1, z(23), Direction.NORTH, ++s);
            c.bodySitting(x(hx + 6), FL + 1, z(29), Direction.SOUTH, ++s);
        }
        c.bodySitting(x(40), FL + 1, z(7), Direction.NORTH, ++s);
        c.bodySitting(x(66), FL + 1, z(45), Direction.SOUTH, ++s);
        // lying on the ground-floor corridors
        c.bodyLying(x(30), FL + 1, z(25), 15f, 0, ++s);
        c.bodyLying(x(58), FL + 1, z(25), 100f, 1, ++s);
        c.bodyLying(x(84), FL + 1, z(27), 70f, 0, ++s);
        c.bodyLying(x(50), FL + 1, z(9), 90f, 1, ++s);
        c.bodyLying(x(74), FL + 1, z(43), 20f, 0, ++s);
        // in the vestibules and on the first tier
        c.bodyLying(x(7), FL + 1, z(26), 45f, 0, ++s);
        c.bodyLying(x(100), FL + 1, z(26), 160f, 1, ++s);
        c.bodyLying(x(48), FL + 5, z(23), 90f, 0, ++s);
        c.bodyLying(x(30), FL + 5, z(29), 90f, 1, ++s);
    }
}
