// Stand-in for Minecraft's Heightmap (not the real game): the kinds of column height the mod asks for.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        /** The first block above every non-air block. */
        WORLD_SURFACE_WG,
        /** The first block above every block that blocks motion, fluids left out. */
        OCEAN_FLOOR_WG;

        public boolean counts(BlockState s) {
            return this == WORLD_SURFACE_WG ? !s.m_60795_()
                    : !s.m_60812_(EmptyBlockGetter.INSTANCE, BlockPos.f_121853_).isEmpty() && s.m_60819_().m_76178_();
        }
    }
}
