// Stand-in for Minecraft's WorldgenRandom (not the real game): the random source seeded per chunk for generation.
package net.minecraft.world.level.levelgen;

public class WorldgenRandom extends LegacyRandomSource {
    public WorldgenRandom(long seed) { super(seed); }

    /** Seeds for a structure region: the world seed and salt mixed with the region's place. */
    public void setLargeFeatureWithSalt(long worldSeed, int rx, int rz, int salt) {
        setSeed(mix(worldSeed + salt, rx, rz));
    }

    /** Seeds for one chunk's structure start. */
    public void setLargeFeatureSeed(long worldSeed, int cx, int cz) {
        setSeed(mix(worldSeed, cx, cz));
    }

    /**
     * Seeds from this mix differ from Minecraft's for the same inputs.
     */
    private static long mix(long seed, int x, int z) {
        long h = seed ^ (x * 0x9E3779B97F4A7C15L) ^ (z * 0xC2B2AE3D27D4EB4FL);
        h ^= h >>> 31;
        return h * 0xBF58476D1CE4E5B9L;
    }
}
