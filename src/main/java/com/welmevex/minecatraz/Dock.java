package com.welmevex.minecatraz;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;

/** Dock area: a four-storey building with a terrace, exterior stairs up to a
 *  high landing, a watchtower, a paved deck with a pier and a moored boat. */
final class Dock {
    static final int DF = 1, BX1 = 176, BX2 = 200, BZ1 = 80, BZ2 = 93, ROOF = 27;
    private static final int[] YF = {7, 12, 17, 22};

    private Dock() {}

    static void draw(Canvas c) {
        // Skip the whole area unless the canvas overlaps x 160..236, z 66..124. Every part drawn
        // below must stay inside this box, from the landing at z 70 and the boat at x 231 to the
        // boat's skeg at z 117 and the pier at z 122; otherwise it can be dropped or cut off at a
        // canvas edge.
        if (!c.hits(160, 66, 236, 124)) return;
        // Order matters: the deck goes down first, then the structures over it. Stairs and
        // fittings come after the building so that their clear() calls cut through it. People come
        // last so they stand on finished blocks.
        paving(c);
        building(c);
        terraceStairs(c);
        grandStairs(c);
        landing(c);
        tower(c);
        office(c);
        pier(c);
        boat(c);
        clutter(c);
        people(c);
    }

    private static void paving(Canvas c) {
        // paved deck at y=DF
        c.fillMix(164, DF, 98, 226, DF, 118, 1701, B.LGRAY, 45, B.POL_ANDESITE);
        for (int x = 164; x <= 226; x++) for (int z = 98; z <= 118; z++) {
            // r falls in 0..99, as long as hl is non-negative. About 5% of tiles become cracked
            // bricks, 3% gravel and 1% water puddles.
            int r = c.hl(x, DF, z, 1702) % 100;
            if (r < 5) c.set(x, DF, z, B.CRACKED_BRICKS);
            else if (r < 8) c.set(x, DF, z, B.GRAVEL);
            else if (r < 9) c.set(x, DF, z, B.WATER);
        }
        // posts with chains along the south edge
        for (int x = 166; x <= 224; x += 6) {
            // The chain sits 3 blocks past each post, halfway to the next post at the 6-block
            // spacing.
            c.fill(x, 2, 118, x, 3, 118, B.of(Blocks.f_50274_));
            c.set(x + 3, 2, 118, B.CHAIN);
        }
        // pilings just beyond the south edge
        for (int x = 164; x <= 226; x += 5) Bld.support(c, x, 119, DF, B.DARK_OAK_LOG);
    }

    private static void building(Canvas c) {
        for (int f = 0; f < 4; f++) {
            int yf = YF[f];
            // Only the ground floor builds the shell, which runs from yf 7 up to ROOF. Upper
            // floors only lay a tiled floor inside the existing walls.
            if (f == 0) Bld.shell(c, BX1, BZ1, BX2, BZ2, yf, ROOF, 1710);
            else c.fillTile(BX1 + 1, yf, BZ1 + 1, BX2 - 1, BZ2 - 1, 1711 + f);
        }
        c.fillTile(BX1 + 1, ROOF, BZ1 + 1, BX2 - 1, BZ2 - 1, 1716);
        c.fillMix(BX1, ROOF, BZ1, BX2, ROOF, BZ2, 1717, B.LGRAY, 60, B.GRAY);
        c.fillPale(BX1, ROOF + 1, BZ1, BX2, ROOF + 1, BZ1, 1718);
        c.fillPale(BX1, ROOF + 1, BZ2, BX2, ROOF + 1, BZ2, 1719);
        c.fillPale(BX1, ROOF + 1, BZ1, BX1, ROOF + 1, BZ2, 1720);
        c.fillPale(BX2, ROOF + 1, BZ1, BX2, ROOF + 1, BZ2, 1721);
        for (int f = 0; f < 4; f++) {
            // Window rows are at yf+2..yf+3 on each storey. The flag is true only for the ground
            // floor.
            Bld.windows(c, BX1, BZ1, BX2, BZ2, YF[f] + 2, YF[f] + 3, 4, f == 0, 1722 + f);
            floor(c, f);
        }
        // floor bands on the long walls
        for (int y : new int[]{11, 16, 21}) {
            c.fill(BX1, y, BZ2, BX2, y, BZ2, B.LGRAY);
            c.fill(BX1, y, BZ1, BX2, y, BZ1, B.LGRAY);
        }
        // door in the south wall onto the terrace
        c.clear(190, YF[0] + 1, BZ2, 192, YF[0] + 3, BZ2);
        // brick chimney on the roof
        c.fillMix(BX2 - 4, ROOF + 1, BZ1 + 3, BX2 - 2, ROOF + 6, BZ1 + 5, 1730, B.BRICKS, 80, B.CRACKED_BRICKS);
        // Hollows the centre column of the 3×3 chimney into a flue.
        c.clear(BX2 - 3, ROOF + 1, BZ1 + 4, BX2 - 3, ROOF + 6, BZ1 + 4);
        // terrace outside the south door, railed with bars
        c.fillMix(BX1, YF[0], BZ2 + 1, BX2, YF[0], BZ2 + 3, 1731, B.LGRAY, 50, B.POL_ANDESITE);
        for (int x = BX1; x <= BX2; x++) if (x < 189 || x > 193) c.set(x, YF[0] + 1, BZ2 + 3, B.BARS);
        for (int z = BZ2 + 1; z <= BZ2 + 3; z++) {
            c.set(BX1, YF[0] + 1, z, B.BARS);
            c.set(BX2, YF[0] + 1, z, B.BARS);
        }
        // Planters at x 178, 183, 188, 193 and 198, each a pair of blocks side by side.
        for (int x = BX1 + 2; x <= BX2 - 2; x += 5) {
            c.set(x, YF[0] + 1, BZ2 + 2, B.of(Blocks.f_50231_));
            c.set(x + 1, YF[0] + 1, BZ2 + 2, B.of(Blocks.f_50033_));
        }
    }

