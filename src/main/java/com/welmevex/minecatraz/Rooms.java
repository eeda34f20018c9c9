package com.welmevex.minecatraz;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Furnishing for the small rooms: office, guard room, armory, record
 *  room, dorm, ward and toilet block. Coordinates are given in the
 *  room's own frame (u across the room, v along its depth); {@link Frame}
 *  maps them to world axes. */
final class Rooms {

    /** Frame of a rectangular room. (bx,bz) is the corner at u=0, v=0;
     *  u runs across the room for w cells, v runs through its depth for
     *  d cells, with the door side at v = d-1. */
    static final class Frame {
        final int bx, bz, ux, uz, vx, vz, w, d;
        final Direction face; // the door side; also the facing of placed chests

        Frame(int bx, int bz, int ux, int uz, int vx, int vz, int w, int d, Direction face) {
            this.bx = bx; this.bz = bz; this.ux = ux; this.uz = uz;
            this.vx = vx; this.vz = vz; this.w = w; this.d = d; this.face = face;
        }

        /** The world direction pointing toward decreasing u. */
        Direction uMinus() {
            // Only the sign of ux or uz matters here; a frame from Frame.of always has exactly one
            // of them non-zero.
            return ux != 0 ? (ux > 0 ? Direction.WEST : Direction.EAST)
                           : (uz > 0 ? Direction.NORTH : Direction.SOUTH);
        }

        int x(int u, int v) { return bx + u * ux + v * vx; }

        int z(int u, int v) { return bz + u * uz + v * vz; }

        /** Frame for the box (x1,z1)-(x2,z2) whose door lies on doorSide. */
        static Frame of(int x1, int z1, int x2, int z2, Direction doorSide) {
            // NORTH starts at z2 and WEST at x2 so v still grows toward the door side; east and
            // west frames swap w and d because u then runs along z.
            return switch (doorSide) {
                case SOUTH -> new Frame(x1, z1, 1, 0, 0, 1, x2 - x1 + 1, z2 - z1 + 1, Direction.SOUTH);
                case NORTH -> new Frame(x1, z2, 1, 0, 0, -1, x2 - x1 + 1, z2 - z1 + 1, Direction.NORTH);
                case EAST  -> new Frame(x1, z1, 0, 1, 1, 0, z2 - z1 + 1, x2 - x1 + 1, Direction.EAST);
                default    -> new Frame(x2, z1, 0, 1, -1, 0, z2 - z1 + 1, x2 - x1 + 1, Direction.WEST);
            };
        }
    }

    /** A sitting body at (u, v), placed about 70% of the time, backed
     *  against the side wall it is next to. yf = room floor y. */
    static void dead(Canvas c, Frame f, int yf, int u, int v) {
        int x = f.x(u, v), z = f.z(u, v);
        // The hash is per cell and seed 480, so the same room always gets or lacks its body;
        // values 70..99 skip it, about 30% of the time.
        if (c.hl(x, yf, z, 480) % 100 >= 70) return;
        // A body at u = 0 faces toward decreasing u; any other u is taken as the far side wall and
        // faces the other way.
        Direction wall = (u == 0) ? f.uMinus() : f.uMinus().m_122424_();
        // The floorMod term keeps the extra argument within 3000..3996 for any x, z and yf, even
        // negative ones.
        c.bodySitting(x, yf + 1, z, wall, 3000 + Math.floorMod(x * 31 + z * 17 + yf, 997));
    }

    /** Frame cell -> world block; u = across the frame, v = depth. */
    private static void put(Canvas c, Frame f, int u, int v, int y, BlockState s) {
        c.set(f.x(u, v), y, f.z(u, v), s);
    }

    /** The door mouth: the last two rows of v, around the middle u. */
    private static boolean doorZone(Frame f, int u, int v) {
        // With w = 7 the middle is u = 3, so the mouth covers u = 2..4 in the last two rows; for
        // even w the middle leans to the higher u.
        return v >= f.d - 2 && Math.abs(u - f.w / 2) <= 1;
    }

