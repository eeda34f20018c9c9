// Stand-in for Minecraft's NearestAttackableTargetGoal (not the real game): targets the nearest living T in follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private T found;

    /**
     * mustSee is ignored here; Minecraft then also requires line of sight to the target.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        super(mob);
        this.targetType = targetType;
    }

    @Override public boolean canUse() {
        double r = getFollowDistance();
        found = mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82377_(r, 4.0, r),
                        e -> e != mob && e.m_6084_() && mob.m_20280_(e) <= r * r)
                .stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return found != null;
    }

    @Override public void start() { mob.setTarget(found); }
}
