// Stand-in for Minecraft's CompoundTag (not the real game): a named map of NBT values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A map of named NBT values, kept in insertion order.
 */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override public byte getId() { return 10; }

    public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }
    public void m_128356_(String key, long v) { tags.put(key, new LongTag(v)); }
    public void m_128359_(String key, String v) { tags.put(key, new StringTag(v)); }
    public void m_128379_(String key, boolean v) { tags.put(key, new ByteTag((byte) (v ? 1 : 0))); }
    public void m_128405_(String key, int v) { tags.put(key, new IntTag(v)); }
    public void putFloat(String key, float v) { tags.put(key, new FloatTag(v)); }
    public void putDouble(String key, double v) { tags.put(key, new DoubleTag(v)); }
    /**
     * The game writes a UUID as one four-int array under the key; this writes two longs, keyMost
     * and keyLeast, so the formats do not mix.
     */
    public void putUUID(String key, UUID id) {
        m_128356_(key + "Most", id.getMostSignificantBits());
        m_128356_(key + "Least", id.getLeastSignificantBits());
    }

    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public boolean m_128425_(String key, int type) {
        Tag t = tags.get(key);
        // 99 stands for any number, as in the game.
        return t != null && (t.getId() == type || type == 99 && t.getId() >= 1 && t.getId() <= 6);
    }

    public Tag get(String key) { return tags.get(key); }

    /**
     * Reads only IntTag or ByteTag, and the other getters only their exact type, giving 0 for
     * other numbers where the game converts any number tag.
     */
    public int m_128451_(String key) {
        Tag t = tags.get(key);
        return t instanceof IntTag i ? i.value() : t instanceof ByteTag b ? b.value() : 0;
    }
    public long m_128454_(String key) {
        Tag t = tags.get(key);
        return t instanceof LongTag l ? l.value() : t instanceof IntTag i ? i.value() : 0;
    }
    public float getFloat(String key) { return tags.get(key) instanceof FloatTag f ? f.value() : 0f; }
    public double getDouble(String key) { return tags.get(key) instanceof DoubleTag d ? d.value() : 0d; }
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.value() : ""; }
    public boolean m_128471_(String key) { return tags.get(key) instanceof ByteTag b && b.value() != 0; }
    public UUID getUUID(String key) { return new UUID(m_128454_(key + "Most"), m_128454_(key + "Least")); }
    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** The list under key if its elements have the given type; an empty list otherwise. */
    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).getId() == type)) return l;
        return new ListTag();
    }

    @Override public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.tags.put(k, v.copy()));
        return c;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
