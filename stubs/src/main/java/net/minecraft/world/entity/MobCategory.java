// Stand-in for Minecraft's MobCategory (not the real game): the spawn cap group of an entity type.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, MISC }
