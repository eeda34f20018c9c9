// Stand-in for Minecraft's CakeBlock (not the real game): a cake with bites taken.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class CakeBlock extends Block {
    public static final IntegerProperty f_51180_ = IntegerProperty.create("bites", 0, 6);

    public CakeBlock(Properties p) { super(p.shape(1, 0, 1, 15, 8, 15)); }

    @Override protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> d) { d.put(f_51180_, 0); }
}
