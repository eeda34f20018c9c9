package com.welmevex.minecatraz;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Building helpers shared by the prison parts. */
final class Bld {
    /** Hollow box: pale walls, tiled floor at yf, mixed gray roof at yr. */
    static void shell(Canvas c, int x1, int z1, int x2, int z2, int yf, int yr, int seed) {
        c.fillPale(x1, yf + 1, z1, x2, yr - 1, z2, seed);
        c.clear(x1 + 1, yf + 1, z1 + 1, x2 - 1, yr - 1, z2 - 1);
        c.fillTile(x1, yf, z1, x2, z2, seed + 1);                 // the floor
        c.fillMix(x1, yr, z1, x2, yr, z2, seed + 2, B.LGRAY, 65, B.GRAY); // the roof
    }

    /** Brick walls, industrial floor, mixed gray roof. */
    static void brickShell(Canvas c, int x1, int z1, int x2, int z2, int yf, int yr, int seed) {
        c.fillMix(x1, yf + 1, z1, x2, yr - 1, z2, seed, B.BRICKS, 82, B.CRACKED_BRICKS);
        c.clear(x1 + 1, yf + 1, z1 + 1, x2 - 1, yr - 1, z2 - 1);
        c.fillIndustrial(x1, yf, z1, x2, yf, z2, seed + 1);
        c.fillMix(x1, yr, z1, x2, yr, z2, seed + 2, B.GRAY, 60, B.LGRAY);
    }

    /** Two-wide window openings every `step` in all four walls of a box, with a few gaps. */
    static void windows(Canvas c, int x1, int z1, int x2, int z2, int y1, int y2,
                        int step, boolean bars, int k) {
        BlockState glass = bars ? B.BARS : B.PANE;
        for (int x = x1 + 2; x <= x2 - 3; x++)
            if ((x - x1) % step < 2) for (int y = y1; y <= y2; y++) {
                // Each cell is hashed and skipped one time in nine, which leaves the gaps in the
                // windows.
                if (c.hl(x, y, z1, k) % 9 != 0) c.set(x, y, z1, glass);
                if (c.hl(x, y, z2, k + 1) % 9 != 0) c.set(x, y, z2, glass);
            }
        for (int z = z1 + 2; z <= z2 - 3; z++)
            if ((z - z1) % step < 2) for (int y = y1; y <= y2; y++) {
                if (c.hl(x1, y, z, k + 2) % 9 != 0) c.set(x1, y, z, glass);
                if (c.hl(x2, y, z, k + 3) % 9 != 0) c.set(x2, y, z, glass);
            }
    }