    /** Cobwebs along the room's edge cells at height yTop, in ~pct% of them. */
    private static void cobwebs(Canvas c, Frame f, int yTop, int seed, int pct) {
        for (int u = 0; u < f.w; u++) for (int v = 0; v < f.d; v++) {
            boolean edge = (u == 0 || u == f.w - 1 || v == 0 || v == f.d - 1);
            if (edge && c.hl(f.x(u, v), yTop, f.z(u, v), seed) % 100 < pct)
                put(c, f, u, v, yTop, B.COBWEB);
        }
    }

    /** Scattered props on free floor cells outside the door mouth; the
     *  rarest kind replaces the floor block itself. yf = room floor y. */
    private static void litter(Canvas c, Frame f, int yf, int seed) {
        for (int u = 0; u < f.w; u++) for (int v = 0; v < f.d; v++) {
            if (doorZone(f, u, v)) continue;
            int x = f.x(u, v), z = f.z(u, v), h = c.hl(x, yf, z, seed) % 100;
            BlockState here = c.get(x, yf + 1, z);
            // Props only go on cells that are air, or where the canvas returns null; anything
            // already placed there is kept.
            if (here != null && !here.m_60795_()) continue;
            // Hash bands 0..3, 4..5 and 6 give about 4%, 2% and 1% of free cells; the third band
            // swaps the floor block itself.
            if (h < 4) put(c, f, u, v, yf + 1, B.of(Blocks.f_50336_));
            else if (h < 6) put(c, f, u, v, yf + 1, B.RED_CARPET);
            else if (h < 7) put(c, f, u, v, yf, B.of(Blocks.f_49994_));
        }
    }

    /** OFFICE: a filled back wall, a desk with a seat, a loot chest and
     *  a lantern. warden=true also lays red carpet over most of the floor
     *  and uses the "warden" loot. */
    static void office(Canvas c, Frame f, int yf, int h, boolean warden) {
        BlockState desk = B.slab(Blocks.f_50403_, true);
        for (int u = 1; u < f.w - 1; u++) { // the back wall
            // Bands r < 5 give a two-high stack, 5..6 a single block, 8 a barrel, and 7 or 9 leave
            // the cell empty.
            int r = c.hl(f.x(u, 0), yf, f.z(u, 0), 401) % 10;
            if (r < 7) put(c, f, u, 0, yf + 1, B.of(Blocks.f_50078_));
            if (r < 5) put(c, f, u, 0, yf + 2, B.of(Blocks.f_50078_));
            if (r == 8) put(c, f, u, 0, yf + 1, B.barrel(f.face));
        }
        // The warden carpet runs before the desk and chest are placed, so those overwrite it; a
        // seventh of the cells stay bare.
        if (warden) for (int u = 1; u < f.w - 1; u++) for (int v = 1; v < f.d - 1; v++)
            if (!doorZone(f, u, v) && c.hl(f.x(u, v), yf, f.z(u, v), 402) % 7 != 0)
                put(c, f, u, v, yf + 1, B.RED_CARPET);
        int m = f.w / 2;
        // The desk spans m-1..m+1 at v = 2, so it needs w of at least 3 and d of at least 4 for
        // the seat at v = 3.
        for (int u = m - 1; u <= m + 1; u++) put(c, f, u, 2, yf + 1, desk);
        put(c, f, m, 3, yf + 1, B.stairs(Blocks.f_50373_, f.face.m_122424_(), false));
        // This places the chest through c.set with world-frame coordinates, then queues loot for
        // that same cell.
        c.set(f.x(f.w - 2, 1), yf + 1, f.z(f.w - 2, 1), B.chest(f.face));
        lootChest(c, f.x(f.w - 2, 1), yf + 1, f.z(f.w - 2, 1), warden ? "warden" : "office");
        put(c, f, m, f.d / 2, yf + h, B.hanging(Blocks.f_50681_));
        put(c, f, 1, f.d - 2, yf + 1, B.of(Blocks.f_50276_));
        dead(c, f, yf, 0, f.d - 2);
        litter(c, f, yf, 403);
        cobwebs(c, f, yf + h, 404, 10);
    }

