// Stand-in for Minecraft's SoundSource (not the real game): the sound categories the mod uses.
package net.minecraft.sounds;

public enum SoundSource { HOSTILE, NEUTRAL }
