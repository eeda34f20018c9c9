package com.welmevex.minecatraz;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

/** Something whose look is given by a texture. */
public interface ConvictLook {

    ResourceLocation texture();

    /** Numbered entity textures per folder, cached so each location is built once. */
    final class Skins {
        /**
         * Keyed by folder+n as a plain string, so ("a1", 2) and ("a", 12) share the key "a12" and
         * would also give the same path.
         */
        private static final Map<String, ResourceLocation> CACHE = new ConcurrentHashMap<>();

        public static ResourceLocation get(String folder, int n) {
            // computeIfAbsent on a ConcurrentHashMap builds each location at most once per key,
            // even under concurrent calls.
            return CACHE.computeIfAbsent(folder + n,
                    k -> new ResourceLocation("minecatraz", "textures/entity/" + folder + n + ".png"));
        }

        private Skins() {}
    }
}
