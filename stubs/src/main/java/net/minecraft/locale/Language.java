// Stand-in for Minecraft's Language (not the real game): en_us translations read from assets/<ns>/lang on the classpath.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, JsonObject> byNamespace = new ConcurrentHashMap<>();

    public static Language getInstance() { return INSTANCE; }

    /** Looks the key up in the lang file of its namespace, the second part of "kind.namespace.name". */
    public String getOrDefault(String key) {
        String[] parts = key.split("\\.");
        // Only that namespace's file is searched in this stub; the game merges all lang files, so
        // any key is found.
        String ns = parts.length > 1 ? parts[1] : "minecraft";
        JsonObject lang = byNamespace.computeIfAbsent(ns, Language::read);
        return lang.has(key) ? lang.get(key).getAsString() : key;
    }

    private static JsonObject read(String ns) {
        try (InputStream in = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
            if (in == null) return new JsonObject();
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (Exception e) {
            return new JsonObject();
        }
    }
}