    /** Scattered floor clutter on about pct percent of the empty cells. */
    static void litter(Canvas c, int x1, int z1, int x2, int z2, int y, int k, int pct) {
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
            // h lies in 0..999 and passes when it is below pct*10, so pct=5 keeps 0.5%. Because h
            // is below pct*10, r=h%10 still spreads across all ten kinds.
            int h = c.hl(x, y, z, k) % 1000;
            if (h >= pct * 10) continue;
            int r = h % 10;
            BlockState b = r < 3 ? B.RED_CARPET
                : r < 5 ? B.of(Blocks.f_50336_)
                : r < 7 ? B.GRAY_CARPET
                : r < 8 ? B.BROWN_CARPET : r < 9 ? B.MOSS_CARPET : B.of(Blocks.f_49994_);
            // Only empty or air cells are used, so litter never overwrites furniture. Call litter
            // after furnishing the room.
            if (c.get(x, y, z) == null || c.get(x, y, z).m_60795_()) {
                // This block kind is placed one lower, swapped into the floor instead of set on
                // it.
                if (b.m_60713_(Blocks.f_49994_)) c.set(x, y - 1, z, b); // replaces the floor block
                else c.set(x, y, z, b);
            }
        }
    }

    /** Cobwebs along the edges of a region, pct percent of candidates. */
    static void webs(Canvas c, int x1, int z1, int x2, int z2, int y, int k, int pct) {
        for (int x = x1; x <= x2; x++) for (int z = z1; z <= z2; z++)
            if ((x == x1 || x == x2 || z == z1 || z == z2) && c.hl(x, y, z, k) % 100 < pct)
                c.setIfEmpty(x, y, z, B.COBWEB);
    }

    /** Column from just above the terrain surface up to yTop. */
    static void support(Canvas c, int x, int z, int yTop, BlockState state) {
        int top = Terrain.top(x, z, c.salt);
        // NONE means no surface was found, so the column starts at y=-24.
        int low = top == Terrain.NONE ? -24 : top + 1;
        // When the surface is already above yTop, nothing is placed.
        if (low <= yTop) c.fill(x, low, z, x, yTop, z, state);
    }

    // ---- doors -----------------------------------------------------------------------

    /**
     * Iron door facing `out`, with a stone block beside it and a button on
     * that block's outer face.
     */
    static void lockedDoor(Canvas c, int x, int y, int z, Direction out) {
        c.set(x, y, z, B.door(Blocks.f_50166_, out, false, false, false));          // lower half
        c.set(x, y + 1, z, B.door(Blocks.f_50166_, out, true, false, false));       // upper half
        // side is out rotated clockwise. The brick and the button always sit on that side of the
        // door.
        Direction side = out.m_122427_();
        int sx = x + side.m_122429_(), sz = z + side.m_122431_();
        c.set(sx, y, sz, B.STONE_BRICKS);
        c.set(sx, y + 1, sz, B.STONE_BRICKS);
        // The button sits at upper-half height on the door's outward side, so it can be reached
        // from outside the cell.
        c.set(sx + out.m_122429_(), y + 1, sz + out.m_122431_(), B.button(Blocks.f_50124_, out));
    }

    /** Clears a w-wide, h-tall opening along `axis` and caps its top corners with upside-down stairs. */
    static void arch(Canvas c, int x, int y, int z, Direction.Axis axis, int w, int h) {
        int dx = axis == Direction.Axis.X ? 1 : 0, dz = axis == Direction.Axis.Z ? 1 : 0;
        for (int i = 0; i < w; i++) c.fill(x + dx * i, y, z + dz * i, x + dx * i, y + h - 1,
            z + dz * i, B.AIR);
        Direction side = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
        // The two caps face opposite ways so their lips point inward over the opening. When w=1
        // the second cap overwrites the first.
        c.set(x, y + h - 1, z, B.stairs(Blocks.f_50194_, side, true));
        c.set(x + dx * (w - 1), y + h - 1, z + dz * (w - 1),
            B.stairs(Blocks.f_50194_, side.m_122424_(), true));
    }

    /** An open double door along `axis`; each half is sometimes missing. */
    static void warpedDoors(Canvas c, int x, int y, int z, Direction.Axis axis, int seed) {
        int dx = axis == Direction.Axis.X ? 1 : 0, dz = axis == Direction.Axis.Z ? 1 : 0;
        Direction facing = axis == Direction.Axis.X ? Direction.SOUTH : Direction.EAST; // off-axis
        // Each half is left out one time in five, with independent seeds seed and seed+1.
        if (c.hl(x, y, z, seed) % 5 != 0) {
            c.set(x, y, z, B.door(Blocks.f_50672_, facing, false, true, false));
            c.set(x, y + 1, z, B.door(Blocks.f_50672_, facing, true, true, false));
        }
        if (c.hl(x + dx, y, z + dz, seed + 1) % 5 != 0) { // mirrored hinge
            c.set(x + dx, y, z + dz, B.door(Blocks.f_50672_, facing, false, true, true));
            c.set(x + dx, y + 1, z + dz, B.door(Blocks.f_50672_, facing, true, true, true));
        }
    }

    static void lamp(Canvas c, int x, int y, int z) { c.set(x, y, z, B.hanging(Blocks.f_50681_)); }

    static void guardBody(Canvas c, Rooms.Frame f, int u, int v, int y, int seed) {
        c.bodySitting(f.x(u, v), y, f.z(u, v), f.face.m_122424_(), seed); // facing into the room
    }

    /** Filled disc of radius r from y1 to y2. */
    static void disc(Canvas c, int cx, int cz, int r, int y1, int y2, BlockState state) {
        for (int dx = -r; dx <= r; dx++) for (int dz = -r; dz <= r; dz++)
            if (dx * dx + dz * dz <= r * r + r / 2)
                c.fill(cx + dx, y1, cz + dz, cx + dx, y2, cz + dz, state);
    }

    private Bld() {}
}
