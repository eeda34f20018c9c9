// Stand-in for Minecraft's LootContextParamSets (not the real game): the parameter set of chest loot.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
    public static final LootContextParamSet f_81411_ =
            new LootContextParamSet(Set.of(LootContextParams.f_81460_), Set.of(LootContextParams.f_81455_));
}
