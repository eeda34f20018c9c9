/*
 * Registers the island structure type and its piece type on two DeferredRegisters in the
 * minecatraz namespace.
 */
package com.welmevex.minecatraz;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModStructures {
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.f_256938_, "minecatraz");
    public static final DeferredRegister<StructurePieceType> PIECE_TYPES =
            DeferredRegister.create(Registries.f_256786_, "minecatraz");

    /**
     * The outer lambda is the registry supplier, and the inner one is the StructureType itself,
     * whose single method returns IslandStructure.CODEC.
     */
    public static final RegistryObject<StructureType<IslandStructure>> ISLAND =
            STRUCTURE_TYPES.register("island", () -> () -> IslandStructure.CODEC);

    /**
     * The cast picks the ContextlessType form, so IslandPiece::new binds to a constructor that
     * takes only the saved tag.
     */
    public static final RegistryObject<StructurePieceType> ISLAND_PIECE =
            PIECE_TYPES.register("island_piece", () -> (StructurePieceType.ContextlessType) IslandPiece::new);
}
