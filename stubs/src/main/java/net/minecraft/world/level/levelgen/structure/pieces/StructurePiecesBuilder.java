// Stand-in for Minecraft's StructurePiecesBuilder (not the real game): collects a structure start's pieces.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.levelgen.structure.StructurePiece;

public class StructurePiecesBuilder implements StructurePieceAccessor {
    private final List<StructurePiece> pieces = new ArrayList<>();

    @Override public void m_142679_(StructurePiece piece) { pieces.add(piece); }

    /**
     * The game's builder returns a PiecesContainer, not a list.
     */
    public List<StructurePiece> build() { return List.copyOf(pieces); }
}
