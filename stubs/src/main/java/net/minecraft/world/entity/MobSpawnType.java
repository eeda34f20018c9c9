// Stand-in for Minecraft's MobSpawnType (not the real game): why a mob was spawned.
package net.minecraft.world.entity;

public enum MobSpawnType { STRUCTURE, SPAWN_EGG }
