// Stand-in for Minecraft's TrapDoorBlock (not the real game): a hatch, top or bottom, open or shut.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TrapDoorBlock extends HorizontalDirectionalBlock {
    public static final BooleanProperty f_57514_ = BlockStateProperties.OPEN;
    public static final EnumProperty<Half> f_57515_ = BlockStateProperties.HALF;

    public TrapDoorBlock(Properties p) { super(p.noOcclusion()); }

    @Override protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> d) {
        super.createBlockStateDefinition(d);
        d.put(f_57514_, false);
        d.put(f_57515_, Half.BOTTOM);
    }

    @Override public VoxelShape getShape(BlockState s) {
        // Facing is ignored here: an open hatch always lies along the low-z edge, where the game
        // puts it against the side opposite its facing.
        if (s.m_61143_(f_57514_)) return Shapes.box(0, 0, 0, 1, 1, 3 / 16.0);
        return s.m_61143_(f_57515_) == Half.TOP ? Shapes.box(0, 13 / 16.0, 0, 1, 1, 1) : Shapes.box(0, 0, 0, 1, 3 / 16.0, 1);
    }
}
