package com.welmevex.minecatraz;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The industries nib: a long 4-storey block with exterior stairs, and the
 * ruined brick power house with its chimney.
 */
final class Industries {

    // northern nib
    static final int NX1 = 14, NX2 = 52, NZ1 = 84, NZ2 = 102;
    /**
     * NROOF is 30; the floors every 5 blocks match YF, so floor f sits at NF + 5 * f and its
     * ceiling at YF[f] + 4.
     */
    static final int NF = 10, NROOF = NF + 4 * 5;  // floors every 5

    // power house: low brick shell
    static final int PX1 = 8, PX2 = 20, PZ1 = 51, PZ2 = 68;
    static final int PF = 10, PROOF = 22;

    // nib floor levels
    private static final int[] YF = {10, 15, 20, 25};

    /**
     * Each part is built only when the canvas overlaps its box. The boxes are a few blocks wider
     * than the structures, so a canvas that clips only the edge of a part still draws it.
     */
    static void draw(Canvas c) {
        if (c.hits(12, 82, 58, 108)) nib(c);
        if (c.hits(4, 44, 27, 70)) powerHouse(c);
        // The east flight lies at z 79-86 and the landing flight at z 45-55; the box z 44-90 has
        // to cover both.
        if (c.hits(22, 44, 58, 90)) outsideStairs(c);
    }

    /** Exterior stairs: one flight at x 54-55, and a braced landing at
     *  x 24-25 with a second flight running south from it. */
    private static void outsideStairs(Canvas c) {
        int flight = 8;
        int zA = 79;  // east flight start
        // y0 is 18. Each flight steps down from 18 to 11, one block per z, which ends just above
        // the ground floor at NF.
        int y0 = NF + flight;
        // east flight
        for (int i = 0; i < flight; i++) {
            int z = zA + i, y = y0 - i;
            for (int x = PX2 + 34; x <= PX2 + 35; x++) {
                c.clear(x, y + 1, z, x, y + 3, z);  // headroom
                // Fills down to NF + 1 so the step rests on solid brick. At the last step y is 11,
                // y - 1 is 10, and the fill is skipped.
                if (y - 1 >= NF + 1) c.fill(x, NF + 1, z, x, y - 1, z, B.STONE_BRICKS);
                c.set(x, y, z, B.stairs(Blocks.f_50194_, Direction.NORTH, false));
            }
        }
        // landing
        int lz = 45, lz2 = lz + 2;
        // The landing covers x 24-25, z 45-47, at height 18. The flight below starts at lz + 3,
        // one block past the landing.
        c.fill(PX2 + 4, y0, lz, PX2 + 5, y0, lz2, B.STONE_BRICKS);
        for (int x = PX2 + 4; x <= PX2 + 5; x++)  // supported from below
            for (int z = lz; z <= lz2; z++) Bld.support(c, x, z, y0 - 1, B.STONE_BRICKS);
        // second flight, running south from the landing
        for (int i = 0; i < flight; i++) {
            int z = lz + 3 + i, y = y0 - i;
            for (int x = PX2 + 4; x <= PX2 + 5; x++) {
                c.clear(x, y + 1, z, x, y + 3, z);
                if (y - 1 >= NF + 1) c.fill(x, NF + 1, z, x, y - 1, z, B.STONE_BRICKS);
                c.set(x, y, z, B.stairs(Blocks.f_50194_, Direction.NORTH, false));
            }
        }
    }

