// Stand-in for Minecraft's Fluids (not the real game): no fluid, and water.
package net.minecraft.world.level.material;

/**
 * Only EMPTY and WATER exist in this stub, while the game also has flowing water, lava and flowing
 * lava.
 */
public class Fluids {
    public static final Fluid EMPTY = simple();
    public static final Fluid WATER = simple();

    private static Fluid simple() {
        return new Fluid() {
            private final FluidState state = new FluidState(this);

            @Override public FluidState defaultFluidState() { return state; }
        };
    }
}
