// Stand-in for Minecraft's HorizontalDirectionalBlock (not the real game): a block facing one of four ways.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class HorizontalDirectionalBlock extends Block {
    public static final DirectionProperty f_54117_ = BlockStateProperties.f_61374_;

    public HorizontalDirectionalBlock(Properties p) { super(p); }

    @Override protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> d) {
        d.put(f_54117_, Direction.NORTH);
    }
}