    private static void floor(Canvas c, int f) {
        int yf = YF[f];
        int top = yf + 4;
        // walls either side of the central corridor
        for (int x = BX1 + 7; x <= BX2 - 1; x++) {
            c.fillPale(x, yf + 1, BZ1 + 5, x, top, BZ1 + 5, 1740 + f);
            c.fillPale(x, yf + 1, BZ1 + 9, x, top, BZ1 + 9, 1744 + f);
        }
        // partition walls between the rooms, leaving the corridor open
        for (int z = BZ1 + 1; z <= BZ2 - 1; z++) {
            // Partitions skip the corridor rows so the corridor stays continuous from end to end.
            if (z < BZ1 + 6 || z > BZ1 + 8) {
                c.fillPale(BX1 + 6, yf + 1, z, BX1 + 6, top, z, 1748 + f);
                c.fillPale(BX1 + 12, yf + 1, z, BX1 + 12, top, z, 1752 + f);
                c.fillPale(BX1 + 18, yf + 1, z, BX1 + 18, top, z, 1756 + f);
            }
        }
        // doors from the corridor into each room
        for (int rx : new int[]{BX1 + 9, BX1 + 15, BX1 + 21}) {
            c.clear(rx, yf + 1, BZ1 + 5, rx + 1, yf + 3, BZ1 + 5);
            c.clear(rx, yf + 1, BZ1 + 9, rx + 1, yf + 3, BZ1 + 9);
        }
        // ground floor: open the lobby to the corridor and the neighbouring rooms
        if (f == 0) {
            // Only the ground floor does this. The middle south room becomes the lobby (see
            // lobby below), so its corridor wall and the partitions on both sides are opened up.
            c.clear(BX1 + 13, yf + 1, BZ1 + 9, BX1 + 17, yf + 3, BZ1 + 9);
            c.clear(BX1 + 12, yf + 1, BZ1 + 10, BX1 + 12, yf + 3, BZ1 + 12);
            c.clear(BX1 + 18, yf + 1, BZ1 + 10, BX1 + 18, yf + 3, BZ1 + 12);
        }
        // rooms per floor
        int[] rx1 = {BX1 + 7, BX1 + 13, BX1 + 19};
        int[] rx2 = {BX1 + 11, BX1 + 17, BX1 + 23};
        for (int i = 0; i < 3; i++) {
            Rooms.Frame n = Rooms.Frame.of(rx1[i], BZ1 + 1, rx2[i], BZ1 + 4, Direction.SOUTH);
            Rooms.Frame s = Rooms.Frame.of(rx1[i], BZ2 - 3, rx2[i], BZ2 - 1, Direction.NORTH);
            if (f == 0) {
                if (i == 0) Rooms.guardRoom(c, n, yf, 4);
                else if (i == 1) Rooms.office(c, n, yf, 4, false);
                else Rooms.armory(c, n, yf, 4);
            } else {
                if (i == 1) Rooms.guardRoom(c, n, yf, 4);
                else Rooms.dorm(c, n, yf, 4);
            }
            if (f == 0 && i == 1) lobby(c, yf);
            else Rooms.toilets(c, s, yf, 4);
        }
        // stairs up to the next floor, alternating between two columns
        if (f < 3) {
            int yu = YF[f + 1];
            // The flights alternate between x BX1+3 and BX1+5 so one flight never sits on top of
            // the previous one. Each flight has 5 steps from yf+1 up to yf+5, which equals
            // YF[f+1]. The cleared row at yu opens the next floor above the lower steps to give
            // headroom.
            if (f % 2 == 0) {
                c.clear(BX1 + 3, yu, BZ1 + 2, BX1 + 3, yu, BZ1 + 5);
                for (int i = 0; i < 5; i++) {
                    int z = BZ1 + 2 + i, y = yf + 1 + i;
                    // This loop runs exactly once. x is a single column.
                    for (int x = BX1 + 3; x <= BX1 + 3; x++) {
                        // Fills solid under each step down to the floor.
                        c.fill(x, yf, z, x, y - 1, z, B.STONE_BRICKS);
                        c.set(x, y, z, B.stairs(Blocks.f_50194_, Direction.SOUTH, false));
                    }
                }
            } else {
                c.clear(BX1 + 5, yu, BZ1 + 2, BX1 + 5, yu, BZ1 + 5);
                for (int i = 0; i < 5; i++) {
                    int z = BZ1 + 2 + i, y = yf + 1 + i;
                    for (int x = BX1 + 5; x <= BX1 + 5; x++) {
                        c.fill(x, yf, z, x, y - 1, z, B.STONE_BRICKS);
                        c.set(x, y, z, B.stairs(Blocks.f_50194_, Direction.SOUTH, false));
                    }
                }
            }
        }
        // lighting
        for (int x = BX1 + 7; x <= BX2 - 1; x += 4) Bld.lamp(c, x, top, BZ1 + 7);
        Bld.lamp(c, BX1 + 1, top, BZ1 + 3);
        Bld.litter(c, BX1 + 1, BZ1 + 1, BX2 - 1, BZ2 - 1, yf + 1, 1780 + f, 5);
        Bld.webs(c, BX1 + 1, BZ1 + 1, BX2 - 1, BZ2 - 1, top, 1784 + f, 4);
    }

