// Stand-in for Minecraft's BarrelBlock (not the real game): a barrel facing any of six ways.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class BarrelBlock extends BaseEntityBlock {
    public BarrelBlock(Properties p) { super(p); }

    @Override protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> d) {
        // The game's barrel also has an open property; this stub has only the facing.
        d.put(BlockStateProperties.f_61372_, Direction.NORTH);
    }

    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new BarrelBlockEntity(pos, state); }
}
