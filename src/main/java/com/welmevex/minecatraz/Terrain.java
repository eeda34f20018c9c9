package com.welmevex.minecatraz;

/** The island's terrain height: a set of flat plots, sloping away from
 *  their edges, with two layers of value noise on top. */
final class Terrain {
    /** One plot: its rectangle, its flat level, how steeply the ground
     *  falls off outside it, and whether the rectangle itself is cut
     *  flat to its level. */
    record Plot(int x1, int z1, int x2, int z2, int level, double slope, boolean cut) {}

    /**
     * Order matters: cutLevel returns the last cut plot that contains the point, so later plots
     * win where they overlap.
     */
    static final Plot[] PLOTS = {

        new Plot( 26,  14,   210,  78, 18, 1.35, true),
        new Plot(206,  70,   220,  82, 18, 1.35, true),
        new Plot( 98,  79,   170, 108, 12, 1.40, true),
        new Plot( 10,  80,    56, 106, 10, 1.30, true),
        new Plot(  6,  44,    24,  70, 10, 1.30, true),
        new Plot(172,  80,   204,  96,  7, 1.30, true),
        new Plot(164,  98,   226, 118,  1, 1.20, true),

    };

    /** The level of the last cut plot containing (lx, lz), or
     *  NONE if none does. */
    static int cutLevel(int lx, int lz) {
        int r = NONE;
        for (Plot p : PLOTS) if (p.cut && lx >= p.x1 && lx <= p.x2 && lz >= p.z1 && lz <= p.z2) r = p.level;
        return r;
    }

    /** Ground height at (lx, lz): a cut plot's level if inside one,
     *  otherwise the highest plot falloff plus noise scaled by that
     *  height. Returns NONE where the ground is below 0. */
    static int top(int lx, int lz, int salt) {
        int cut = cutLevel(lx, lz);
        if (cut != NONE) return cut;
        double best = -1000.0;
        for (Plot p : PLOTS) {
            // Distance from the rectangle per axis, zero inside it; it feeds a Euclidean falloff.
            int dx = lx < p.x1 ? p.x1 - lx : lx > p.x2 ? lx - p.x2 : 0;
            int dz = lz < p.z1 ? p.z1 - lz : lz > p.z2 ? lz - p.z2 : 0;
            double v = p.level - Math.sqrt(dx * dx + dz * dz) * p.slope;
            if (v > best) best = v;
        }
        // Noise amplitude grows with height and is capped at 2.4; ground at or below 0 gets none.
        // A height of 10 gives 1.8.
        double amp = Math.max(0.0, Math.min(2.4, best * 0.18));
        double n = valueNoise(lx / 6.0, lz / 6.0, salt) * 0.7
                 + valueNoise(lx / 2.5, lz / 2.5, salt + 7) * 0.3;
        // The 0.3 bias rounds ground up slightly before floor; a falloff of 4.8 with zero noise
        // gives 5.
        int t = (int) Math.floor(best + n * amp + 0.3);
        // Negative ground yields NONE.
        return t >= 0 ? t : NONE;
    }

    static final int W = 232, D = 124;

    private static double gridValue(int x, int z, int k) {
        // Maps the hash to [-1.0, 1.0] in steps of 0.001, assuming the hash is non-negative.
        return (Canvas.h(x, 0, z, k) % 2001) / 1000.0 - 1.0;
    }

    private static double valueNoise(double x, double z, int k) {
        int xi = (int) Math.floor(x), zi = (int) Math.floor(z);
        double fx = x - xi, fz = z - zi;
        // Smoothstep makes the blend flat at each grid point, so neighbouring cells meet without
        // creases.
        fx = fx * fx * (3 - 2 * fx); fz = fz * fz * (3 - 2 * fz); // smoothstep fade
        double c00 = gridValue(xi, zi, k), c10 = gridValue(xi + 1, zi, k);
        double c01 = gridValue(xi, zi + 1, k), c11 = gridValue(xi + 1, zi + 1, k);
        return (c00 + (c10 - c00) * fx) * (1 - fz) + (c01 + (c11 - c01) * fx) * fz;
    }

    static final int NONE = Integer.MIN_VALUE; // "no land here"

    private Terrain() {}
}
