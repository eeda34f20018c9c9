// Stand-in for Minecraft's LevelChunk (not the real game): the block states of one 16-wide column, in 16-high sections; in a save, a copy of it stands as its tag.
package net.minecraft.world.level.chunk;

import net.minecraft.nbt.Tag;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk implements Tag {
    private final ChunkPos pos;
    private final int minY;
    /** Per section: one state for the whole section until a block differs, then all 4096. */
    private final BlockState[] uniform;
    private final BlockState[][] blocks;

    public LevelChunk(ChunkPos pos, int minY, int height) {
        this.pos = pos;
        this.minY = minY;
        int n = height >> 4;
        uniform = new BlockState[n];
        blocks = new BlockState[n][];
        java.util.Arrays.fill(uniform, Blocks.f_50016_.m_49966_());
    }

    public ChunkPos getPos() { return pos; }

    /** Saved in memory as a copy of its blocks, where the game writes each section's palette (a byte array's id). */
    @Override public byte getId() { return 7; }

    @Override public LevelChunk copy() {
        LevelChunk c = new LevelChunk(pos, minY, uniform.length << 4);
        for (int s = 0; s < uniform.length; s++) {
            c.uniform[s] = uniform[s];
            c.blocks[s] = blocks[s] == null ? null : blocks[s].clone();
        }
        return c;
    }

    /** x and z are 0..15 inside the chunk; y is a world height inside the build range. */
    public BlockState getBlockState(int x, int y, int z) {
        // A y outside the build range throws here; Minecraft's chunk gives air instead.
        int s = (y - minY) >> 4;
        BlockState[] b = blocks[s];
        return b == null ? uniform[s] : b[((y - minY) & 15) << 8 | z << 4 | x];
    }

    public void setBlockState(int x, int y, int z, BlockState state) {
        int s = (y - minY) >> 4;
        if (blocks[s] == null) {
            if (uniform[s] == state) return;
            blocks[s] = new BlockState[4096];
            java.util.Arrays.fill(blocks[s], uniform[s]);
        }
        blocks[s][((y - minY) & 15) << 8 | z << 4 | x] = state;
    }

    /** Fills whole rows y1..y2 of one column, as terrain generation does. */
    public void fillColumn(int x, int z, int y1, int y2, BlockState state) {
        for (int y = y1; y <= y2; y++) setBlockState(x, y, z, state);
    }
}
