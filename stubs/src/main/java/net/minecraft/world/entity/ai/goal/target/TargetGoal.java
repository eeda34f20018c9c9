// Stand-in for Minecraft's TargetGoal (not the real game): a goal that picks the mob's target within follow range.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;

    protected TargetGoal(Mob mob) { this.mob = mob; }

    protected double getFollowDistance() { return mob.getAttributeValue(Attributes.f_22277_); }

    @Override public boolean canContinueToUse() {
        LivingEntity t = mob.m_5448_();
        return t != null && t.m_6084_() && mob.m_20280_(t) <= getFollowDistance() * getFollowDistance();
    }

    @Override public void stop() { mob.setTarget(null); }
}
