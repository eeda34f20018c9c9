package com.welmevex.minecatraz;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;

/**
 * The administration building: three storeys of rooms off a pair of crossing corridors,
 * a stairwell between the floors, and a small pale lighthouse on the roof.
 */
final class Admin {

    private Admin() {}

    static final int X0 = 174;
    static final int Z0 = 28;
    static final int W  = 29;
    static final int D  = 43;
    static final int FL = 18;          // ground floor level
    static final int ROOF = 33;

    private static int x(int ax) { return X0 + ax; }
    private static int z(int az) { return Z0 + az; }

    // floor level of each storey
    private static final int[] YF = {18, 23, 28};

    static void draw(Canvas c) {
        // Skips the whole building when the canvas region misses its footprint plus a two-block
        // margin, which covers the lighthouse gallery that overhangs the tower by one block.
        if (!c.hits(X0 - 2, Z0 - 2, X0 + W + 2, Z0 + D + 2)) return;
        // Order matters: the shell and floor plates go down first, the floors cut doorways through
        // walls they place, the stairs clear holes in plates the shell laid, and the lighthouse
        // clears its shaft last.
        shell(c);
        for (int f = 0; f < 3; f++) floor(c, f);
        stairs(c);
        lighthouse(c);
        people(c);
    }

    // ---------------------------------------------------------- shell

    private static void shell(Canvas c) {
        // The footprint spans local x 0 to W-1 and z 0 to D-1, so the last wall column is W-1
        // (local 28) and the last wall row is D-1 (local 42).
        Bld.shell(c, x(0), z(0), x(W - 1), z(D - 1), FL, ROOF, 901);

        // middle + top floor plates
        for (int f = 1; f < 3; f++)
            c.fillTile(x(1), YF[f], z(1), x(W - 2), z(D - 2), 902 + f);

        // light gray bands around the outside just below each upper floor
        for (int y : new int[]{YF[0] + 4, YF[1] + 4}) {
            c.fill(x(0), y, z(0), x(W - 1), y, z(0), B.LGRAY);
            c.fill(x(0), y, z(D - 1), x(W - 1), y, z(D - 1), B.LGRAY);
            c.fill(x(0), y, z(0), x(0), y, z(D - 1), B.LGRAY);
            c.fill(x(W - 1), y, z(0), x(W - 1), y, z(D - 1), B.LGRAY);
        }

        // pale parapet course above the roof on all four walls
        c.fillPale(x(0), ROOF + 1, z(0), x(W - 1), ROOF + 1, z(0), 905);
        c.fillPale(x(0), ROOF + 1, z(D - 1), x(W - 1), ROOF + 1, z(D - 1), 906);
        c.fillPale(x(0), ROOF + 1, z(0), x(0), ROOF + 1, z(D - 1), 907);
        c.fillPale(x(W - 1), ROOF + 1, z(0), x(W - 1), ROOF + 1, z(D - 1), 908);
        Bld.windows(c, x(0), z(0), x(W - 1), z(D - 1), FL + 2, FL + 3, 4, true, 911);
        Bld.windows(c, x(0), z(0), x(W - 1), z(D - 1), FL + 7, FL + 8, 4, false, 912);
        Bld.windows(c, x(0), z(0), x(W - 1), z(D - 1), FL + 12, FL + 13, 4, false, 913);

        // side doors onto the cross corridor
        c.clear(x(0), FL + 1, z(20), x(0), FL + 4, z(24));
        c.clear(x(W - 1), FL + 1, z(20), x(W - 1), FL + 4, z(24));
        c.fill(x(W - 1), FL + 5, z(19), x(W - 1), FL + 5, z(25), B.LGRAY);

        // end doors onto the long corridor
        c.clear(x(13), FL + 1, z(0), x(15), FL + 3, z(0));
        c.clear(x(13), FL + 1, z(D - 1), x(15), FL + 3, z(D - 1));

        // This single block lies inside the strip set just above, so it repeats an existing block.
        c.fill(x(W - 1), FL + 5, z(19), x(W - 1), FL + 5, z(19), B.LGRAY);
    }

    // ---------------------------------------------------------- floors

