// Stand-in for Minecraft's ResourceKey (not the real game): a registry name plus an id, compared by identity.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> KEYS = new ConcurrentHashMap<>();
    private final ResourceLocation registry, location;

    private ResourceKey(ResourceLocation registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<T> create(ResourceLocation registry, ResourceLocation location) {
        return (ResourceKey<T>) KEYS.computeIfAbsent(registry + "/" + location, k -> new ResourceKey<>(registry, location));
    }

    @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
