// Stand-in for Minecraft's CandleBlock (not the real game): one to four candles, lit or not.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class CandleBlock extends Block {
    public CandleBlock(Properties p) { super(p.shape(6, 0, 6, 10, 6, 10)); }

    @Override protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> d) {
        d.put(BlockStateProperties.f_155994_, 1);
        // Lacks the game's waterlogged property.
        d.put(BlockStateProperties.f_61443_, false);
    }
}