    private static void floor(Canvas c, int f) {
        int yf = YF[f];
        int top = yf + 4;

        // partitions: a central corridor plus four rooms each side
        for (int az = 1; az <= D - 2; az++) {
            // Local z 20 to 24 is the cross corridor, so the long-corridor walls at x 11 and x 17
            // stop there.
            if (az < 20 || az > 24) {           // left open where the cross corridor passes
                c.fillPale(x(11), yf + 1, z(az), x(11), top, z(az), 921 + f);
                c.fillPale(x(17), yf + 1, z(az), x(17), top, z(az), 924 + f);
            }
        }
        for (int ax = 1; ax <= W - 2; ax++) {   // cross corridor walls, open over the long corridor
            // Local x 12 to 16 is the long corridor between the partitions at 11 and 17.
            if (ax < 12 || ax > 16) {
                c.fillPale(x(ax), yf + 1, z(19), x(ax), top, z(19), 927 + f);
                c.fillPale(x(ax), yf + 1, z(25), x(ax), top, z(25), 930 + f);
            }
        }
        // walls between the rooms on each side
        for (int ax = 1; ax <= 10; ax++) {
            c.fillPale(x(ax), yf + 1, z(10), x(ax), top, z(10), 933 + f);
            c.fillPale(x(ax), yf + 1, z(34), x(ax), top, z(34), 936 + f);
        }
        for (int ax = 18; ax <= 27; ax++) {
            c.fillPale(x(ax), yf + 1, z(10), x(ax), top, z(10), 939 + f);
            c.fillPale(x(ax), yf + 1, z(34), x(ax), top, z(34), 942 + f);
        }

        // two-wide doorways into the rooms, arched with upside-down stairs
        int[] doorAz = {4, 14, 29, 37};
        for (int az : doorAz) {
            c.clear(x(11), yf + 1, z(az), x(11), yf + 3, z(az + 1));
            c.clear(x(17), yf + 1, z(az), x(17), yf + 3, z(az + 1));
            c.set(x(11), yf + 4, z(az), B.stairs(Blocks.f_50194_, Direction.SOUTH, true));
            c.set(x(11), yf + 4, z(az + 1), B.stairs(Blocks.f_50194_, Direction.NORTH, true));
            c.set(x(17), yf + 4, z(az), B.stairs(Blocks.f_50194_, Direction.SOUTH, true));
            c.set(x(17), yf + 4, z(az + 1), B.stairs(Blocks.f_50194_, Direction.NORTH, true));
        }

        // eight rooms, the kind rotating per floor
        final int[][] rooms = {
            // ax0,az0,ax1,az1,doorSide(0=east,1=west)
            {1, 1, 10, 9, 0}, {1, 11, 10, 18, 0}, {1, 26, 10, 33, 0}, {1, 35, 10, 41, 0},
            {18, 1, 27, 9, 1}, {18, 11, 27, 18, 1}, {18, 26, 27, 33, 1}, {18, 35, 27, 41, 1}};

        for (int i = 0; i < rooms.length; i++) {
            int[] r = rooms[i];
            Direction door = r[4] == 0 ? Direction.EAST : Direction.WEST;
            Rooms.Frame fr = Rooms.Frame.of(x(r[0]), z(r[1]), x(r[2]), z(r[3]), door);
            // Rotating by i*5 + f*3 mod 8 gives a different room kind per storey; for example room
            // 2 on floor 1 gets (10+3)%8 = 5, the toilets.
            int kind = (i * 5 + f * 3) % 8;
            // These overrides run after the rotation, so on the top floor room 4 always becomes
            // the office with its flag set and room 7 becomes kind 8, which falls to default
            // records.
            if (f == 2 && i == 4) kind = 9;
            if (f == 2 && i == 7) kind = 8;
            switch (kind) {
                case 0 -> Rooms.guardRoom(c, fr, yf, 4);
                case 1 -> Rooms.office(c, fr, yf, 4, false);
                case 2 -> Rooms.records(c, fr, yf, 4);
                case 3 -> Rooms.office(c, fr, yf, 4, false);
                case 4 -> Rooms.armory(c, fr, yf, 4);
                case 5 -> Rooms.toilets(c, fr, yf, 4);
                case 6 -> Rooms.dorm(c, fr, yf, 4);
                case 7 -> Rooms.office(c, fr, yf, 4, false);
                case 9 -> Rooms.office(c, fr, yf, 4, true);
                default -> Rooms.records(c, fr, yf, 4);
            }
        }

        // carpet runners and lamps along both corridors
        for (int ax = 1; ax <= W - 2; ax++) {
            // The carpet is placed on about eight in ten cross-corridor blocks, and only where the
            // hash mod 10 is below 8, so the runner has gaps.
            if (c.hl(ax, f, 22, 951) % 10 < 8) c.set(x(ax), yf + 1, z(22), B.RED_CARPET);
            if (ax % 4 == 2) Bld.lamp(c, x(ax), top, z(22));
        }
        for (int az = 1; az <= D - 2; az++) {
            // This skips the crossing, which the cross-corridor loop above has already carpeted.
            if (az < 20 || az > 24) {
                if (c.hl(14, f, az, 952) % 10 < 7) c.set(x(14), yf + 1, z(az), B.RED_CARPET);
                if (az % 5 == 1) Bld.lamp(c, x(14), top, z(az));
            }
        }

        Bld.litter(c, x(1), z(20), x(W - 2), z(24), yf + 1, 953 + f, 8);
        Bld.litter(c, x(12), z(1), x(16), z(D - 2), yf + 1, 956 + f, 8);
        Bld.webs(c, x(1), z(1), x(W - 2), z(D - 2), top, 959 + f, 4);
    }

