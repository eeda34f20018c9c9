/*
 * A boss monster with a red progress boss bar, a fixed 6000 XP reward and no despawning. Each
 * server AI step updates the bar from its health and runs a ground slam. The slam waits out a
 * cooldown, and when its living target is on the same footing within 7 blocks it winds up for 18
 * ticks, then hits grounded creatures within 6 blocks. Its hurt, death and attack sounds reuse the
 * prisoner sounds at a lower pitch.
 */
package com.welmevex.minecatraz;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Kingpin extends Monster implements ConvictLook {

    /**
     * Used both for the experience field and the reward override, so the two stay equal.
     */
    public static final int XP = 6_000;
    private static final ResourceLocation TEXTURE =
            new ResourceLocation(Minecatraz.MODID, "textures/entity/kingpin.png");

    /**
     * Each Kingpin has its own boss bar; players are added and removed through the overrides
     * below.
     */
    private final ServerBossEvent bossEvent =
            new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.RED,
                    BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Ticks before the first slam can start; it counts down only while no wind-up is running.
     */
    private int slamCooldown = 100;
    /**
     * Ticks left until a pending slam lands; zero means none is pending.
     */
    private int slamWindUp = 0;

    public Kingpin(EntityType<? extends Kingpin> type, Level level) {
        super(type, level);
        // Experience dropped on death.
        this.f_21364_ = XP;
        this.m_21530_();   // persistent
    }

    public static AttributeSupplier.Builder attributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 200.0)   // 100 hearts
                .m_22268_(Attributes.f_22279_, 0.28)
                .m_22268_(Attributes.f_22281_, 12.0)
                .m_22268_(Attributes.f_22282_, 1.2)
                .m_22268_(Attributes.f_22277_, 40.0)
                .m_22268_(Attributes.f_22278_, 0.75)
                .m_22268_(Attributes.f_22284_, 8.0);
    }

    @Override public ResourceLocation texture() { return TEXTURE; }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence in both goal selectors.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 16.0f));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override public int m_213860_() { return XP; }
    /** Never despawns when far from players. */
    @Override public boolean m_6785_(double distance) { return false; }

    @Override public boolean m_6072_() { return false; }    // stays in its dimension

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // For example, 150 health out of 200 sets the bar to 0.75.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        // The slam runs only on a server level.
        if (!(this.m_9236_() instanceof ServerLevel level)) return;

        // Ground slam: a short wind-up, then a hit on everything close by.
        if (slamWindUp > 0) {
            // During a wind-up neither the cooldown nor a new slam is handled, so the cooldown
            // starts counting only after the slam lands.
            if (--slamWindUp == 0) slam(level);
            return;
        }
        if (slamCooldown > 0) {
            slamCooldown--;
            return;
        }
        LivingEntity t = this.m_5448_();
        // The squared distance under 49 means the target is within 7 blocks.
        if (t != null && t.m_6084_()
                && this.m_20280_(t) < 49.0D && this.m_20096_()) {
            slamWindUp = 18;   // wind-up ticks
            // nextInt(80) gives 0..79, so the next cooldown is 140 to 219 ticks.
            slamCooldown = 140 + f_19796_.m_188503_(80);
            level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_12363_, SoundSource.HOSTILE, 2.0f, 0.6f);
        }
    }

    private void slam(ServerLevel level) {
        level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_11913_, SoundSource.HOSTILE, 1.4f, 0.7f);
        for (int i = 0; i < 40; i++) {
            // 40 points 9 degrees apart, drawn as two rings at radii 3 and 5.5.
            double a = i * Math.PI * 2 / 40;
            level.m_8767_(ParticleTypes.f_123759_, this.m_20185_() + Math.cos(a) * 3.0,
                    this.m_20186_() + 0.2, this.m_20189_() + Math.sin(a) * 3.0,
                    1, 0.1, 0.0, 0.1, 0.05);
            level.m_8767_(ParticleTypes.f_123796_, this.m_20185_() + Math.cos(a) * 5.5,
                    this.m_20186_() + 0.2, this.m_20189_() + Math.sin(a) * 5.5,
                    1, 0.1, 0.0, 0.1, 0.05);
        }
        // The box only gathers candidates; the distance check below makes the hit area round.
        AABB area = this.m_20191_().m_82377_(6.0, 1.5, 6.0);
        List<LivingEntity> list = level.m_6443_(LivingEntity.class, area,
                e -> e != this && !(e instanceof Prisoner) && !(e instanceof CaptivePrisoner));
        for (LivingEntity e : list) {
            // A squared distance over 36 means more than 6 blocks away, which rules out the
            // corners of the box.
            if (e.m_20280_(this) > 36.0D) continue;
            // Creatures in the air when the slam lands take no hit.
            if (e.m_20096_()) {
                // 8 damage, then knocked back and tossed upward.
                e.m_6469_(this.m_269291_().m_269333_(this), 8.0f);
                e.m_147240_(1.3D, this.m_20185_() - e.m_20185_(), this.m_20189_() - e.m_20189_());
                e.m_20256_(e.m_20184_().m_82520_(0.0, 0.45, 0.0));
                e.f_19864_ = true;
            }
        }
    }

    @Override public void m_6457_(ServerPlayer player) { super.m_6457_(player); this.bossEvent.m_6543_(player); }
    @Override public void m_6452_(ServerPlayer player) { super.m_6452_(player); this.bossEvent.m_6539_(player); }
    @Override public void m_6593_(@Nullable Component name) { super.m_6593_(name); this.bossEvent.m_6456_(this.m_5446_()); }

    @Override protected SoundEvent m_7975_(DamageSource src) { return ModSounds.PRISONER_GRUNT.get(); }
    @Override protected SoundEvent m_5592_() { return ModSounds.PRISONER_UGH.get(); }
    /**
     * Pitch varies randomly within ±0.10 of 0.58.
     */
    @Override public float m_6100_() { return 0.58f + (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.10f; }
    @Override public boolean m_7327_(Entity target) {
        boolean hit = super.m_7327_(target);
        // The grunt plays only when the attack lands.
        if (hit) this.m_5496_(ModSounds.PRISONER_GRUNT.get(), 0.7f, this.m_6100_());
        return hit;
    }
}
