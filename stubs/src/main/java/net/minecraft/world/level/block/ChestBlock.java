// Stand-in for Minecraft's ChestBlock (not the real game): a chest facing one of four ways.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class ChestBlock extends AbstractChestBlock {
    public static final DirectionProperty f_51478_ = BlockStateProperties.f_61374_;

    public ChestBlock(Properties p) { super(p.shape(1, 0, 1, 15, 14, 15)); }

    /**
     * The game's chest also has type and waterlogged properties; this stub keeps only the facing.
     */
    @Override protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> d) { d.put(f_51478_, Direction.NORTH); }

    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }
}
