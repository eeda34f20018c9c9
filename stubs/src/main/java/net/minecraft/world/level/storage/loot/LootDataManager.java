// Stand-in for Minecraft's LootDataManager (not the real game): loot tables read lazily from data/<ns>/loot_tables.
package net.minecraft.world.level.storage.loot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new ConcurrentHashMap<>();

    /** The table of that id, read from the classpath on first use; EMPTY if there is none. */
    public LootTable m_278676_(ResourceLocation id) {
        // This stub reads a table from the classpath on first use, while the game loads every
        // table from data packs at reload.
        return tables.computeIfAbsent(id, LootDataManager::load);
    }

    private static LootTable load(ResourceLocation id) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = LootDataManager.class.getClassLoader();
        String path = "data/" + id.getNamespace() + "/loot_tables/" + id.getPath() + ".json";
        try (InputStream in = cl.getResourceAsStream(path)) {
            if (in == null) return LootTable.EMPTY;
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return LootTable.parse(JsonParser.parseReader(r).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Reading loot table " + id, e);
        }
    }
}
