// Stand-in for Minecraft's ChatFormatting (not the real game): the text colours and styles the mod uses.
package net.minecraft;

public enum ChatFormatting {
    AQUA(0x55FFFF), YELLOW(0xFFFF55), GOLD(0xFFAA00), BOLD(-1), ITALIC(-1);

    private final int color;

    ChatFormatting(int color) { this.color = color; }

    /** The RGB colour, or -1 for a style. */
    public int getColor() { return color; }
}
