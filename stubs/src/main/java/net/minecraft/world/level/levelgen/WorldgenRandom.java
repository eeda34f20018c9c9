// Stand-in for Minecraft's WorldgenRandom (not the real game): the random source seeded per chunk for generation.
package net.minecraft.world.level.levelgen;

public class WorldgenRandom extends LegacyRandomSource {
    public WorldgenRandom(long seed) { super(seed); }

    /** Seeds for a structure region, as random spread placement does. */
    public void setLargeFeatureWithSalt(long worldSeed, int rx, int rz, int salt) {
        setSeed(rx * 341873128712L + rz * 132897987541L + worldSeed + salt);
    }

    /** Seeds for one chunk's structure start. */
    public void setLargeFeatureSeed(long worldSeed, int cx, int cz) {
        setSeed(worldSeed);
        long a = m_188505_(), b = m_188505_();
        setSeed(cx * a ^ cz * b ^ worldSeed);
    }
}
