// Stand-in for Minecraft's ButtonBlock (not the real game): a button on a face, facing one of four ways.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class ButtonBlock extends HorizontalDirectionalBlock {
    public ButtonBlock(Properties p) { super(p); }

    @Override protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> d) {
        super.createBlockStateDefinition(d);
        // The game's button also has a powered property.
        d.put(BlockStateProperties.f_61376_, AttachFace.WALL);
    }
}