    private static void nib(Canvas c) {
        Bld.shell(c, NX1, NZ1, NX2, NZ2, NF, NROOF, 1950);
        // upper floors
        for (int f = 1; f < 4; f++) c.fillTile(NX1 + 1, YF[f], NZ1 + 1, NX2 - 1, NZ2 - 1, 1951 + f);
        // windows
        for (int f = 0; f < 4; f++)
            Bld.windows(c, NX1, NZ1, NX2, NZ2, YF[f] + 2, YF[f] + 4, 3, f == 0, 1955 + f);
        // ground-floor doorways in the east end and the south wall
        c.clear(NX2, NF + 1, NZ1 + 6, NX2, NF + 4, NZ1 + 8);
        // x 30-34 in the south wall, five wide and four high.
        c.clear(NX2 - 22, NF + 1, NZ2, NX2 - 18, NF + 4, NZ2);
        // light-grey bands along the long walls
        for (int y : new int[]{NF + 4, NF + 9, NF + 14, NF + 19}) {
            // Bands at 14, 19, 24 and 29 lie one block below floors 15, 20 and 25 and the roof at
            // 30, level with each ceiling.
            c.fill(NX1, y, NZ1, NX2, y, NZ1, B.LGRAY);
            c.fill(NX1, y, NZ2, NX2, y, NZ2, B.LGRAY);
        }
        for (int f = 0; f < 4; f++) {
            int yf = YF[f], yc = yf + 4;
            // pale columns from floor to ceiling, two rows
            for (int x = NX1 + 12; x <= NX2 - 8; x += 6)
                for (int z : new int[]{NZ1 + 5, NZ1 + 13}) {
                    c.fillPale(x, yf + 1, z, x, yc, z, 1960 + f);
                }
            // one trade per floor: laundry, materials, clothing, stores
            switch (f) {
                case 0 -> laundry(c, yf);
                case 1 -> mats(c, yf);
                case 2 -> clothing(c, yf);
                default -> stores(c, yf);
            }
            // Lamps hang at yc, the top air block of the storey, just under the next floor.
            for (int x = NX1 + 10; x <= NX2 - 4; x += 4)
                for (int z : new int[]{NZ1 + 2, NZ1 + 9, NZ1 + 16}) {
                    Bld.lamp(c, x, yc, z);
                }
            Bld.litter(c, NX1 + 1, NZ1 + 1, NX2 - 1, NZ2 - 1, yf + 1, 1965 + f, 6);
            Bld.webs(c, NX1 + 1, NZ1 + 1, NX2 - 1, NZ2 - 1, yc, 1970 + f, 8);
            // stair opening and flight up to the next floor
            if (f < 3) {
                int yn = YF[f + 1];
                // flights alternate: rise east at z 93-94 or west at z 96-97
                if (f % 2 == 0) {
                    // The opening is cut in the next floor at x 16-19. The fifth step, at x 20 and
                    // height yn, then lands on the floor's own level past the hole.
                    c.clear(NX1 + 2, yn, NZ1 + 9, NX1 + 5, yn, NZ1 + 10);
                    for (int i = 0; i < 5; i++) {  // rise east
                        // Five steps climb exactly the 5 blocks between floors. Step i sits at yf
                        // + 1 + i.
                        int x = NX1 + 2 + i, y = yf + 1 + i;
                        for (int z = NZ1 + 9; z <= NZ1 + 10; z++) {
                            c.fill(x, yf, z, x, y - 1, z, B.STONE_BRICKS);  // solid under the step
                            c.set(x, y, z, B.stairs(Blocks.f_50194_, Direction.EAST, false));
                        }
                    }
                } else {
                    // For the west rise the steps run from x 20 down to 16, so the hole is cut at
                    // x 17-20 instead.
                    c.clear(NX1 + 3, yn, NZ1 + 12, NX1 + 6, yn, NZ1 + 13);
                    for (int i = 0; i < 5; i++) {  // rise west
                        int x = NX1 + 6 - i, y = yf + 1 + i;
                        for (int z = NZ1 + 12; z <= NZ1 + 13; z++) {
                            c.fill(x, yf, z, x, y - 1, z, B.STONE_BRICKS);  // solid under the step
                            c.set(x, y, z, B.stairs(Blocks.f_50194_, Direction.WEST, false));
                        }
                    }
                }
            }
        }
        // holes broken through the roof
        for (int i = 0; i < 18; i++) {
            // With a non-negative hl, x falls in 17-46 and z in 86-98. Holes are up to 3 by 2
            // blocks, so they stay off the roof edge.
            int x = NX1 + 3 + c.hl(i, 0, 0, 1980) % (NX2 - NX1 - 8);
            int z = NZ1 + 2 + c.hl(i, 1, 0, 1981) % (NZ2 - NZ1 - 5);
            c.clear(x, NROOF, z, x + 1 + i % 2, NROOF, z + 1);
        }
        // occupants and bodies on each floor
        for (int f = 0; f < 4; f++) {
            int y = YF[f] + 1;
            c.mob(f % 2 == 0 ? "prisoner" : "rogue_guard", NX1 + 12, y, NZ1 + 4, 1990 + f);
            c.mob("prisoner", NX1 + 24, y, NZ1 + 14, 1994 + f);
            c.mob("prisoner", NX1 + 30, y, NZ1 + 8, 1998 + f);
            c.bodyLying(NX1 + 18, y, NZ1 + 8, 40f * f, f % 2, 2000 + f);
            c.bodySitting(NX2 - 1, y, NZ1 + 15, Direction.EAST, 2004 + f);
        }
        // a body and loose chests
        c.bodySitting(NX1 + 1, YF[0] + 1, NZ1 + 3, Direction.WEST, 2010);
        c.chest(NX1 + 1, YF[0] + 1, NZ1 + 16, Direction.EAST, "industrial");
        c.chest(NX1 + 1, YF[2] + 1, NZ1 + 4, Direction.EAST, "industrial");
        c.chest(NX2 - 1, YF[3] + 1, NZ1 + 4, Direction.WEST, "industrial");
    }