    private static void lobby(Canvas c, int yf) {
        int y = yf + 1;
        // reception desk
        for (int x = 190; x <= 192; x++) c.set(x, y, BZ2 - 3, B.slab(Blocks.f_50403_, true));
        c.set(189, y, BZ2 - 3, B.of(Blocks.f_50745_));
        c.set(193, y, BZ2 - 3, B.of(Blocks.f_50745_));
        c.set(191, y + 1, BZ2 - 3, B.candles(Blocks.f_152482_, 2, false));
        // waiting seats
        for (int x = 189; x <= 193; x += 2) c.set(x, y, BZ2 - 1, B.stairs(Blocks.f_50269_, Direction.NORTH, false));
        Bld.lamp(c, 191, yf + 4, BZ2 - 2);
        c.chest(192, y, BZ2 - 1, Direction.NORTH, "guardroom");
    }

    private static void terraceStairs(Canvas c) {
        // stair from the terrace down towards the deck
        for (int i = 0; i < 6; i++) {
            // The steps descend from y 7 at z 97 to y 2 at z 102, where they meet the deck at y 1.
            // Each step gets a column below it.
            int z = BZ2 + 4 + i, y = YF[0] - i;
            for (int x = 190; x <= 192; x++) {
                c.clear(x, y + 1, z, x, y + 3, z);
                Bld.support(c, x, z, y - 1, B.STONE_BRICKS);
                c.set(x, y, z, B.stairs(Blocks.f_50194_, Direction.NORTH, false));
            }
        }
    }

