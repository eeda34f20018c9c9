// Stand-in for Minecraft's ParticleOptions (not the real game): a particle effect to send.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
