// Stand-in for Minecraft's SlabBlock (not the real game): a half block, top, bottom or both.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SlabBlock extends Block {
    public static final EnumProperty<SlabType> f_56353_ = EnumProperty.create("type", SlabType.class);

    public SlabBlock(Properties p) { super(p.noOcclusion()); }

    /**
     * The game's slab also has a waterlogged property, which this stub leaves out.
     */
    @Override protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> d) {
        d.put(f_56353_, SlabType.BOTTOM);
    }

    @Override public VoxelShape getShape(BlockState s) {
        return switch (s.m_61143_(f_56353_)) {
            case TOP -> Shapes.box(0, 0.5, 0, 1, 1, 1);
            case BOTTOM -> Shapes.box(0, 0, 0, 1, 0.5, 1);
            case DOUBLE -> Shapes.block();
        };
    }
}
