// Stand-in for Minecraft's BlockEntity (not the real game): extra data held at one block position, saved with its chunk.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    protected final BlockPos worldPosition;
    @Nullable protected Level level;

    protected BlockEntity(BlockPos pos, BlockState state) {
        this.worldPosition = pos.m_7949_();
    }

    public void setLevel(Level level) { this.level = level; }

    /** The block entity as its chunk saves it: its position, then its own data. */
    public CompoundTag save() {
        // No "id" is written, unlike Minecraft, which saves the entity type beside x, y and z.
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("x", worldPosition.m_123341_());
        tag.m_128405_("y", worldPosition.m_123342_());
        tag.m_128405_("z", worldPosition.m_123343_());
        saveAdditional(tag);
        return tag;
    }

    protected void saveAdditional(CompoundTag tag) {}

    public void load(CompoundTag tag) {}
}
