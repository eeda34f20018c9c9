// Stand-in for Minecraft's DoubleTag (not the real game): one double NBT value.
package net.minecraft.nbt;

public record DoubleTag(double value) implements Tag {
    @Override public byte getId() { return 6; }
    @Override public Tag copy() { return this; }
}