    // ---------------------------------------------------------- stairs

    private static void stairs(Canvas c) {
        // openings in the upper floor plates over the stair run in the cross corridor
        c.clear(x(1), YF[1], z(20), x(5), YF[1], z(21));
        c.clear(x(8), YF[2], z(20), x(10), YF[2], z(21));
        for (int i = 0; i < 10; i++) {
            int ax = 2 + i, y = FL + 1 + i;
            for (int az = 20; az <= 21; az++) {
                // Each step is backed by a solid stone-brick column down to the ground floor, so
                // nothing hangs in the air under the flight.
                c.fill(x(ax), FL, z(az), x(ax), y - 1, z(az), B.STONE_BRICKS);
                c.set(x(ax), y, z(az), B.stairs(Blocks.f_50194_, Direction.EAST, false));
            }
        }
    }

    // ---------------------------------------------------------- lighthouse

    /**
     * A pale lighthouse on the roof: a hollow shaft with a red band and small windows,
     * a ladder climbing from the top floor, a railed gallery, a glass lantern room,
     * and a stepped cap topped with bars.
     */
    private static void lighthouse(Canvas c) {
        int ax0 = 22, az0 = 36;
        int x1 = x(ax0), x2 = x(ax0 + 4), z1 = z(az0), z2 = z(az0 + 4);
        int ladderX = x1 + 2, ladderZ = z1 + 1;

        // --- the tower shaft ---
        c.fillPale(x1, ROOF + 1, z1, x2, ROOF + 2, z2, 971);               // collar onto the roof
        c.fillPale(x1, ROOF + 3, z1, x2, ROOF + 15, z2, 972);              // shaft
        for (int y = ROOF + 8; y <= ROOF + 9; y++)                         // red band
            c.fill(x1, y, z1, x2, y, z2, B.RED);
        // This clear runs from ROOF+1 to ROOF+16 and cuts through the middle of the roof collar, so
        // the ladder has a clear shaft.
        c.clear(x1 + 1, ROOF + 1, z1 + 1, x2 - 1, ROOF + 16, z2 - 1);      // hollow shaft
        // window panes on each face, every four blocks
        for (int y = ROOF + 4; y <= ROOF + 13; y += 4) {
            c.set(x1 + 2, y, z1, B.PANE);  c.set(x1 + 2, y, z2, B.PANE);
            c.set(x1, y, z1 + 2, B.PANE);  c.set(x2, y, z1 + 2, B.PANE);
        }
        // the ladder up from the top floor, with a pale backing below the roof
        c.fillPale(ladderX, ROOF - 4, ladderZ - 1, ladderX, ROOF, ladderZ - 1, 973);
        // This cuts through the roof block at the ladder's column so the ladder can pass from the
        // top floor onto the roof.
        c.clear(ladderX, ROOF, ladderZ, ladderX, ROOF, ladderZ);
        for (int y = ROOF - 4; y <= ROOF + 17; y++) c.set(ladderX, y, ladderZ, B.ladder(Direction.SOUTH));
        c.fillMix(x1 - 1, ROOF + 16, z1 - 1, x2 + 1, ROOF + 16, z2 + 1, 974,
                B.LGRAY, 70, B.GRAY);                          // gallery floor
        // The gallery floor was filled over the ladder column, so it is cleared and the ladder
        // placed again to keep the climb continuous.
        c.clear(ladderX, ROOF + 16, ladderZ, ladderX, ROOF + 16, ladderZ);
        c.set(ladderX, ROOF + 16, ladderZ, B.ladder(Direction.SOUTH));
        // gallery railing
        for (int x = x1 - 1; x <= x2 + 1; x++) { c.set(x, ROOF + 17, z1 - 1, B.BARS); c.set(x, ROOF + 17, z2 + 1, B.BARS); }
        for (int zz = z1 - 1; zz <= z2 + 1; zz++) { c.set(x1 - 1, ROOF + 17, zz, B.BARS); c.set(x2 + 1, ROOF + 17, zz, B.BARS); }

        // --- the lantern room: a glass box ---
        c.fill(x1, ROOF + 17, z1, x2, ROOF + 19, z2, B.PANE);
        c.clear(x1 + 1, ROOF + 17, z1 + 1, x2 - 1, ROOF + 19, z2 - 1);
        c.fill(ladderX, ROOF + 17, z1, ladderX, ROOF + 18, z1, B.WHITE);    // backing for the ladder
        for (int y = ROOF + 17; y <= ROOF + 18; y++) c.set(ladderX, y, ladderZ, B.ladder(Direction.SOUTH));
        // This leaves the top lantern block above the ladder open as headroom.
        c.clear(ladderX, ROOF + 19, ladderZ, ladderX, ROOF + 19, ladderZ);

        // --- the lamp stack in the lantern room ---
        c.set(x1 + 2, ROOF + 17, z1 + 3, B.of(Blocks.f_50075_));
        c.set(x1 + 2, ROOF + 18, z1 + 3, B.of(Blocks.f_50386_));
        c.set(x1 + 2, ROOF + 19, z1 + 3, B.of(Blocks.f_50058_));

        // --- stepped cap and spike ---
        c.fill(x1 - 1, ROOF + 20, z1 - 1, x2 + 1, ROOF + 20, z2 + 1, B.GRAY);
        c.fill(x1, ROOF + 21, z1, x2, ROOF + 21, z2, B.LGRAY);
        c.fill(x1 + 1, ROOF + 22, z1 + 1, x2 - 1, ROOF + 22, z2 - 1, B.GRAY);
        c.set(x1 + 2, ROOF + 23, z1 + 2, B.LGRAY);
        c.fill(x1 + 2, ROOF + 24, z1 + 2, x1 + 2, ROOF + 26, z1 + 2, B.BARS);
    }

    // ---------------------------------------------------------- people

    private static void people(Canvas c) {
        for (int f = 0; f < 3; f++) {
            int y = YF[f] + 1;
            c.mob(f == 0 ? "prisoner" : "rogue_guard", x(14), y, z(8), 1100 + f);
            c.mob("prisoner", x(14), y, z(33), 1110 + f);
            c.mob(f == 1 ? "rogue_guard" : "prisoner", x(22), y, z(22), 1120 + f);
            c.mob("prisoner", x(5), y, z(24), 1130 + f);
            c.bodyLying(x(14), y, z(14 + f * 5), 30f + f * 40, f % 2, 1140 + f);
            c.bodyLying(x(13), y, z(30 - f * 3), 120f - f * 25, (f + 1) % 2, 1150 + f);
            c.bodySitting(x(21), y, z(20), Direction.NORTH, 1160 + f);
        }
    }
}
