// Stand-in for Minecraft's ChunkGenerator (not the real game): plain ocean terrain whose floor height the caller gives.
package net.minecraft.world.level.chunk;

import java.util.function.IntBinaryOperator;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public class ChunkGenerator {
    private final int seaLevel;
    /** The height of the first block above the ground at (x, z), below sea level for sea floor. */
    private final IntBinaryOperator floor;

    public ChunkGenerator(int seaLevel, IntBinaryOperator floor) {
        this.seaLevel = seaLevel;
        this.floor = floor;
    }

    /** Open sea whose floor lies 20 below sea level 63. */
    public static ChunkGenerator ocean() { return new ChunkGenerator(63, (x, z) -> 43); }

    public int m_6337_() { return seaLevel; }

    /**
     * Heights come from the floor function, not noise; the level and random state are ignored.
     */
    public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState state) {
        int f = floor.applyAsInt(x, z);
        return type == Heightmap.Types.WORLD_SURFACE_WG ? Math.max(f, seaLevel) : f;
    }

    /** Ocean biomes over the sea, plains on land. */
    public String getBiome(int x, int z) { return floor.applyAsInt(x, z) >= seaLevel ? "minecraft:plains" : "minecraft:ocean"; }

    /** Stone up to the floor, sand or grass on top, water up to sea level. */
    public void buildTerrain(LevelChunk chunk, int minY) {
        BlockState stone = Blocks.f_50069_.m_49966_(), water = Blocks.f_49990_.m_49966_();
        int x0 = chunk.getPos().getMinBlockX(), z0 = chunk.getPos().getMinBlockZ();
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++) {
                int f = floor.applyAsInt(x0 + x, z0 + z);
                chunk.fillColumn(x, z, minY, f - 2, stone);
                chunk.setBlockState(x, f - 1, z, (f >= seaLevel ? Blocks.f_50440_ : Blocks.f_49992_).m_49966_());
                chunk.fillColumn(x, z, f, seaLevel - 1, water);
            }
    }
}
