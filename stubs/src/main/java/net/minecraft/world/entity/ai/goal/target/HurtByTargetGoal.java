// Stand-in for Minecraft's HurtByTargetGoal (not the real game): targets whoever last hurt the mob, optionally alerting its kind.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] ignore;
    private Class<?>[] alertOthers;
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignore) {
        super(mob);
        this.ignore = ignore;
    }

    /**
     * Minecraft alerts mobs of the mob's own class, skipping the given classes; this stub alerts
     * only mobs of the given classes.
     */
    public HurtByTargetGoal m_26044_(Class<?>... alertOthers) {
        this.alertOthers = alertOthers;
        return this;
    }

    @Override public boolean canUse() {
        LivingEntity by = mob.getLastHurtByMob();
        if (by == null || !by.m_6084_() || mob.getLastHurtByMobTimestamp() == timestamp) return false;
        for (Class<?> c : ignore) if (c.isInstance(by)) return false;
        return true;
    }

    @Override public void start() {
        LivingEntity by = mob.getLastHurtByMob();
        timestamp = mob.getLastHurtByMobTimestamp();
        mob.setTarget(by);
        if (alertOthers == null) return;
        double r = getFollowDistance();
        for (Mob other : mob.m_9236_().m_6443_(Mob.class, mob.m_20191_().m_82377_(r, 10.0, r),
                m -> m != mob && m.m_5448_() == null && m != by))
            for (Class<?> c : alertOthers)
                if (c.isInstance(other)) other.setTarget(by);
    }
}
