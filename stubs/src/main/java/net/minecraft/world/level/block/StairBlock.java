// Stand-in for Minecraft's StairBlock (not the real game): a stair, right way up or upside down.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class StairBlock extends Block {
    public static final DirectionProperty f_56841_ = BlockStateProperties.f_61374_;
    public static final EnumProperty<Half> f_56842_ = BlockStateProperties.HALF;

    /**
     * Only facing and half are defined here; the game's stair also has a corner shape property and
     * a waterlogged flag, so this outline is always the straight stair.
     */
    public StairBlock(Properties p) { super(p.noOcclusion()); }

    @Override protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> d) {
        d.put(f_56841_, Direction.NORTH);
        d.put(f_56842_, Half.BOTTOM);
    }

    /** A half slab plus the step's quarter on the side it faces. */
    @Override public VoxelShape getShape(BlockState s) {
        boolean top = s.m_61143_(f_56842_) == Half.TOP;
        VoxelShape slab = top ? Shapes.box(0, 0.5, 0, 1, 1, 1) : Shapes.box(0, 0, 0, 1, 0.5, 1);
        Direction f = s.m_61143_(f_56841_);
        double x1 = f == Direction.EAST ? 0.5 : 0, x2 = f == Direction.WEST ? 0.5 : 1;
        double z1 = f == Direction.SOUTH ? 0.5 : 0, z2 = f == Direction.NORTH ? 0.5 : 1;
        return Shapes.or(slab, top ? Shapes.box(x1, 0, z1, x2, 0.5, z2) : Shapes.box(x1, 0.5, z1, x2, 1, z2));
    }
}
