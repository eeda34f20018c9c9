// Stand-in for Minecraft's DimensionDataStorage (not the real game): a level's saved data, loaded from and saved to tags.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    /** name -> {"data": saved tag}, as the game keeps one file per name. */
    private final CompoundTag saved;

    public DimensionDataStorage(CompoundTag saved) { this.saved = saved.copy(); }

    @SuppressWarnings("unchecked")
    public synchronized <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        SavedData d = cache.get(name);
        if (d == null) {
            d = saved.m_128441_(name) ? load.apply(saved.getCompound(name).getCompound("data")) : create.get();
            cache.put(name, d);
        }
        return (T) d;
    }

    /** Writes every dirty entry and returns all that is saved. */
    public synchronized CompoundTag save() {
        cache.forEach((name, d) -> {
            if (!d.isDirty()) return;
            // The game's file also records a DataVersion beside data, which this stub never
            // writes.
            CompoundTag file = new CompoundTag();
            file.m_128365_("data", d.m_7176_(new CompoundTag()));
            saved.m_128365_(name, file);
            d.setDirty(false);
        });
        return saved.copy();
    }
}
