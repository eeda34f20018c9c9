// Stand-in for Minecraft's ChatFormatting (not the real game): the text colours and styles the mod uses.
package net.minecraft;

public enum ChatFormatting { AQUA, YELLOW, GOLD, BOLD, ITALIC }
