package com.welmevex.minecatraz;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The prison island: its scenery, paths, walls, camps and buildings, drawn onto a canvas.
 */
final class Island {
    private static final BlockState LEAVES = Blocks.f_50050_.m_49966_()
            .m_61124_(LeavesBlock.f_54419_, true);
    private static final int PL = 18;

    static void draw(Canvas c) {
        scenery(c);
        paths(c);
        parapet(c);

        camps(c);

        wardenRuin(c);
        waterTower(c);
        tower(c, 30, 18, Direction.SOUTH, 2501);
        tower(c, 206, 14, Direction.WEST, 2502);
        tower(c, 28, 72, Direction.EAST, 2503);
        tower(c, 178, 72, Direction.NORTH, 2504);

        DiningWing.draw(c);
        Admin.draw(c);

        CellHouse.draw(c);

        Basement.draw(c);
        Yard.draw(c);
        Dock.draw(c);
        Industries.draw(c);

        if (c.open) {
            Tour.sign(c);
        }
    }

    // ===================================================================================== terrain

    private static void scenery(Canvas c) {
        // Scans two blocks past the canvas on each side, so trees rooted just outside it still
        // drop their leaves onto its edge.
        for (int wx = c.ix0 - 2; wx <= c.ix1 + 2; wx++) {
            for (int wz = c.iz0 - 2; wz <= c.iz1 + 2; wz++) {
                int x = wx - c.ox, z = wz - c.oz;
                // The island spans 232 by 124 blocks from its origin; anything outside that has no
                // terrain to plant on.
                if (x < 0 || z < 0 || x >= Terrain.W || z >= Terrain.D) continue;
                // Cut ground is left bare, so no tree or bush grows on a levelled platform.
                if (Terrain.cutLevel(x, z) != Terrain.NONE) continue;
                int top = Terrain.top(x, z, c.salt);
                if (top == Terrain.NONE || top < 3) continue;
                // The roll depends only on the position and salt, so every canvas that overlaps a
                // column plants the same thing there.
                int h = c.hl(x, 0, z, 2300) % 1000;
                // Columns in the two-block margin may hold only trees, whose leaves can reach back
                // in; bushes and moss there would fall off the canvas.
                boolean onMainland = wx >= c.ix0 && wx <= c.ix1 && wz >= c.iz0 && wz <= c.iz1;
                // About 6 columns in 1000 grow a tree, and only on ground at height 5 or more; the
                // trunk is 3 to 5 blocks tall.
                if (h < 6 && top >= 5) {
                    int th = 3 + h % 3;
                    for (int y = 1; y <= th; y++) c.set(x, top + y, z, B.log(Blocks.f_49999_, Direction.Axis.Y));
                    for (int dx = -2; dx <= 2; dx++) for (int dz = -2; dz <= 2; dz++) {
                        int d = Math.abs(dx) + Math.abs(dz);
                        // Leaves are never placed over the trunk or the far corners of the lower
                        // layers; the crown's top layer still takes its plus-shaped five blocks
                        // here.
                        if (d > 3 || (dx == 0 && dz == 0)) { if (d <= 1) c.setIfEmpty(x + dx, top + th + 2, z + dz, LEAVES); continue; }
                        // Leaves go in only where nothing is yet, so they never overwrite a trunk
                        // or another tree.
                        c.setIfEmpty(x + dx, top + th, z + dz, LEAVES);
                        if (d <= 2) c.setIfEmpty(x + dx, top + th + 1, z + dz, LEAVES);
                        if (d <= 1) c.setIfEmpty(x + dx, top + th + 2, z + dz, LEAVES);
                    }
                } else if (onMainland && h < 40) {
                    c.set(x, top + 1, z, LEAVES);
                    if (h % 3 == 0) c.set(x, top + 2, z, LEAVES);
                } else if (onMainland && h < 48) {
                    c.set(x, top + 1, z, B.MOSS_CARPET);
                }
            }
        }
    }

    /** Paved paths, with lamp posts along them. */
    private static void paths(Canvas c) {
        pave(c, 203, 48, 209, 70, 2310);
        pave(c, 199, 48, 203, 52, 2311);
        pave(c, 30, 67, 67, 69, 2312);
        pave(c, 70, 20, 172, 22, 2313);
        // Lamp posts stand in pairs at z 52, 60 and 68, on both edges of the path from x 203 to
        // 209.
        for (int z = 52; z <= 68; z += 8) {
            for (int x : new int[] {203, 209}) {
                c.fill(x, PL + 1, z, x, PL + 3, z, B.of(Blocks.f_50132_));
                c.set(x, PL + 4, z, B.of(Blocks.f_50681_));
            }
        }
        // Posts every 12 blocks from x 72 to 168, on the middle row of the path from z 20 to 22.
        for (int x = 72; x <= 170; x += 12) {
            c.fill(x, PL + 1, 21, x, PL + 2, 21, B.of(Blocks.f_50132_));
            c.set(x, PL + 3, 21, B.of(Blocks.f_50682_));
        }
    }

    private static void pave(Canvas c, int x1, int z1, int x2, int z2, int k) {
        for (int x = x1; x <= x2; x++) for (int z = z1; z <= z2; z++) {
            int r = c.hl(x, 0, z, k) % 100;
            // Cumulative bands of the roll: 35% stone bricks, 25% polished andesite, 18% cracked
            // bricks, 12% cobble, 10% gravel.
            BlockState s = r < 35 ? B.STONE_BRICKS : r < 60 ? B.POL_ANDESITE
                    : r < 78 ? B.CRACKED_BRICKS : r < 90 ? B.COBBLE : B.GRAVEL;
            c.set(x, PL, z, s);
        }
    }

    /**
     * Takes island-local coordinates; true only where the terrain is cut to the platform height.
     */
    private static boolean plat(int lx, int lz) {
        return Terrain.cutLevel(lx, lz) == PL;
    }

    /** A low, broken wall along the edges of the platform. */
    private static void parapet(Canvas c) {
        for (int wx = c.ix0; wx <= c.ix1; wx++) for (int wz = c.iz0; wz <= c.iz1; wz++) {
            int x = wx - c.ox, z = wz - c.oz; if (!plat(x, z)) continue;
            // A wall goes only on platform blocks that have a neighbour off the platform.
            boolean edge = !plat(x + 1, z) || !plat(x - 1, z) || !plat(x, z + 1) || !plat(x, z - 1);
            if (!edge) continue;
            // openings left in the wall
            boolean courtGap = z >= 76 && ((x >= 163 && x <= 167) || (x >= 53 && x <= 56));
            boolean dockFace = z == 82 && x >= 212 && x <= 218;
            boolean westGap = x == 26 && z >= 45 && z <= 47;
            if (courtGap || dockFace || westGap) continue;
            // One in three edge blocks is one high, the rest two, and about one in 17 is left as a
            // gap.
            int hgt = (c.hl(x, 0, z, 2320) % 3 == 0) ? 1 : 2;
            if (c.hl(x, 1, z, 2321) % 17 == 0) hgt = 0;
            if (hgt > 0) c.fillPale(x, PL + 1, z, x, PL + hgt, z, 2322);
        }
    }

    // ======================================================================================== camps

    /** Small camps scattered over the platform. */
    private static void camps(Canvas c) {
        int[][] at = {{60, 18}, {100, 18}, {140, 18}, {36, 28}, {50, 29}, {80, 18},
                {45, 72}, {62, 72}, {207, 36}, {190, 74}, {120, 18}, {160, 18}};
        // Seeds step by 13, giving each camp its own mobs and parity, which decides its second mob
        // and whether it has a body.
        for (int i = 0; i < at.length; i++) camp(c, at[i][0], at[i][1], 2600 + i * 13);
    }

    private static void camp(Canvas c, int x, int z, int seed) {
        int r = 4, y = PL + 1;
        // Skipped when its radius-4 square misses the canvas; the chest at z + 3 and the body at x
        // - 3 stay within that square.
        if (!c.hits(x - r, z - r, x + r, z + r)) return;
        c.set(x, y, z, B.of(Blocks.f_50683_));
        c.set(x - 1, y, z, B.stairs(Blocks.f_50269_, Direction.EAST, false));
        c.set(x + 1, y, z, B.stairs(Blocks.f_50269_, Direction.WEST, false));
        c.set(x, y, z - 1, B.stairs(Blocks.f_50269_, Direction.SOUTH, false));
        c.set(x + 2, y, z + 2, B.barrel(Direction.UP));
        c.set(x - 2, y, z + 1, B.of(Blocks.f_50335_));
        c.set(x - 2, y + 1, z + 1, B.RED_CARPET);
        c.set(x + 3, y, z - 1, B.of(Blocks.f_50041_));
        c.set(x + 3, y, z - 2, B.of(Blocks.f_50041_));
        c.set(x + 2, y, z - 3, B.of(Blocks.f_50145_));
        // a bit of loot, inside the radius; and the people
        c.chest(x + 2, y, z + 3, Direction.NORTH, "stash");
        c.mob("prisoner", x + 1, y, z + 1, seed);
        c.mob((seed % 2 == 0) ? "rogue_guard" : "prisoner", x - 1, y, z - 2, seed + 5);
        if (seed % 3 == 0) c.bodyLying(x - 3, y, z + 3, seed, seed % 2, seed + 9);
    }

