// Stand-in for Minecraft's IntTag (not the real game): one int NBT value.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    @Override public byte getId() { return 3; }
    @Override public Tag copy() { return this; }
}