    private static void grandStairs(Canvas c) {
        // exterior staircase east of the building, descending southwards from
        // the landing at y=18 to the deck
        for (int z = 83; z <= 99; z++) {
            // One block down for each block south: y 18 at z 83 falls to y 2 at z 99.
            int y = 18 - (z - 83);
            for (int x = 214; x <= 216; x++) {
                c.clear(x, y + 1, z, x, y + 3, z);
                c.set(x, y, z, B.stairs(Blocks.f_50194_, Direction.NORTH, false));
                c.set(x, y - 1, z, B.STONE_BRICKS);
            }
            // Side supports come every 4 rows and a centre support every 8. The centre starts at
            // y-2 because y-1 already holds the stone under the step.
            if ((z - 83) % 4 == 0) {
                for (int x : new int[]{213, 217}) Bld.support(c, x, z, y, B.LGRAY);
                if ((z - 83) % 8 == 0) Bld.support(c, 215, z, y - 2, B.LGRAY);
            }
            // lights along the west side
            if ((z - 83) % 4 == 2) c.set(213, y + 2, z, B.of(Blocks.f_50681_));
        }
    }

    private static void landing(Canvas c) {
        // high landing platform at the top of the grand stair
        c.fillMix(206, 18, 70, 220, 18, 82, 1790, B.LGRAY, 45, B.POL_ANDESITE);
        for (int x : new int[]{213, 217}) {
            c.fillPale(x, 19, 82, x, 23, 82, 1791);
            c.set(x, 24, 82, B.of(Blocks.f_50681_));
        }
        c.fill(213, 23, 82, 217, 23, 82, B.LGRAY);
        // guard-post shelter at the landing's east corner
        c.fillPale(217, 19, 71, 220, 22, 75, 1792);
        // The second clear is the doorway in the shelter's south wall.
        c.clear(218, 19, 72, 219, 22, 74);
        c.clear(218, 19, 75, 218, 20, 75);
        c.fillMix(217, 23, 71, 220, 23, 75, 1793, B.LGRAY, 50, B.GRAY);
        c.chest(219, 19, 73, Direction.WEST, "guardroom");
        c.set(219, 19, 72, B.of(Blocks.f_50078_));
        c.set(218, 22, 73, B.hanging(Blocks.f_50681_));
        c.mob("rogue_guard", 218, 19, 73, 1795);
        c.bodySitting(218, 19, 72, Direction.NORTH, 1796);
        // props on the landing
        c.set(212, 19, 78, B.of(Blocks.f_50618_));
        c.set(220, 19, 78, B.of(Blocks.f_50618_));
        c.set(220, 19, 77, B.of(Blocks.f_50335_));
    }

    private static void tower(Canvas c) {
        // 5×5 watchtower: hollow base, ladder up to a glazed lookout, stepped roof
        int x1 = 166, z1 = BZ2 + 7, x2 = 170, z2 = 104;
        c.fillPale(x1, 2, z1, x2, 8, z2, 1800);
        c.clear(x1 + 1, 2, z1 + 1, x2 - 1, 8, z2 - 1);
        c.clear(x1 + 2, 2, z2, x1 + 2, 3, z2);
        // floor of the lookout with a hatch for the ladder
        c.fillMix(x1, 9, z1, x2, 9, z2, 1801, B.LGRAY, 60, B.GRAY);
        // The hatch is in the same column as the ladder, which runs from y 2 to 11 through the
        // floor at y 9.
        c.clear(x1 + 1, 9, z1 + 1, x1 + 1, 9, z1 + 1);
        for (int y = 2; y <= 11; y++) c.set(x1 + 1, y, z1 + 1, B.ladder(Direction.EAST));
        // lookout room with glass panes
        c.fillPale(x1, 10, z1, x2, 12, z2, 1802);
        c.clear(x1 + 1, 10, z1 + 1, x2 - 1, 12, z2 - 1);
        for (int x = x1 + 1; x < x2; x++) { c.set(x, 11, z1, B.PANE); c.set(x, 11, z2, B.PANE); }
        for (int z = z1 + 1; z < z2; z++) { c.set(x1, 11, z, B.PANE); c.set(x2, 11, z, B.PANE); }
        c.fill(x1 - 1, 13, z1 - 1, x2 + 1, 13, z2 + 1, B.GRAY);
        c.fill(x1, 14, z1, x2, 14, z2, B.LGRAY);
        c.fill(x1 + 1, 15, z1 + 1, x2 - 1, 15, z2 - 1, B.GRAY);
        c.set(x1 + 2, 16, z1 + 2, B.LGRAY);
        c.set(x1 + 2, 10, z1 + 2, B.of(Blocks.f_50681_));
        c.mob("rogue_guard", x1 + 2, 10, z1 + 3, 1805);
        c.bodyLying(x1 + 2, 2, z1 + 2, 45.0F, 0, 1806);
        c.set(x2 - 1, 2, z1 + 3, B.of(Blocks.f_50681_));
    }

