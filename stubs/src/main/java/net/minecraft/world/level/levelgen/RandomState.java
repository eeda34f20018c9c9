// Stand-in for Minecraft's RandomState (not the real game): the noise state of a world seed.
package net.minecraft.world.level.levelgen;

public final class RandomState {
    /**
     * This holds no noise and ignores the seed; Minecraft's builds its noise from it.
     */
    public RandomState(long seed) {}
}
