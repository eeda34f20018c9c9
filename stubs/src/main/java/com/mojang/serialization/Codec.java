// Stand-in for Mojang's DataFixerUpper Codec (not the real library): turns a JSON object into a value.
package com.mojang.serialization;

import com.google.gson.JsonObject;

@FunctionalInterface
public interface Codec<A> {
    A decode(JsonObject json);
}
