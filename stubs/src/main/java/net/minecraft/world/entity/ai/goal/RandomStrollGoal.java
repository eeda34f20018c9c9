// Stand-in for Minecraft's RandomStrollGoal (not the real game): wandering (no pathfinding here, so it stays idle).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    public RandomStrollGoal(PathfinderMob mob, double speed) {}
}
