// Stand-in for Minecraft's RandomState (not the real game): the noise state of a world seed.
package net.minecraft.world.level.levelgen;

public final class RandomState {
    private final long seed;

    public RandomState(long seed) { this.seed = seed; }

    public long seed() { return seed; }
}
