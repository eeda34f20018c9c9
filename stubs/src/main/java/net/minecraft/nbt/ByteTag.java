// Stand-in for Minecraft's ByteTag (not the real game): one byte NBT value.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    @Override public byte getId() { return 1; }
    @Override public Tag copy() { return this; }
}
