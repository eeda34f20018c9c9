// Stand-in for Minecraft's SoundManager (not the real game): plays nothing, records each sound that sounds.json defines.
package net.minecraft.client.sounds;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;

public class SoundManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final Map<String, JsonObject> soundsJson = new HashMap<>();
    private final List<ResourceLocation> played = new ArrayList<>();

    /** play: the event must be defined in assets/<namespace>/sounds.json, as the game's sound registry requires. */
    public void m_120367_(SoundInstance sound) {
        ResourceLocation id = sound.getLocation();
        if (soundsJson.computeIfAbsent(id.getNamespace(), SoundManager::read).has(id.getPath())) {
            played.add(id);
        } else {
            LOGGER.warn("Unable to play unknown soundEvent: {}", id);
        }
    }

    /** The sound events played so far, in order. */
    public List<ResourceLocation> played() {
        return Collections.unmodifiableList(played);
    }

    private static JsonObject read(String namespace) {
        try (InputStream in = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream("assets/" + namespace + "/sounds.json")) {
            return in == null ? new JsonObject()
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            LOGGER.error("Could not read sounds.json of {}", namespace, e);
            return new JsonObject();
        }
    }
}
