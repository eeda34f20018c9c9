// Stand-in for Minecraft's FloatGoal (not the real game): keeps the mob afloat (no swimming physics here, so it stays idle).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {}
}