    // ======================================================================================= towers

    /**
     * A sentry tower: a pale stone shaft with a ladder, a parapet, a glazed lookout room
     * and a stepped roof.
     */
    private static void tower(Canvas c, int x, int z, Direction face, int k) {
        int w = 5, top = PL + 9;           // footprint, top of the shaft
        // The test square reaches one block past the parapet, which overhangs the shaft by one on
        // every side.
        if (!c.hits(x - 2, z - 2, x + w + 1, z + w + 1)) return;
        int x2 = x + w - 1, z2 = z + w - 1;
        c.fillPale(x, PL + 1, z, x2, top, z2, k);                       // shaft
        c.clear(x + 1, PL + 1, z + 1, x2 - 1, top, z2 - 1);             // room
        int cx = x + (w / 2), cz = z + (w / 2);
        // a two-high doorway on the given side
        int dx = face.m_122429_() * (w / 2), dz = face.m_122431_() * (w / 2);
        c.clear(cx + dx, PL + 1, cz + dz, cx + dx, PL + 2, cz + dz);
        // barred slits in the middle of each wall
        for (int y = PL + 4; y <= top - 1; y += 3) {
            c.set(cx, y, z, B.BARS); c.set(cx, y, z2, B.BARS);
            c.set(x, y, cz, B.BARS); c.set(x2, y, cz, B.BARS);
        }
        c.fillMix(x - 1, top + 1, z - 1, x2 + 1, top + 1, z2 + 1, k + 1, B.LGRAY, 60, B.GRAY);      // parapet
        // ladder up the inside of the shaft
        c.clear(x + 1, top + 1, z + 1, x + 1, top + 1, z + 1);
        for (int y = PL + 1; y <= top + 2; y++) c.set(x + 1, y, z + 1, B.ladder(Direction.EAST));
        // the railing around the parapet
        for (int xx = x - 1; xx <= x2 + 1; xx++) { c.set(xx, top + 2, z - 1, B.BARS); c.set(xx, top + 2, z2 + 1, B.BARS); }
        for (int zz = z - 1; zz <= z2 + 1; zz++) { c.set(x - 1, top + 2, zz, B.BARS); c.set(x2 + 1, top + 2, zz, B.BARS); }
        // the top: a lookout room roofed in stone
        c.fillPale(x, top + 2, z, x2, top + 4, z2, k + 2);
        c.clear(x + 1, top + 2, z + 1, x2 - 1, top + 4, z2 - 1);
        for (int i = 1; i <= w - 2; i++) {     // thin windows
            c.fill(x + i, top + 3, z, x + i, top + 3, z, B.PANE);
            c.fill(x + i, top + 3, z2, x + i, top + 3, z2, B.PANE);
            c.fill(x, top + 3, z + i, x, top + 3, z + i, B.PANE);
            c.fill(x2, top + 3, z + i, x2, top + 3, z + i, B.PANE);
        }
        // Clears the block at the lookout room's inner corner.
        c.set(cx + 1, top + 3, cz + 1, B.AIR);
        c.fill(x - 1, top + 5, z - 1, x2 + 1, top + 5, z2 + 1, B.GRAY);         // flat roof
        c.fill(x, top + 6, z, x2, top + 6, z2, B.LGRAY);                       // drum
        c.fill(x + 1, top + 7, z + 1, x2 - 1, top + 7, z2 - 1, B.GRAY);        // cap
        c.set(cx, top + 8, cz, B.of(Blocks.f_50681_));
        // a lantern and a guard in the lookout room, a body at the foot of the shaft
        c.set(cx, top + 2, cz, B.of(Blocks.f_50681_));
        c.mob("rogue_guard", cx, top + 2, cz + 1, k + 7);
        c.bodyLying(cx, PL + 1, cz, 45f, 0, k + 8);
    }