    private static void office(Canvas c) {
        // small office on the deck
        Bld.shell(c, BX2 - 4, BZ2 + 11, BX2 + 6, BZ2 + 18, DF, 6, 1810);
        c.clear(BX2, 2, BZ2 + 11, BX2 + 1, 4, BZ2 + 11);
        c.clear(BX2 - 4, 2, BZ2 + 14, BX2 - 4, 3, BZ2 + 15);
        Bld.windows(c, BX2 - 4, BZ2 + 11, BX2 + 6, BZ2 + 18, 3, 4, 4, true, 1811);
        Rooms.office(c, Rooms.Frame.of(BX2 - 3, BZ2 + 12, BX2 + 5, BZ2 + 17, Direction.NORTH), DF, 4, false);
        c.mob("prisoner", BX2 + 1, 2, BZ2 + 13, 1812);
    }

    private static void pier(Canvas c) {
        // short pier off the south edge of the deck, widening into a cross-walk
        c.fill(196, DF, 119, 198, DF, 122, B.SPRUCE);
        c.fill(188, DF, 121, 206, DF, 122, B.SPRUCE);
        for (int x = 188; x <= 206; x += 3) {
            Bld.support(c, x, 122, 0, B.DARK_OAK_LOG);
            Bld.support(c, x, 121, 0, B.DARK_OAK_LOG);
        }
        for (int z = 119; z <= 122; z += 3) {
            Bld.support(c, 196, z, 0, B.DARK_OAK_LOG);
            Bld.support(c, 198, z, 0, B.DARK_OAK_LOG);
        }
        // posts with a light on top
        for (int x = 188; x <= 206; x += 6) {
            c.fill(x, 2, 122, x, 3, 122, B.of(Blocks.f_50132_));
            c.set(x, 4, 122, B.of(Blocks.f_50681_));
        }
        // holes in the planking
        for (int x = 190; x <= 204; x += 2)
            if (c.hl(x, 0, 0, 1820) % 5 == 0) c.clear(x, DF, 121, x, DF, 122);
    }

    private static void boat(Canvas c) {
        // boat moored east of the deck: bow north (-Z), along x 227..231,
        // z 100..115, deck at y=0
        int x1 = BX2 + 27, x2 = BX2 + 31, z1 = 100, z2 = 115;
        c.fillMix(x1, -3, z1, x2, -3, z2, 1830, B.DARK_OAK, 60, B.SPRUCE); // hull
        c.fillMix(x1, -2, z1, x2, 3, z1, 1831, B.DARK_OAK, 60, B.SPRUCE);  // bow
        c.fillMix(x1, -2, z1, x1, 2, z2, 1832, B.DARK_OAK, 60, B.SPRUCE);  // port
        c.fillMix(x2, -2, z1, x2, 2, z2, 1833, B.DARK_OAK, 60, B.SPRUCE);  // stbd
        c.fillMix(x1 + 1, -3, z2 + 1, x2 - 1, 2, z2 + 1, 1834, B.DARK_OAK, 60, B.SPRUCE); // stern
        c.fillMix(x1 + 2, -3, z2 + 2, x1 + 2, 2, z2 + 2, 1835, B.DARK_OAK, 60, B.SPRUCE); // skeg
        // The interior is cleared after the hull walls are drawn and before the deck is laid.
        // Reordering these steps would fill the boat or remove its deck.
        c.clear(x1 + 1, -2, z1 + 1, x2 - 1, 3, z2);  // interior
        c.fillMix(x1 + 1, 0, z1 + 1, x2 - 1, 0, z2, 1836, B.SPRUCE, 60, B.OAK);
        // openings in the hull sides
        c.clear(x2, -2, 108, x2, 1, 110);
        c.clear(x1, 1, 108, x1, 2, 109);
        // cabin at the bow
        c.fillPale(x1, 1, z1, x2, 3, z1 + 6, 1837);
        c.clear(x1 + 1, 1, z1 + 1, x2 - 1, 3, z1 + 5);
        c.fillMix(x1, 4, z1, x2, 4, z1 + 6, 1838, B.DARK_OAK, 60, B.SPRUCE); // cabin roof
        // The doorway goes through the cabin's stern-side wall at z1+6.
        c.clear(x2 - 2, 1, z1 + 6, x2 - 2, 2, z1 + 6); // doorway cut
        // cabin windows
        for (int z = z1 + 1; z <= z1 + 5; z += 2) {
            c.set(x1, 2, z, B.PANE);
            c.set(x2, 2, z, B.PANE);
        }
        c.chest(x1 + 1, 1, z1 + 4, Direction.EAST, "industrial");
        c.barrel(x2 - 1, 1, z1 + 4, Direction.WEST, "kitchen");
        c.set(x2 - 2, 3, z1 + 3, B.hanging(Blocks.f_50681_));
        // mast with a yard and sail
        c.fill(x2 - 2, 1, z2 - 4, x2 - 2, 13, z2 - 4, B.DARK_OAK_LOG);
        c.fill(x1, 9, z2 - 4, x2, 9, z2 - 4, B.DARK_OAK_LOG);
        c.fill(x1 + 1, 10, z2 - 4, x2 - 1, 12, z2 - 4, B.of(Blocks.f_50041_));
        c.set(x2 - 2, 14, z2 - 4, B.of(Blocks.f_50681_)); // masthead light
        c.bodyLying(x2 - 2, 1, z2 - 2, 0.0F, 0, 1840);
        c.mob("prisoner", x2 - 2, 1, z1 + 8, 1841);
    }

