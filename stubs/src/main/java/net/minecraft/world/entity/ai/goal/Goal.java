// Stand-in for Minecraft's Goal (not the real game): one behaviour a mob may run; idle unless a subclass acts.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    /**
     * Abstract in the game; here a goal that does not override it never runs.
     */
    public boolean canUse() { return false; }
    public boolean canContinueToUse() { return canUse(); }
    public void start() {}
    public void stop() {}
    public void tick() {}
}
