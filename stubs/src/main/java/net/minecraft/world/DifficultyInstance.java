// Stand-in for Minecraft's DifficultyInstance (not the real game): the local difficulty at a place and time.
package net.minecraft.world;

public class DifficultyInstance {
    private final float effective;

    public DifficultyInstance(float effective) { this.effective = effective; }

    public float getEffectiveDifficulty() { return effective; }
}
