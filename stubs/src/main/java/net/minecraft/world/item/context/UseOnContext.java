// Stand-in for Minecraft's UseOnContext (not the real game): an item used on one face of a block.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
    private final Level level;
    @Nullable private final Player player;
    private final ItemStack stack;
    private final BlockPos pos;
    private final Direction face;

    /**
     * Minecraft builds this from a player, hand and block hit result; this stub takes the values
     * directly.
     */
    public UseOnContext(Level level, @Nullable Player player, ItemStack stack,
                        BlockPos pos, Direction face) {
        this.level = level;
        this.player = player;
        this.stack = stack;
        this.pos = pos;
        this.face = face;
    }

    public Level m_43725_() { return level; }
    @Nullable public Player m_43723_() { return player; }
    public ItemStack m_43722_() { return stack; }
    public BlockPos m_8083_() { return pos; }
    public Direction m_43719_() { return face; }
    public float m_7074_() { return player == null ? 0f : player.m_146908_(); }
}
