// Stand-in for Minecraft's LanternBlock (not the real game): a lantern standing or hanging.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class LanternBlock extends Block {
    public static final BooleanProperty f_153459_ = BooleanProperty.create("hanging");

    public LanternBlock(Properties p) { super(p.shape(5, 0, 5, 11, 9, 11)); }

    /**
     * Lacks the game's waterlogged property.
     */
    @Override protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> d) { d.put(f_153459_, false); }
}