    /**
     * Lines a row with blocks picked from {@code set}, leaving some gaps.
     * Cauldrons get a random water level; directional blocks face
     * {@code face}.
     */
    private static void rowOf(Canvas c, int x1, int x2, int z, int y, int k,
                              Block[] set, Direction face) {
        for (int x = x1; x <= x2; x++) {
            // r is 0-99. Values below 22 leave a gap, so about a fifth of the row is empty.
            int r = c.hl(x, y, z, k) % 100;
            if (r < 22) continue;  // knocked out / empty bay
            // The block choice and the cauldron level both come from the same r, so they are not
            // independent.
            Block b = set[Math.floorMod(r, set.length)];
            BlockState s;
            // 1 + r % 3 gives a water level of 1 to 3.
            if (b == Blocks.f_152476_) s = B.cauldronWater(1 + r % 3);
            else if (b == Blocks.f_50094_ || b == Blocks.f_50617_ || b == Blocks.f_50619_)
                s = B.facing(b, face);
            else s = B.of(b);
            c.set(x, y, z, s);
        }
    }

    /** Storey 0 — laundry */
    private static void laundry(Canvas c, int yf) {
        int y = yf + 1;
        rowOf(c, NX1 + 3, NX2 - 3, NZ1 + 2, y, 2020,
                new Block[]{Blocks.f_152476_, Blocks.f_152476_, Blocks.f_50256_, Blocks.f_50618_},
                Direction.SOUTH);
        rowOf(c, NX1 + 3, NX2 - 3, NZ1 + 3, y, 2021,
                new Block[]{Blocks.f_50376_, Blocks.f_152476_}, Direction.SOUTH);
        // With x running 22, 28 … 46, each bin column sits at x + 3, and the chain and lower pair
        // sit over the middle row z 93.
        for (int x = NX1 + 8; x <= NX2 - 6; x += 6) {  // linen bins
            for (int z = NZ1 + 8; z <= NZ1 + 10; z++)
                c.set(x + 3, y, z, B.of(Blocks.f_50132_));
            c.fill(x + 1, y + 2, NZ1 + 9, x + 3, y + 2, NZ1 + 9, B.CHAIN);
            c.fill(x + 1, y + 1, NZ1 + 9, x + 2, y + 1, NZ1 + 9, B.of(Blocks.f_50041_));
        }
        rowOf(c, NX1 + 3, NX2 - 3, NZ1 + 16, y, 2022,
                new Block[]{Blocks.f_50094_, Blocks.f_50618_, Blocks.f_50470_}, Direction.NORTH);
        for (int x = NX1 + 6; x <= NX2 - 4; x += 7)  // folded sheets
            c.set(x, y, NZ1 + 15, B.of(Blocks.f_50041_));
    }

    /** Storey 1 — materials &amp; prefab */
    private static void mats(Canvas c, int yf) {
        int y = yf + 1;
        rowOf(c, NX1 + 3, NX2 - 3, NZ1 + 2, y, 2030,
                new Block[]{Blocks.f_50617_, Blocks.f_50091_, Blocks.f_50618_, Blocks.f_50705_},
                Direction.SOUTH);
        rowOf(c, NX1 + 3, NX2 - 3, NZ1 + 16, y, 2031,
                new Block[]{Blocks.f_50617_, Blocks.f_50335_, Blocks.f_50091_}, Direction.NORTH);
        for (int x = NX1 + 8; x <= NX2 - 6; x += 6) {  // material stacks
            // Each stack is a 3×3 pad at z 92-94, with a 2-block top on the middle row.
            c.fill(x + 1, y, NZ1 + 8, x + 3, y, NZ1 + 10, B.of(Blocks.f_50106_));
            c.fill(x + 1, y + 1, NZ1 + 9, x + 2, y + 1, NZ1 + 9, B.of(Blocks.f_50398_));
        }
    }

