// Stand-in for Minecraft's BlockStateProperties (not the real game): shared block-state properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final EnumProperty<Direction.Axis> f_61365_ = EnumProperty.create("axis", Direction.Axis.class);
    public static final DirectionProperty f_61372_ = DirectionProperty.create("facing");
    public static final DirectionProperty f_61374_ = DirectionProperty.create("facing",
            Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final EnumProperty<AttachFace> f_61376_ = EnumProperty.create("face", AttachFace.class);
    public static final IntegerProperty f_155994_ = IntegerProperty.create("candles", 1, 4);
    public static final BooleanProperty f_61443_ = BooleanProperty.create("lit");
    public static final BooleanProperty OPEN = BooleanProperty.create("open");
    public static final EnumProperty<Half> HALF = EnumProperty.create("half", Half.class);
}
