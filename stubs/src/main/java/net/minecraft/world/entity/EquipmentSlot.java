// Stand-in for Minecraft's EquipmentSlot (not the real game): the equipment slots the mod fills.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND }
