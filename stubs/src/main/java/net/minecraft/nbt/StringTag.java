// Stand-in for Minecraft's StringTag (not the real game): one String NBT value.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    @Override public byte getId() { return 8; }
    @Override public Tag copy() { return this; }
}
