// Stand-in for Minecraft's RandomLookAroundGoal (not the real game): looks around at random (no head turning here, so it stays idle).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Mob mob) {}
}