    /** Queue a loot chest at the canvas-local position, in world
     *  coordinates, if that cell lies inside the canvas. */
    static void lootChest(Canvas c, int lx, int ly, int lz, String loot) {
        // Loot is queued only for cells inside the canvas; the request shifts the local position
        // by the canvas origin and sea level.
        if (c.inner(lx, lz))
            c.chests.add(new Canvas.ChestReq(lx + c.ox, ly + c.seaY, lz + c.oz, loot));
    }

    /** GUARD ROOM: beds along the back wall, stacked barrels along the
     *  door wall, a small table with seats, a loot chest and a lantern. */
    static void guardRoom(Canvas c, Frame f, int yf, int h) {
        Direction toward = f.face;
        // Beds sit every third u from 1, so w = 8 gives spots at u = 1 and 4; the head lies
        // against the back wall at v = 0.
        for (int u = 1; u < f.w - 1; u += 3) {
            BlockState foot = B.bed(Blocks.f_50028_, toward.m_122424_(), false);
            BlockState head = B.bed(Blocks.f_50028_, toward.m_122424_(), true);
            if (c.hl(f.x(u, 0), yf, f.z(u, 0), 411) % 5 == 0) continue; // an empty spot
            put(c, f, u, 1, yf + 1, foot);
            put(c, f, u, 0, yf + 1, head);
        }
        // Barrels stand on even u along the door wall, skipping the door mouth; the top one faces
        // up.
        for (int u = 0; u < f.w; u += 2) if (!doorZone(f, u, f.d - 1)) {
            put(c, f, u, f.d - 1, yf + 1, B.barrel(f.face.m_122424_()));
            put(c, f, u, f.d - 1, yf + 2, B.barrel(Direction.UP));
        }
        // The chest at (w-1, 3) goes in after the barrels, so with d = 4 it replaces the barrel on
        // that cell.
        lootChestAt(c, f, f.w - 1, 3, yf + 1, "guardroom");
        int m = f.w / 2;
        // The table is the pair u = m-1..m at v = 4; the put on m-1 two lines below repeats one of
        // those blocks.
        for (int u = m - 1; u <= m; u++) put(c, f, u, 4, yf + 1, B.of(Blocks.f_50168_)); // the table
        put(c, f, m - 1, 3, yf + 1, B.of(Blocks.f_50479_));
        put(c, f, m, 3, yf + 1, B.of(Blocks.f_50479_));
        put(c, f, m - 1, 4, yf + 1, B.of(Blocks.f_50168_));
        put(c, f, m - 1, 5, yf + 1, B.stairs(Blocks.f_50269_, f.face.m_122424_(), false));
        put(c, f, m, 5, yf + 1, B.stairs(Blocks.f_50269_, f.face.m_122424_(), false));
        put(c, f, m, f.d / 2, yf + h, B.hanging(Blocks.f_50681_));
        dead(c, f, yf, 0, f.d - 2);
        litter(c, f, yf, 412);
        cobwebs(c, f, yf + h, 413, 8);
    }

    /** Place a chest at frame cell (u, v) and queue its loot. */
    private static void lootChestAt(Canvas c, Frame f, int u, int v, int y, String loot) {
        int x = f.x(u, v), z = f.z(u, v);
        c.set(x, y, z, B.chest(f.face));
        lootChest(c, x, y, z, loot);
    }