    // ============================================================================== the water tower

    /**
     * The water tower: four legs braced with bars and chains, a round tank of water on
     * top with a capped roof and a rod, and a ladder up one side.
     */
    private static void waterTower(Canvas c) {
        int cx = 40, cz = 20;
        int top = PL + 17;             // the tank's bottom rim
        // Skipped when the 15-by-15 square around the centre misses the canvas; the tank reaches 4
        // out from it.
        if (!c.hits(cx - 7, cz - 7, cx + 7, cz + 7)) return;
        // four legs
        int[][] legs = {{cx - 3, cz - 3}, {cx + 3, cz - 3}, {cx - 3, cz + 3}, {cx + 3, cz + 3}};
        for (int[] l : legs) {
            c.fillPale(l[0], PL + 1, l[1], l[0], top - 1, l[1], 2700);
            c.fill(l[0], PL + 1, l[1], l[0], PL + 1, l[1], B.LGRAY);   // the foot
        }
        // Rings of bars at PL + 6, + 11 and + 16, all below the tank.
        for (int y = PL + 6; y < top; y += 5) {
            c.fill(cx - 3, y, cz - 3, cx + 3, y, cz - 3, B.BARS);
            c.fill(cx - 3, y, cz + 3, cx + 3, y, cz + 3, B.BARS);
            c.fill(cx - 3, y, cz - 3, cx - 3, y, cz + 3, B.BARS);
            c.fill(cx + 3, y, cz - 3, cx + 3, y, cz + 3, B.BARS);
        }
        // the diagonal bracing on the north and south faces
        for (int i = 0; i <= 5; i++) {
            c.set(cx - 3 + i, PL + 6 + i, cz - 3, B.CHAIN);
            c.set(cx + 3 - i, PL + 6 + i, cz + 3, B.CHAIN);
        }
        // the tank: a round shell, water in its lower half
        for (int y = top; y <= top + 7; y++) for (int xx = -4; xx <= 4; xx++) for (int zz = -4; zz <= 4; zz++) {
            int d2 = xx * xx + zz * zz;
            // A squared radius of 20 keeps a rough circle about 4.5 blocks across; squares above
            // 12 form its wall.
            if (d2 > 20) continue;                          // the round, not the square
            boolean wall = d2 > 12 || y == top || y == top + 7;
            // Water fills the inside up to top + 4; the three rows above stay air.
            if (!wall) c.set(cx + xx, y, cz + zz, y <= top + 4 ? B.WATER : B.AIR);
            else c.set(cx + xx, y, cz + zz,
                    // a red band around the tank
                    (y == top + 3 || y == top + 4) ? B.RED
                            : (c.hl(cx + xx, y, cz + zz, 2701) % 5 == 0 ? B.GRAY : B.LGRAY));
        }
        c.clear(cx + 4, top + 1, cz, cx + 4, top + 2, cz);          // the tank's doorway
        for (int xx = -3; xx <= 3; xx++) for (int zz = -3; zz <= 3; zz++)
            if (xx * xx + zz * zz <= 9) c.set(cx + xx, top + 8, cz + zz, B.GRAY);    // the cap
        for (int xx = -1; xx <= 1; xx++) for (int zz = -1; zz <= 1; zz++)
            c.set(cx + xx, top + 9, cz + zz, B.LGRAY);
        c.set(cx, top + 10, cz, B.GRAY);
        c.fill(cx, top + 11, cz, cx, top + 12, cz, B.BARS);         // the lightning rod
        // the ladder, up beside one leg
        for (int y = PL + 1; y <= top + 7; y++) c.set(cx - 4, y, cz - 3, B.ladder(Direction.WEST));
        // Sets the ladder at PL + 5 a second time, after the loop has already placed it.
        c.set(cx - 4, PL + 5, cz - 3, B.ladder(Direction.WEST));
    }

    // ======================================================================================== ruins