    /** Storey 2 — clothing */
    private static void clothing(Canvas c, int yf) {
        int y = yf + 1;
        rowOf(c, NX1 + 3, NX2 - 3, NZ1 + 2, y, 2040,
                new Block[]{Blocks.f_50617_, Blocks.f_50617_, Blocks.f_50042_, Blocks.f_50041_},
                Direction.SOUTH);
        rowOf(c, NX1 + 3, NX2 - 3, NZ1 + 16, y, 2041,
                new Block[]{Blocks.f_50042_, Blocks.f_50617_, Blocks.f_50618_, Blocks.f_50091_},
                Direction.NORTH);
        for (int x = NX1 + 8; x <= NX2 - 6; x += 6) {  // work benches
            c.fill(x + 1, y, NZ1 + 8, x + 3, y, NZ1 + 10, B.slab(Blocks.f_50399_, true));
            c.set(x + 1, y + 1, NZ1 + 9, B.of(Blocks.f_50337_));
            c.set(x + 2, y + 1, NZ1 + 9, B.of(Blocks.f_50042_));
        }
    }

    /** Storey 3 — stores */
    private static void stores(Canvas c, int yf) {
        int y = yf + 1;
        rowOf(c, NX1 + 3, NX2 - 3, NZ1 + 2, y, 2050,
                new Block[]{Blocks.f_50618_, Blocks.f_50618_, Blocks.f_50335_, Blocks.f_50087_},
                Direction.SOUTH);
        rowOf(c, NX1 + 3, NX2 - 3, NZ1 + 16, y, 2051,
                new Block[]{Blocks.f_50618_, Blocks.f_50705_, Blocks.f_50335_}, Direction.NORTH);
        // Pairs of barrels at x 24, 29 … 44, on the middle row z 93.
        for (int x = NX1 + 10; x <= NX2 - 8; x += 5) {  // barrel stacks
            c.set(x, y, NZ1 + 9, B.barrel(Direction.UP));
            c.set(x, y + 1, NZ1 + 9, B.barrel(Direction.UP));
        }
    }

