// Stand-in for Minecraft's FluidState (not the real game): the fluid held by a block state, if any.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;

    public FluidState(Fluid type) { this.type = type; }

    public Fluid m_76152_() { return type; }
    public boolean m_76178_() { return type == Fluids.EMPTY; }
}
