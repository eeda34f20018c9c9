// Stand-in for Minecraft's RandomSource (not the real game): the game's random number interface.
package net.minecraft.util;

import net.minecraft.world.level.levelgen.LegacyRandomSource;

public interface RandomSource {
    static RandomSource create(long seed) { return new LegacyRandomSource(seed); }
    static RandomSource create() { return new LegacyRandomSource(System.nanoTime()); }

    void setSeed(long seed);
    int m_188502_();
    int m_188503_(int bound);
    long m_188505_();
    float m_188501_();
    double nextDouble();
}
