// Stand-in for Minecraft's MeleeAttackGoal (not the real game): hits the target once it is in reach, every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private int ticksUntilNextAttack;

    /**
     * Speed and the sight flag are ignored; the mob never moves toward its target.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followEvenIfNotSeen) { this.mob = mob; }

    @Override public boolean canUse() {
        LivingEntity t = mob.m_5448_();
        return t != null && t.m_6084_();
    }

    @Override public void start() { ticksUntilNextAttack = 0; }

    @Override public void tick() {
        LivingEntity t = mob.m_5448_();
        if (t == null) return;
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        // An arm's length past the two bodies' half-widths.
        double reach = (mob.getBbWidth() + t.getBbWidth()) / 2 + 1.0;
        if (ticksUntilNextAttack <= 0 && mob.m_20280_(t) <= reach * reach) {
            ticksUntilNextAttack = 20;
            mob.m_7327_(t);
        }
    }
}