    private static void clutter(Canvas c) {
        // barrels and crates on the west part of the deck, some stacked two high
        for (int x = 168; x <= 180; x++) for (int z = 108; z <= 116; z++) {
            int r = c.hl(x, 1, z, 1850) % 100;
            if (r < 12) c.set(x, 2, z, B.barrel(Direction.UP));
            else if (r < 18) c.set(x, 2, z, B.of(Blocks.f_50705_));
            else if (r < 20) c.set(x, 2, z, B.of(Blocks.f_50335_));
            // Since r<5 is a subset of r<12, only barrels get a second barrel stacked on top. The
            // get() check confirms something was placed below.
            if (r < 5 && c.get(x, 2, z) != null) c.set(x, 3, z, B.barrel(Direction.UP));
        }
        c.chest(167, 2, 114, Direction.EAST, "industrial");
        c.barrel(181, 2, 112, Direction.WEST, "kitchen");
        // a row of single posts near the south edge
        for (int x = BX2 + 8; x <= BX2 + 24; x += 4) c.set(x, 2, BZ2 + 23, B.of(Blocks.f_50274_));
        // scattered blocks on the east part of the deck
        for (int x = BX2 + 10; x <= BX2 + 22; x++) for (int z = BZ2 + 18; z <= BZ2 + 21; z++)
            if (c.hl(x, z, 5, 1851) % 100 < 7) c.set(x, 2, z, B.of(Blocks.f_50183_));
    }

    private static void people(Canvas c) {
        int y = 2;
        c.mob("prisoner", 185, y, 105, 1860);
        c.mob("prisoner", 205, y, 100, 1861);
        c.mob("rogue_guard", 178, y, 102, 1862);
        c.mob("prisoner", 215, y, 112, 1863);
        c.mob("prisoner", 192, y, 116, 1864);
        c.bodyLying(188, y, 108, 200.0F, 0, 1865);
        c.bodyLying(212, y, 104, 90.0F, 1, 1866);
        c.bodySitting(174, y, 112, Direction.WEST, 1867);
        c.bodyLying(197, y, 120, 180.0F, 0, 1868);
        // on the terrace
        c.mob("prisoner", BX1 + 6, YF[0] + 1, BZ2 + 2, 1870);
        c.mob("rogue_guard", BX1 + 20, YF[0] + 1, BZ2 + 2, 1871);
        c.bodyLying(BX1 + 15, YF[0] + 1, BZ2 + 2, 30.0F, 1, 1872);
        // each floor: two occupants in the corridor area and one body
        for (int f = 0; f < 4; f++) {
            // Occupants alternate by floor: even floors get a prisoner, odd floors a guard. Each
            // body's rotation is 70° × floor.
            c.mob(f % 2 == 0 ? "prisoner" : "rogue_guard", BX1 + 15, YF[f] + 1, BZ1 + 7, 1880 + f);
            c.mob("prisoner", BX1 + 2, YF[f] + 1, BZ1 + 9, 1890 + f);
            c.bodyLying(BX1 + 20, YF[f] + 1, BZ1 + 7, 70.0F * f, f % 2, 1900 + f);
        }
    }
}
