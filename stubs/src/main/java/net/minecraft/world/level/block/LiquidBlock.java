// Stand-in for Minecraft's LiquidBlock (not the real game): a block that is a fluid source.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    private final Fluid fluid;

    public LiquidBlock(Fluid fluid, Properties p) {
        super(p);
        this.fluid = fluid;
    }

    /**
     * Always a source here, where the game follows the level.
     */
    @Override public FluidState getFluidState(BlockState state) { return fluid.defaultFluidState(); }
}
