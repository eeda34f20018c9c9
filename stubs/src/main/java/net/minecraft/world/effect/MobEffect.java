// Stand-in for Minecraft's MobEffect (not the real game): a kind of status effect.
package net.minecraft.world.effect;

public class MobEffect {
    private final String id;

    public MobEffect(String id) { this.id = id; }

    @Override public String toString() { return id; }
}
