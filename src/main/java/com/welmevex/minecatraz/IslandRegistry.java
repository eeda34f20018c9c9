package com.welmevex.minecatraz;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bridges world-gen (which knows an anchor the moment a chunk generates) and the systems
 * that track islands: keys of opened islands, and anchors waiting to be written into
 * the saved island data.
 */
public final class IslandRegistry {

    private static final Set<Long> OPEN = ConcurrentHashMap.newKeySet();
    // Anchors generated since the last drain into the saved data.
    private static final Map<Long, int[]> NEW = new ConcurrentHashMap<>();

    public static long key(int ox, int oz) {
        // ox fills the high 32 bits and oz the low 32 bits, masked so that a negative oz cannot
        // sign-extend into ox. Each (ox, oz) pair maps to exactly one key.
        return ((long) ox << 32) ^ (oz & 0xFFFFFFFFL);
    }

    /** Generation-side — called for every generated chunk of an island; idempotent. */
    public static void note(int ox, int oz, int seaY, int salt) {
        // putIfAbsent keeps the first anchor and ignores later calls from the island's other
        // chunks.
        NEW.putIfAbsent(key(ox, oz), new int[]{ox, oz, seaY, salt});
    }

    public static boolean isOpen(long key) {
        return OPEN.contains(key);
    }

    public static void markOpen(long key) {
        OPEN.add(key);
    }

    /** Loads open keys from the saved data and moves pending anchors into it. */
    static void drain(IslandData data) {
        for (IslandData.Rec r : data.all()) {
            // Open keys are added here and removed only when the server stops, so a reload cannot
            // close an island.
            if (r.open) OPEN.add(r.key);
        }
        if (NEW.isEmpty()) return;
        for (Map.Entry<Long, int[]> e : NEW.entrySet()) {
            int[] p = e.getValue();
            data.ensure(e.getKey(), p[0], p[1], p[2], p[3]);
            // An entry is removed only after it has been written. The concurrent map lets worldgen
            // threads add anchors during this loop, and any missed ones are caught on the next
            // drain.
            NEW.remove(e.getKey());
        }
    }

    /** Forgets a stopped server's open keys and pending anchors, so none reach the next save. */
    static void clear() {
        OPEN.clear();
        NEW.clear();
    }

    private IslandRegistry() {}
}
