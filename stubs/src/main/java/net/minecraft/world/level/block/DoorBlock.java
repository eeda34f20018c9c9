// Stand-in for Minecraft's DoorBlock (not the real game): one half of a door.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class DoorBlock extends Block {
    public static final DirectionProperty f_52726_ = BlockStateProperties.f_61374_;
    public static final BooleanProperty f_52727_ = BlockStateProperties.OPEN;
    public static final EnumProperty<DoorHingeSide> f_52728_ = EnumProperty.create("hinge", DoorHingeSide.class);
    public static final EnumProperty<DoubleBlockHalf> f_52730_ = EnumProperty.create("half", DoubleBlockHalf.class);

    /**
     * Every state shares this box, where the game's door turns its shape with facing, opening and
     * hinge; there is no powered property here.
     */
    public DoorBlock(Properties p) { super(p.shape(0, 0, 0, 16, 16, 3)); }

    @Override protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> d) {
        d.put(f_52726_, Direction.NORTH);
        d.put(f_52727_, false);
        d.put(f_52728_, DoorHingeSide.LEFT);
        d.put(f_52730_, DoubleBlockHalf.LOWER);
    }
}
