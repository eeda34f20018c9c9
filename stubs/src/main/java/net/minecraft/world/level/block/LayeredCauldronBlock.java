// Stand-in for Minecraft's LayeredCauldronBlock (not the real game): a cauldron filled one to three levels.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class LayeredCauldronBlock extends AbstractCauldronBlock {
    public static final IntegerProperty f_153514_ = IntegerProperty.create("level", 1, 3);

    public LayeredCauldronBlock(Properties p) { super(p); }

    @Override protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> d) { d.put(f_153514_, 1); }
}
