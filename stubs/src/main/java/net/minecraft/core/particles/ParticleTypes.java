// Stand-in for Minecraft's ParticleTypes (not the real game): the particles the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123759_ = new SimpleParticleType("minecraft:poof");
    public static final SimpleParticleType f_123796_ = new SimpleParticleType("minecraft:cloud");
}
