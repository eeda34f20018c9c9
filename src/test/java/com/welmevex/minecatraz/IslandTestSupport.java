package com.welmevex.minecatraz;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.phys.AABB;

/** The island nearest the origin of a world, found as /locate does, and its chunks generated. */
record IslandTestSupport(StructurePiece piece, int ox, int oz, int seaY, int salt) {
    static final ResourceLocation ISLAND = new ResourceLocation("minecatraz", "island");

    static IslandTestSupport nearest(ServerLevel level) { return nearest(level, BlockPos.f_121853_); }

    static IslandTestSupport nearest(ServerLevel level, BlockPos from) {
        // Only the first piece of the nearest start is used; orElseThrow throws
        // NoSuchElementException when no island is found within 8.
        StructurePiece p = level.structureManager().findNearest(ISLAND, from, 8).orElseThrow().pieces().get(0);
        CompoundTag t = p.createTag(new StructurePieceSerializationContext());
        // The keys "ox", "oz", "sea" and "salt" must match those the piece writes into its tag.
        return new IslandTestSupport(p, t.m_128451_("ox"), t.m_128451_("oz"), t.m_128451_("sea"), t.m_128451_("salt"));
    }

    /** Generates every chunk the island covers, as players exploring it would. */
    IslandTestSupport generate(ServerLevel level) { return generate(level, chunk -> true); }

    /** Generates the chunks of the island that players exploring part of it would reach. */
    IslandTestSupport generate(ServerLevel level, Predicate<ChunkPos> reached) {
        // Both corners are floored to chunk coordinates and both ends are inclusive: x 100 to 150
        // covers chunks 6 to 9.
        BoundingBox b = piece.getBoundingBox();
        for (int cx = b.m_162395_() >> 4; cx <= b.m_162399_() >> 4; cx++)
            for (int cz = b.m_162398_() >> 4; cz <= b.m_162401_() >> 4; cz++)
                if (reached.test(new ChunkPos(cx, cz))) level.getChunk(cx, cz);
        return this;
    }

    /** The chunks holding a guard, a prisoner or the kingpin: those who must all die to free the island. */
    Set<ChunkPos> countedChunks() {
        Set<ChunkPos> out = new HashSet<>();
        // Captives are left out; several mobs in one chunk count once, since this is a set.
        for (Canvas.MobReq m : canvas().mobs) if (!m.type().equals("captive_prisoner")) out.add(new ChunkPos(m.x() >> 4, m.z() >> 4));
        return out;
    }

    /** The whole island drawn on one canvas, as IslandCounts draws it. */
    Canvas canvas() {
        // Bounds run x from ox to ox + W - 1, z from oz to oz + D - 1, and y from 24 below to 62
        // above sea level; finish must follow draw.
        Canvas c = new Canvas(ox, seaY, oz, salt, ox, oz, ox + Terrain.W - 1, oz + Terrain.D - 1, seaY - 24, seaY + 62);
        Island.draw(c);
        c.finish();
        return c;
    }

    BlockPos at(int lx, int ly, int lz) { return new BlockPos(ox + lx, seaY + ly, oz + lz); }

    long key() { return IslandRegistry.key(ox, oz); }

    /**
     * The upper x and z edges are exclusive, and y spans -64 to 320.
     */
    AABB box() { return new AABB(ox, -64, oz, ox + Terrain.W, 320, oz + Terrain.D); }
}
