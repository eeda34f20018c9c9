// Stand-in for Minecraft's Tiers (not the real game): the tool materials the mod uses.
package net.minecraft.world.item;

public enum Tiers implements Tier { WOOD, IRON }