    /** ARMORY: a barred partition with a gap in the middle, a row of loot
     *  chests behind it, two work blocks and a lantern. */
    static void armory(Canvas c, Frame f, int yf, int h) {
        for (int u = 0; u < f.w; u++) { // the barred partition
            // The bar rows stand three high across the whole width, then the middle cell is
            // cleared two high to make the gap.
            put(c, f, u, 2, yf + 1, B.BARS);
            put(c, f, u, 2, yf + 2, B.BARS);
            put(c, f, u, 2, yf + 3, B.BARS);
        }
        put(c, f, f.w / 2, 2, yf + 1, B.AIR);
        put(c, f, f.w / 2, 2, yf + 2, B.AIR);
        // Chests stand on every other u behind the bars, starting at 1 and stopping before the
        // last column.
        for (int u = 1; u < f.w - 1; u += 2)
            lootChestAt(c, f, u, 0, yf + 1, "armory");
        put(c, f, 1, 1, yf + 1, B.of(Blocks.f_50322_));
        put(c, f, f.w - 2, 1, yf + 1, B.of(Blocks.f_50623_));
        put(c, f, f.w / 2, 4, yf + 1, B.of(Blocks.f_50183_));
        put(c, f, f.w / 2, f.d / 2, yf + h, B.hanging(Blocks.f_50681_));
        dead(c, f, yf, 0, 1);
        litter(c, f, yf, 421);
        cobwebs(c, f, yf + h, 422, 6);
    }

    /** RECORD ROOM: shelf rows every third line with the odd barrel,
     *  a loot chest and a lantern. */
    static void records(Canvas c, Frame f, int yf, int h) {
        // Rows sit at v = 0, 3, 6, ... and stop before the door rows; r of 8..9 makes a barrel
        // below air, 6..7 a shelf below air.
        for (int v = 0; v < f.d - 2; v += 3) for (int u = 1; u < f.w - 1; u++) {
            if (doorZone(f, u, v)) continue;
            int r = c.hl(f.x(u, v), yf, f.z(u, v), 431) % 10;
            put(c, f, u, v, yf + 1, r < 8 ? B.of(Blocks.f_50078_) : B.barrel(f.face));
            put(c, f, u, v, yf + 2, r < 6 ? B.of(Blocks.f_50078_) : B.AIR);
        }
        lootChestAt(c, f, 0, f.d - 1, yf + 1, "office");
        put(c, f, f.w / 2, f.d / 2 + 1, yf + h, B.hanging(Blocks.f_50681_));
        dead(c, f, yf, 0, 1);
        litter(c, f, yf, 432);
        cobwebs(c, f, yf + h, 433, 12);
    }

    /** DORM: rows of beds with a few gaps, a loot chest and a lantern. */
    static void dorm(Canvas c, Frame f, int yf, int h) {
        // v + 1 < d - 2 keeps each bed's foot row clear of the last two rows.
        for (int v = 0; v + 1 < f.d - 2; v += 3) for (int u = 0; u < f.w; u += 2) {
            if (doorZone(f, u, v)) continue;
            if (c.hl(f.x(u, v), yf, f.z(u, v), 441) % 4 == 0) continue; // an empty spot
            put(c, f, u, v + 1, yf + 1, B.bed(Blocks.f_50066_, f.face.m_122424_(), false));
            put(c, f, u, v, yf + 1, B.bed(Blocks.f_50066_, f.face.m_122424_(), true));
        }
        lootChestAt(c, f, f.w - 1, f.d - 1, yf + 1, "guardroom");
        put(c, f, f.w / 2, f.d / 2, yf + h, B.hanging(Blocks.f_50681_));
        dead(c, f, yf, 0, f.d - 1);
        litter(c, f, yf, 442);
        cobwebs(c, f, yf + h, 443, 10);
    }

    /** WARD: beds along the back wall, each with a bedside block and a
     *  candle, a "hospital" loot chest and a lantern. */
    static void ward(Canvas c, Frame f, int yf, int h) {
        // u + 1 holds the bedside block and candle, so with w - 2 as the last u they land on the
        // edge column.
        for (int u = 1; u < f.w - 1; u += 3) {
            if (c.hl(f.x(u, 0), yf, f.z(u, 0), 451) % 6 == 0) continue;
            put(c, f, u, 1, yf + 1, B.bed(Blocks.f_50066_, f.face.m_122424_(), false));
            put(c, f, u, 0, yf + 1, B.bed(Blocks.f_50066_, f.face.m_122424_(), true));
            put(c, f, u + 1, 0, yf + 1, B.of(Blocks.f_50336_));
            put(c, f, u + 1, 1, yf + 1, B.candles(Blocks.f_152483_, 1, false));
        }
        lootChestAt(c, f, f.w - 1, f.d - 1, yf + 1, "hospital");
        put(c, f, 0, f.d - 1, yf + 1, B.of(Blocks.f_50256_));
        put(c, f, f.w / 2, f.d / 2, yf + h, B.hanging(Blocks.f_50681_));
        dead(c, f, yf, f.w - 1, 3);
        litter(c, f, yf, 452);
        cobwebs(c, f, yf + h, 453, 8);
    }