    /**
     * The warden's ruin: broken walls of mixed stone, a fallen ceiling, loot, and a few
     * people still in it.
     */
    private static void wardenRuin(Canvas c) {
        if (!c.hits(176, 14, 206, 28)) return;
        int x1 = 178, x2 = 204, z1 = 16, z2 = 26, b = 18;
        c.fillTile(x1, b, z1, x2, z2, 2400);
        for (int x = x1; x <= x2; x++) for (int z = z1; z <= z2; z++) {
            boolean wall = (x == x1 || x == x2 || z == z1 || z == z2);
            boolean inner = (z == 21 && x > x1 && x < x2) || (x == 191 && z > z1 && z < z2);
            if (!wall && !inner) continue;
            // Outer walls stand 3 to 10 blocks, the inner dividing walls 2 to 5.
            int h = wall ? (3 + c.hl(x, 0, z, 2401) % 8) : (2 + c.hl(x, 0, z, 2402) % 4);
            for (int y = 1; y <= h; y++) {
                int r = c.hl(x, y, z, 2403) % 100;
                // Only walls at least 5 high get windows, in rows 3 and 4, on two of every five
                // diagonals; one in three of those spots is left open.
                boolean windowRow = wall && (y == 3 || y == 4) && ((x + z) % 5 < 2) && h >= 5;
                if (windowRow) { if (r % 3 != 0) c.set(x, b + y, z, B.PANE); }
                else c.set(x, b + y, z, r < 12 ? B.BLACK : r < 20 ? B.of(Blocks.f_50730_)
                        : r < 30 ? B.CRACKED_BRICKS : B.pale(r));
            }
        }
        c.clear(189, b + 1, z2, 191, b + 4, z2);        // the doorway
        c.clear(x1 + 4, b + 1, 21, x1 + 5, b + 3, 21);   // openings in the dividing walls
        c.clear(197, b + 1, 21, 198, b + 3, 21);
        c.clear(191, b + 1, 18, 191, b + 3, 19);
        // what is left of the ceiling
        for (int x = x1 + 1; x < x2; x++) for (int z = z1 + 1; z < z2; z++) {
            int r = c.hl(x, 0, z, 2404) % 100;
            // About 45% of the ceiling survives, at b + 5 above the walls' lowest rolls.
            if (r < 45) c.set(x, b + 5, z, (c.hl(x, 1, z, 2405) % 3 == 0) ? B.of(Blocks.f_50745_) : B.of(Blocks.f_50733_));
        }
        // the loot that is still here
        c.chest(181, b + 1, 18, Direction.SOUTH, "warden");
        c.chest(201, b + 1, 24, Direction.WEST, "warden");
        c.chest(194, b + 1, 19, Direction.SOUTH, "office");
        c.set(180, b + 1, 24, B.of(Blocks.f_50029_));
        for (int x = 182; x <= 186; x++) c.set(x, b + 1, 17, (c.hl(x, 2, 2, 2406) % 3 == 0) ? B.AIR : B.of(Blocks.f_50078_));
        c.set(200, b + 1, 18, B.facing(Blocks.f_50094_, Direction.SOUTH));
        c.set(201, b + 1, 18, B.CAULDRON);
        c.set(202, b + 1, 18, B.of(Blocks.f_50470_));
        c.set(196, b + 1, 24, B.stairs(Blocks.f_50373_, Direction.NORTH, false));
        c.set(197, b + 1, 24, B.of(Blocks.f_50745_));
        // scattered debris on the free floor
        for (int x = x1 + 1; x < x2; x++) for (int z = z1 + 1; z < z2; z++) {
            int r = c.hl(x, 3, z, 2407) % 100;
            // Debris goes only on floor blocks still empty after the furniture and chests, so it
            // never replaces them.
            if (c.get(x, b + 1, z) != null) continue;
            if (r < 8) c.set(x, b + 1, z, B.RED_CARPET);
            else if (r < 14) c.set(x, b + 0, z, B.of(Blocks.f_50546_));
            else if (r < 20) c.set(x, b + 1, z, B.of(Blocks.f_50033_));
            else if (r < 24) c.set(x, b + 1, z, B.of(Blocks.f_50705_));
        }
        // the ruin's people: prisoners who came on the loot, and a rogue guard
        c.mob("prisoner", 185, b + 1, 23, 2410);
        c.mob("rogue_guard", 196, b + 1, 18, 2411);
        c.mob("prisoner", 200, b + 1, 23, 2412);
        c.bodySitting(184, b + 1, 18, Direction.NORTH, 2413);
        c.bodyLying(194, b + 1, 23, 100f, 0, 2414);
    }

    private Island() {}
}
