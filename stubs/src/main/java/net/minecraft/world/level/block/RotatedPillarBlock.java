// Stand-in for Minecraft's RotatedPillarBlock (not the real game): a log-like block along an axis.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class RotatedPillarBlock extends Block {
    public RotatedPillarBlock(Properties p) { super(p); }

    @Override protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> d) {
        d.put(BlockStateProperties.f_61365_, Direction.Axis.Y);
    }
}