    /** TOILET BLOCK: a patchy floor with a few drains, cauldrons along
     *  the back wall separated by bars or trapdoors, more cauldrons by
     *  the door wall, moss and plenty of cobwebs. */
    static void toilets(Canvas c, Frame f, int yf, int h) {
        for (int u = 0; u < f.w; u++) for (int v = 0; v < f.d; v++) {
            int r = c.hl(f.x(u, v), yf, f.z(u, v), 461) % 100;
            BlockState floor = r < 40 ? B.WHITE : r < 65 ? B.LGRAY
                : r < 80 ? B.CRACKED_BRICKS : r < 90 ? B.MOSSY_BRICKS : B.GRAVEL;
            c.set(f.x(u, v), yf, f.z(u, v), floor);
            // Only about 1 cell in 23 becomes a drain; v > 0 keeps drains off the back row, and
            // the block below is stone bricks.
            if (r % 23 == 0 && !doorZone(f, u, v) && v > 0) { // a floor drain
                c.set(f.x(u, v), yf, f.z(u, v), B.of(Blocks.f_49990_));
                c.set(f.x(u, v), yf - 1, f.z(u, v), B.STONE_BRICKS);
            }
        }
        // u + 1 < w leaves room for the partition at u + 1; with odd w the last column stays
        // empty.
        for (int u = 0; u + 1 < f.w; u += 2) { // the back wall
            int r = c.hl(f.x(u, 0), yf, f.z(u, 0), 462) % 10;
            // r < 6 gives a water level of 1..3 from r % 3.
            if (r < 6) put(c, f, u, 0, yf + 1, B.cauldronWater(1 + r % 3));
            else if (r < 8) put(c, f, u, 0, yf + 1, B.CAULDRON);
            else put(c, f, u, 0, yf + 1, B.of(Blocks.f_49994_));
            // Partition beside each stall: bars, a trapdoor or nothing.
            for (int v = 0; v < 3; v++) {
                int p = c.hl(f.x(u + 1, v), yf, f.z(u + 1, v), 463) % 10;
                if (p < 6) { put(c, f, u + 1, v, yf + 1, B.BARS);
                    if (p < 4) put(c, f, u + 1, v, yf + 2, B.BARS); }
                else if (p < 8) put(c, f, u + 1, v, yf + 1, B.trapdoor(Blocks.f_50376_, f.face, false, true));
            }
        }
        for (int u = 1; u < f.w - 1; u += 2) if (!doorZone(f, u, f.d - 1)) {
            int r = c.hl(f.x(u, f.d - 1), yf, f.z(u, f.d - 1), 464) % 10;
            if (r < 6) put(c, f, u, f.d - 1, yf + 1, B.cauldronWater(2));
            else if (r < 8) put(c, f, u, f.d - 1, yf + 1, B.of(Blocks.f_50124_));
        }
        for (int u = 0; u < f.w; u++) for (int v = 0; v < f.d; v++) // moss patches
            if (c.hl(f.x(u, v), yf, f.z(u, v), 465) % 100 < 7 && !doorZone(f, u, v))
                put(c, f, u, v, yf + 1, B.MOSS_CARPET);
        // The second pass adds cobwebs low down, two above the floor.
        cobwebs(c, f, yf + h, 466, 25);
        cobwebs(c, f, yf + 2, 467, 8);
    }
}
