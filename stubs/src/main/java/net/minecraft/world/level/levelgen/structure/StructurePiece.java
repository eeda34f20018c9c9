// Stand-in for Minecraft's StructurePiece (not the real game): one part of a structure, saved with its type id and box.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
    private final StructurePieceType type;
    protected int genDepth;
    protected BoundingBox f_73383_;

    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox box) {
        this.type = type;
        this.genDepth = genDepth;
        this.f_73383_ = box;
    }

    protected StructurePiece(StructurePieceType type, CompoundTag tag) {
        this(type, tag.m_128451_("GD"), readBox(tag.m_128437_("BB", 3)));
    }

    /**
     * Reads up to six ints from a list of int tags and leaves any missing one as 0, whereas the
     * game decodes the box with its codec and throws when it is not six ints.
     */
    private static BoundingBox readBox(ListTag l) {
        int[] v = new int[6];
        for (int i = 0; i < 6 && i < l.size(); i++) v[i] = ((IntTag) l.get(i)).value();
        return new BoundingBox(v[0], v[1], v[2], v[3], v[4], v[5]);
    }

    public BoundingBox getBoundingBox() { return f_73383_; }

    /** The piece as the game saves it: its type id, box and depth, then its own data. */
    public final CompoundTag createTag(StructurePieceSerializationContext ctx) {
        // Unlike the game, no "O" orientation entry is written, and the box is stored as a list of
        // int tags rather than an int array.
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", String.valueOf(BuiltInRegistries.STRUCTURE_PIECE.getKey(type)));
        ListTag bb = new ListTag();
        for (int v : new int[] {f_73383_.m_162395_(), f_73383_.minY(), f_73383_.m_162398_(),
                f_73383_.m_162399_(), f_73383_.maxY(), f_73383_.m_162401_()}) bb.add(new IntTag(v));
        tag.m_128365_("BB", bb);
        tag.m_128405_("GD", genDepth);
        m_183620_(ctx, tag);
        return tag;
    }

    /** Rebuilds a saved piece through the type its id names. */
    public static StructurePiece load(StructurePieceSerializationContext ctx, CompoundTag tag) {
        StructurePieceType t = BuiltInRegistries.STRUCTURE_PIECE.get(new ResourceLocation(tag.m_128461_("id")));
        if (t == null) throw new IllegalStateException("Unknown structure piece id: " + tag.m_128461_("id"));
        return t.load(ctx, tag);
    }

    protected abstract void m_183620_(StructurePieceSerializationContext ctx, CompoundTag tag);

    public abstract void m_213694_(WorldGenLevel level, StructureManager structures, ChunkGenerator generator,
                                   RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot);
}
