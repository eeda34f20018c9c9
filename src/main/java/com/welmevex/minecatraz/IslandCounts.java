package com.welmevex.minecatraz;

import com.mojang.logging.LogUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The number of guards and prisoners each island places, counted by drawing the island
 * on a canvas on a background thread and tallying its mob requests.
 */
public final class IslandCounts {
    private static final Map<Long, int[]> DONE = new ConcurrentHashMap<>();
    private static final Set<Long> RUNNING = ConcurrentHashMap.newKeySet();
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Minecatraz island counter");
        t.setDaemon(true);
        return t;
    });

    /** {guards, prisoners} of one island, from drawing it over its whole extent. */
    public static int[] compute(int ox, int oz, int seaY, int salt) {
        // The canvas covers the whole 232 by 124 island, from 24 below sea level to 62 above, so
        // every mob request is made.
        Canvas c = new Canvas(ox, seaY, oz, salt,
                ox, oz, ox + Terrain.W - 1, oz + Terrain.D - 1,
                seaY - 24, seaY + 62);
        Island.draw(c);

        int guards = 0, prisoners = 0;
        for (Canvas.MobReq m : c.mobs) {
            if (m.type().equals("rogue_guard")) guards++;
            else if (m.type().equals("prisoner")) prisoners++;
        }
        return new int[] {guards, prisoners};
    }

    /** Cached count; returns null and starts the count in the background until it is ready. */
    public static int[] get(long key, int ox, int oz, int seaY, int salt) {
        int[] done = DONE.get(key);
        if (done != null) return done;
        // Only the first caller for a key queues the count; the rest get null until it lands in
        // DONE.
        if (RUNNING.add(key)) {
            // A single daemon thread runs counts one at a time and won't keep the server from
            // shutting down.
            POOL.execute(() -> {
                try {
                    DONE.put(key, compute(ox, oz, seaY, salt));
                } catch (Throwable t) {
                    // Log it and record an empty count, so the island is not counted again.
                    LogUtils.getLogger()
                            .error("Minecatraz: could not count the island at {} {}", ox, oz, t);
                    // Storing zeros ends the retries, so a failed island reads as no guards and no
                    // prisoners from then on.
                    DONE.put(key, new int[] {0, 0});
                } finally {
                    // Removed only after DONE has the result, so a caller between the two sees
                    // DONE filled rather than queueing again.
                    RUNNING.remove(key);
                }
            });
        }
        return null;
    }

    private IslandCounts() {}
}
