// Stand-in for Minecraft's StringRepresentable (not the real game): a value the game saves by name; here only the type the block-state values share.
package net.minecraft.util;

public interface StringRepresentable {
}
