// Stand-in for Minecraft's BlockEntity (not the real game): extra data held at one block position.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    protected final BlockPos worldPosition;
    private final BlockState blockState;
    @Nullable protected Level level;

    protected BlockEntity(BlockPos pos, BlockState state) {
        this.worldPosition = pos.m_7949_();
        this.blockState = state;
    }

    public BlockState getBlockState() { return blockState; }
    @Nullable public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
}
