// Stand-in for Minecraft's ListTag (not the real game): an ordered NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/**
 * Accepts elements of mixed types, where the game rejects an element unlike the type the list
 * already holds.
 */
public class ListTag extends CollectionTag<Tag> {
    private final List<Tag> list = new ArrayList<>();

    @Override public byte getId() { return 9; }
    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public void add(int i, Tag t) { list.add(i, t); }
    @Override public Tag set(int i, Tag t) { return list.set(i, t); }
    @Override public Tag remove(int i) { return list.remove(i); }

    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public double getDouble(int i) { return i < list.size() && list.get(i) instanceof DoubleTag d ? d.value() : 0; }
    public float getFloat(int i) { return i < list.size() && list.get(i) instanceof FloatTag f ? f.value() : 0; }

    @Override public ListTag copy() {
        ListTag l = new ListTag();
        for (Tag t : list) l.add(t.copy());
        return l;
    }
}