    private static void powerHouse(Canvas c) {
        Bld.brickShell(c, PX1, PZ1, PX2, PZ2, PF, PROOF, 2100);
        // doorway in the east wall
        c.clear(PX2, PF + 1, PZ1 + 7, PX2, PF + 4, PZ1 + 9);
        // windows
        Bld.windows(c, PX1, PZ1, PX2, PZ2, PF + 4, PF + 9, 4, true, 2101);
        // catwalk around the walls, with a railing of bars
        for (int x = PX1 + 1; x <= PX2 - 1; x++) {
            // The catwalk deck runs at 16, six above the floor, with air at 17 for headroom.
            c.fill(x, PF + 6, PZ1 + 1, x, PF + 6, PZ1 + 1, B.LGRAY);  // catwalk deck
            c.fill(x, PF + 6, PZ2 - 1, x, PF + 6, PZ2 - 1, B.LGRAY);
            c.set(x, PF + 7, PZ1 + 1, B.AIR);  // headroom
        }
        for (int z = PZ1 + 1; z <= PZ2 - 1; z++) {
            c.fill(PX1 + 1, PF + 6, z, PX1 + 1, PF + 6, z, B.LGRAY);
            c.fill(PX2 - 1, PF + 6, z, PX2 - 1, PF + 6, z, B.LGRAY);
        }
        for (int x = PX1 + 2; x <= PX2 - 2; x++) {  // catwalk rail, with gaps
            // A rail block is left out where hl % 9 is 0, giving about one gap in nine.
            if (c.hl(x, PF + 7, 0, 2102) % 9 != 0)
                c.set(x, PF + 7, PZ1 + 2, B.BARS);
            if (c.hl(x, PF + 7, 1, 2103) % 9 != 0)
                c.set(x, PF + 7, PZ2 - 2, B.BARS);
        }
        // ladder up through the catwalk
        c.clear(PX1 + 2, PF + 6, PZ1 + 1, PX1 + 2, PF + 6, PZ1 + 1);
        for (int y = PF + 1; y <= PF + 7; y++)
            c.set(PX1 + 2, y, PZ1 + 1, B.ladder(Direction.SOUTH));
        c.set(PX1 + 2, PF + 6, PZ1 + 1, B.ladder(Direction.SOUTH));
        // ruined machines on the floor
        for (int gz = PZ1 + 3; gz <= PZ2 - 4; gz += 5)
            for (int gx : new int[]{PX1 + 3, PX1 + 7}) {
                // Machines sit on a grid: gx 11 and 15, gz 54, 59 and 64. One in seven grid spots
                // is left empty.
                if (c.hl(gx, gz, 0, 2110) % 7 == 0) continue;  // some missing
                c.fill(gx, PF + 1, gz, gx + 2, PF + 2, gz + 2, B.IRON_BLOCK);
                c.fill(gx + 1, PF + 3, gz + 1, gx + 1, PF + 3, gz + 1, B.of(Blocks.f_152503_));
                c.set(gx + 1, PF + 4, gz + 1, B.of(Blocks.f_50261_));
                // bars on two corners
                c.set(gx, PF + 3, gz, B.BARS);
                c.set(gx + 2, PF + 3, gz + 2, B.BARS);
            }
        // equipment along the far wall, some of it backed by iron
        for (int x = PX1 + 1; x <= PX2 - 1; x++) {
            // r < 4 and r 4-7 pick the two facing blocks, and r 8-9 picks the third. Only r < 6
            // gets the iron column above, at heights 11-15.
            int r = c.hl(x, 0, PZ2 - 1, 2111) % 10;
            c.set(x, PF + 1, PZ2 - 1, r < 4 ? B.facing(Blocks.f_50620_, Direction.NORTH)
                    : r < 8 ? B.facing(Blocks.f_50094_, Direction.NORTH) : B.of(Blocks.f_50353_));
            if (r < 6) c.fill(x, PF + 2, PZ2 - 1, x, PF + 5, PZ2 - 1, B.IRON_BLOCK);
        }
        for (int i = 0; i < 9; i++) {
            // Scattered blocks land in x 16-19 and z 52-56, near the east side.
            int x = PX1 + 8 + c.hl(i, 0, 0, 2112) % (PX2 - PX1 - 8);
            int z = PZ1 + 1 + c.hl(i, 1, 0, 2113) % (PZ2 - PZ1 - 12);
            c.set(x, PF + 1, z, B.of(Blocks.f_50353_));
            if (i % 2 == 0) c.set(x, PF + 2, z, B.of(Blocks.f_50353_));  // some two-high
        }
        // ceiling bars, hanging lamps and a loose chest
        for (int z = PZ1 + 3; z <= PZ2 - 3; z += 4)
            for (int x = PX1 + 1; x <= PX2 - 1; x++)
                c.set(x, PROOF - 1, z, B.BARS);
        // Lamp chains run at x 12, 15 and 18, on z 58 and z 64. Each lamp hangs at 19, below the 2
        // blocks of chain.
        for (int x = PX1 + 4; x <= PX2 - 2; x += 3) {
            c.fill(x, PROOF - 2, PZ1 + 7, x, PROOF - 1, PZ1 + 7, B.CHAIN);
            c.set(x, PROOF - 3, PZ1 + 7, B.hanging(Blocks.f_50681_));
            c.fill(x, PROOF - 2, PZ2 - 4, x, PROOF - 1, PZ2 - 4, B.CHAIN);
            c.set(x, PROOF - 3, PZ2 - 4, B.hanging(Blocks.f_50681_));
        }
        c.chest(PX2 - 1, PF + 1, PZ2 - 2, Direction.WEST, "industrial");
        Bld.litter(c, PX1 + 1, PZ1 + 1, PX2 - 1, PZ2 - 1, PF + 1, 2114, 6);
        Bld.webs(c, PX1 + 1, PZ1 + 1, PX2 - 1, PZ2 - 1, PROOF - 1, 2115, 8);
        // keepers
        c.mob("prisoner", PX1 + 5, PF + 1, PZ1 + 7, 2120);
        c.mob("rogue_guard", PX1 + 9, PF + 1, PZ1 + 12, 2121);
        c.mob("prisoner", PX1 + 1, PF + 7, PZ1 + 9, 2122);  // on the catwalk
        c.bodySitting(PX2 - 1, PF + 1, PZ1 + 11, Direction.EAST, 2123);
        // bodies
        c.bodyLying(PX1 + 6, PF + 1, PZ1 + 2, 60f, 0, 2124);
        // This body is placed on the catwalk level, 17, at the east side.
        c.bodyLying(PX2 - 1, PF + 7, PZ1 + 6, 100f, 1, 2125);
        // The chimney is drawn last because its base opening clears a block of the power-house
        // north wall. If the shell were drawn after it, the hole would be filled again.
        chimney(c);
    }

