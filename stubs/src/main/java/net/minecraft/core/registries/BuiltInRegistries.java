// Stand-in for Minecraft's BuiltInRegistries (not the real game): the registries the mod and the host use.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

/**
 * Holds six registries only; byKey finds one by key identity, which works because
 * ResourceKey.create shares one instance per name, and gives null otherwise.
 */
public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.key("block"));
    public static final Registry<Item> ITEM = new Registry<>(Registries.key("item"));
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.key("entity_type"));
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(Registries.f_256840_);
    public static final Registry<StructureType<?>> STRUCTURE_TYPE = new Registry<>(Registries.f_256938_);
    public static final Registry<StructurePieceType> STRUCTURE_PIECE = new Registry<>(Registries.f_256786_);

    /** The registry a key names, or null. */
    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        for (Registry<?> r : new Registry<?>[] {BLOCK, ITEM, ENTITY_TYPE, SOUND_EVENT, STRUCTURE_TYPE, STRUCTURE_PIECE})
            if (r.key() == key) return (Registry<T>) r;
        return null;
    }
}
