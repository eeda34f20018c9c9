// Stand-in for Forge's IForgeRegistry (not the real Forge): a Forge view of one game registry.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;

public interface IForgeRegistry<V> {
    Registry<V> registry();
}
