// Stand-in for Minecraft's StructurePieceAccessor (not the real game): takes the pieces of a structure being laid out.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.world.level.levelgen.structure.StructurePiece;

public interface StructurePieceAccessor {
    void m_142679_(StructurePiece piece);
}
