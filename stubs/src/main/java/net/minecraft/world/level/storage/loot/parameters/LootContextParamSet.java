// Stand-in for Minecraft's LootContextParamSet (not the real game): the required and allowed parameters of a use.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSet {
    private final Set<LootContextParam<?>> required, allowed;

    public LootContextParamSet(Set<LootContextParam<?>> required, Set<LootContextParam<?>> optional) {
        this.required = required;
        this.allowed = new java.util.HashSet<>(required);
        this.allowed.addAll(optional);
    }

    /** Throws if a required parameter is missing or a given one is not allowed, as the game does. */
    public void validate(Set<LootContextParam<?>> given) {
        for (LootContextParam<?> p : required)
            if (!given.contains(p)) throw new IllegalArgumentException("Missing required loot parameter " + p);
        for (LootContextParam<?> p : given)
            if (!allowed.contains(p)) throw new IllegalArgumentException("Loot parameter not allowed here: " + p);
    }
}
