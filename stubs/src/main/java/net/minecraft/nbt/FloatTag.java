// Stand-in for Minecraft's FloatTag (not the real game): one float NBT value.
package net.minecraft.nbt;

public record FloatTag(float value) implements Tag {
    @Override public byte getId() { return 5; }
    @Override public Tag copy() { return this; }
}