    /**
     * A hollow square brick chimney beside the power house: light-grey
     * bands, a narrower neck with a collar and cap, an opening at the base
     * into the power house and a few breaches in the walls.
     */
    private static void chimney(Canvas c) {
        // The chimney is a 5×5 footprint at x 9-13, z 46-50, hard against the power house's north
        // wall at z 51.
        int x1 = PX1 + 1, x2 = PX1 + 5, z1 = PZ1 - 5, z2 = PZ1 - 1;
        // The shaft runs from 11 to 36, with a 3×3 hollow. Bands fall where y % 9 == 0, which
        // gives 18, 27 and 36.
        for (int y = PF + 1; y <= PROOF + 14; y++) {
            c.fillMix(x1, y, z1, x2, y, z2, 2130, B.BRICKS, 78, B.CRACKED_BRICKS);
            c.clear(x1 + 1, y, z1 + 1, x2 - 1, y, z2 - 1);  // hollow core
            if (y % 9 == 0) {  // light-grey bands
                c.fill(x1, y, z1, x2, y, z1, B.LGRAY);
                c.fill(x1, y, z2, x2, y, z2, B.LGRAY);
                c.fill(x1, y, z1, x1, y, z2, B.LGRAY);
                c.fill(x2, y, z1, x2, y, z2, B.LGRAY);
            }
        }
        // The neck runs from 37 to 54 and is inset by one, so it is 3×3 with a single open flue.
        for (int y = PROOF + 15; y <= PROOF + 32; y++) {  // neck
            c.fillMix(x1 + 1, y, z1 + 1, x2 - 1, y, z2 - 1, 2131, B.BRICKS, 78, B.CRACKED_BRICKS);
            c.clear(x1 + 2, y, z1 + 2, x2 - 2, y, z2 - 2);
        }
        // The collar is drawn after the neck loop, so it overwrites the neck's first layer with
        // the full 5×5 ring.
        c.fill(x1, PROOF + 15, z1, x2, PROOF + 15, z2, B.LGRAY);  // collar
        c.clear(x1 + 2, PROOF + 15, z1 + 2, x2 - 2, PROOF + 15, z2 - 2);
        // The cap at 55 is full width, with only the flue column cleared.
        c.fill(x1, PROOF + 33, z1, x2, PROOF + 33, z2, B.GRAY);  // cap
        c.clear(x1 + 2, PROOF + 33, z1 + 2, x2 - 2, PROOF + 33, z2 - 2);
        // opening at the base through into the power house
        c.clear(x1 + 2, PF + 1, z2 + 1, x1 + 2, PF + 3, z2 + 1);
        // Cuts through both the chimney's south wall (z 50) and the power house wall (z 51) at x
        // 11, heights 11-13.
        c.clear(x1 + 2, PF + 1, z2, x1 + 2, PF + 3, z2);
        // random breaches in the walls
        for (int i = 0; i < 10; i++) {
            // Breaches fall at heights 14-31, within the shaft. s == 3 makes no breach, so about
            // three in four tries open a hole.
            int y = 14 + c.hl(i, 0, 0, 2132) % 18;
            int s = c.hl(i, 1, 0, 2133) % 4;
            if (s == 0) c.clear(x1, y, z1 + 2, x1, y, z1 + 2);
            else if (s == 1) c.clear(x2, y, z1 + 2, x2, y, z1 + 2);
            else if (s == 2) c.clear(x1 + 2, y, z1, x1 + 2, y, z1);
        }
    }

    private Industries() {}
}
