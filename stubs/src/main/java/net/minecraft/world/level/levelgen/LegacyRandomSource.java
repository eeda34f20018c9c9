// Stand-in for Minecraft's LegacyRandomSource (not the real game): a 48-bit linear congruential generator.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

public class LegacyRandomSource implements RandomSource {
    private long seed;

    public LegacyRandomSource(long seed) { setSeed(seed); }

    @Override public void setSeed(long seed) { this.seed = (seed ^ 0x5DEECE66DL) & ((1L << 48) - 1); }

    /**
     * The seed is a plain field here; the game keeps it atomic and throws when two threads step it
     * at once.
     */
    protected int next(int bits) {
        seed = (seed * 0x5DEECE66DL + 0xBL) & ((1L << 48) - 1);
        return (int) (seed >>> (48 - bits));
    }

    @Override public int m_188502_() { return next(32); }

    @Override public int m_188503_(int bound) {
        if (bound <= 0) throw new IllegalArgumentException("Bound must be positive");
        if ((bound & -bound) == bound) return (int) ((long) bound * next(31) >> 31);
        int bits, val;
        do {
            bits = next(31);
            val = bits % bound;
        } while (bits - val + (bound - 1) < 0);
        return val;
    }

    @Override public long m_188505_() { return ((long) next(32) << 32) + next(32); }
    @Override public float m_188501_() { return next(24) / (float) (1 << 24); }
    @Override public double nextDouble() { return (((long) next(26) << 27) + next(27)) * 0x1.0p-53; }
}
