// Stand-in for Minecraft's BaseContainerBlockEntity (not the real game): a block entity with slots and a menu.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    protected final List<ItemStack> items;

    protected BaseContainerBlockEntity(BlockPos pos, BlockState state, int size) {
        super(pos, state);
        this.items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));
    }

    @Override public int getContainerSize() { return items.size(); }
    @Override public ItemStack getItem(int slot) { return items.get(slot); }
    @Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    /**
     * Only distance is checked here (8 blocks from the centre); the game also requires this block
     * entity to still stand at its position in the level.
     */
    @Override public boolean m_6542_(Player player) {
        return player.m_20182_().distanceToSqr(new net.minecraft.world.phys.Vec3(worldPosition.m_123341_() + 0.5,
                worldPosition.m_123342_() + 0.5, worldPosition.m_123343_() + 0.5)) <= 64.0;
    }
}
