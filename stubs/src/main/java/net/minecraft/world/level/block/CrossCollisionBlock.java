// Stand-in for Minecraft's CrossCollisionBlock (not the real game): a post with arms toward its four sides.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class CrossCollisionBlock extends Block {
    public static final BooleanProperty f_52309_ = BooleanProperty.create("north");
    public static final BooleanProperty f_52310_ = BooleanProperty.create("east");
    public static final BooleanProperty f_52311_ = BooleanProperty.create("south");
    public static final BooleanProperty f_52312_ = BooleanProperty.create("west");

    /**
     * Each state has just the post box here, while in the game each arm adds to it.
     */
    public CrossCollisionBlock(Properties p) { super(p.shape(7, 0, 7, 9, 16, 9)); }

    @Override protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> d) {
        d.put(f_52309_, false);
        d.put(f_52310_, false);
        d.put(f_52311_, false);
        d.put(f_52312_, false);
    }
}
