// Stand-in for Minecraft's FormattedCharSequence (not the real game): a line of text ready to draw.
package net.minecraft.util;

@FunctionalInterface
public interface FormattedCharSequence {
    /** The characters of the line, in order. */
    String text();
}
