// Stand-in for Minecraft's Registry (not the real game): ids to values and back, for one kind of thing.
package net.minecraft.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Maps ids to values both ways; a repeated id throws, and nothing ever freezes the registry,
 * unlike the game's after startup.
 */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public synchronized <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException(id + " is already registered in " + key);
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    public synchronized T get(ResourceLocation id) { return byId.get(id); }
    public synchronized ResourceLocation getKey(T value) { return ids.get(value); }
    public synchronized Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
}
