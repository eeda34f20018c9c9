// Stand-in for Minecraft's StructurePieceSerializationContext (not the real game): what a piece may use while saved or loaded.
package net.minecraft.world.level.levelgen.structure.pieces;

/**
 * Empty in this stub, while the game's context carries the resource manager, registry access and
 * structure template manager.
 */
public record StructurePieceSerializationContext() {
}
