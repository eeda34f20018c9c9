/*
 * Keeps one saved record per island, keyed by a long, holding its origin, sea level, terrain salt,
 * death counts and flags. The record set is fetched from the server's saved-data storage under a
 * fixed name, read with load or started empty. ensure adds records as islands are first met and
 * marks the data dirty. The save method writes every record into a list that load reads back field
 * by field.
 */
package com.welmevex.minecatraz;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Saved record of each island that has been built: where it is, its terrain roll, and
 * what has happened on it.
 */
public class IslandData extends SavedData {
    private static final String NAME = "minecatraz_islands";

    /**
     * The key, origin, sea level and salt are final once made. The death counts and flags are the
     * only fields that change.
     */
    public static final class Rec {
        public final long key;
        public final int ox, oz, seaY, salt;
        public int guardsDead, prisonersDead;
        /** The kingpin has been killed. */
        public boolean kingpinDead;
        public boolean guardsTune, prisonersTune;
        public boolean saved;
        public boolean open;

        Rec(long key, int ox, int oz, int seaY, int salt) {
            this.key = key; this.ox = ox; this.oz = oz; this.seaY = seaY; this.salt = salt;
        }
        /**
         * The range is half-open, so x equal to ox + Terrain.W already lies outside this island.
         */
        public boolean contains(double x, double z) {
            return x >= ox && x < ox + Terrain.W && z >= oz && z < oz + Terrain.D;
        }
    }

    /**
     * Insertion order is kept, so the save method writes islands in the order they were first
     * added.
     */
    private final Map<Long, Rec> islands = new LinkedHashMap<>();

    public static IslandData get(MinecraftServer server) {
        return server.m_129783_().m_8895_()
                .m_164861_(IslandData::load, IslandData::new, NAME);
    }

    public Iterable<Rec> all() { return islands.values(); }
    public Rec rec(long key) { return islands.get(key); }

    Rec ensure(long key, int ox, int oz, int seaY, int salt) {
        Rec r = islands.get(key);
        // A new record marks the data dirty so it gets saved. For a known key, the stored record
        // comes back as it is and the new arguments are ignored.
        if (r == null) { r = new Rec(key, ox, oz, seaY, salt); islands.put(key, r); m_77762_(); }
        return r;
    }

    public static IslandData load(CompoundTag tag) {
        IslandData d = new IslandData();
        // Type 10 asks for a list of compound tags, one per island.
        ListTag list = tag.m_128437_("islands", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            Rec r = new Rec(t.m_128454_("key"), t.m_128451_("ox"), t.m_128451_("oz"),
                    t.m_128451_("sea"), t.m_128451_("salt"));
            r.guardsDead = t.m_128451_("gd");
            r.prisonersDead = t.m_128451_("pd");
            r.kingpinDead = t.m_128471_("kd");
            r.guardsTune = t.m_128471_("gt");
            r.prisonersTune = t.m_128471_("pt");
            r.saved = t.m_128471_("saved");
            r.open = t.m_128471_("open");
            d.islands.put(r.key, r);
        }
        return d;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (Rec r : islands.values()) {
            CompoundTag t = new CompoundTag();
            // These short key names must match the ones load reads back.
            t.m_128356_("key", r.key);
            t.m_128405_("ox", r.ox); t.m_128405_("oz", r.oz);
            t.m_128405_("sea", r.seaY); t.m_128405_("salt", r.salt);
            t.m_128405_("gd", r.guardsDead); t.m_128405_("pd", r.prisonersDead);
            t.m_128379_("kd", r.kingpinDead);
            t.m_128379_("gt", r.guardsTune); t.m_128379_("pt", r.prisonersTune);
            t.m_128379_("saved", r.saved); t.m_128379_("open", r.open);
            list.add(t);
        }
        tag.m_128365_("islands", list);
        return tag;
    }
}
