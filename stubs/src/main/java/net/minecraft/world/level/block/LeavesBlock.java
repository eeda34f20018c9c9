// Stand-in for Minecraft's LeavesBlock (not the real game): leaves, decaying unless persistent.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class LeavesBlock extends Block {
    public static final BooleanProperty f_54419_ = BooleanProperty.create("persistent");

    public LeavesBlock(Properties p) { super(p.noOcclusion()); }

    /**
     * Lacks the game's distance property.
     */
    @Override protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> d) { d.put(f_54419_, false); }
}
