// Stand-in for Minecraft's StructureStart (not the real game): a placed structure's start chunk and pieces.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import net.minecraft.world.level.ChunkPos;

public record StructureStart(ChunkPos chunkPos, List<StructurePiece> pieces) {
    public boolean touches(int x1, int z1, int x2, int z2) {
        for (StructurePiece p : pieces) if (p.getBoundingBox().intersects(x1, z1, x2, z2)) return true;
        return false;
    }
}
