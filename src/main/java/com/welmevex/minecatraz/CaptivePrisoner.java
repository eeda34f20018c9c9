/*
 * A wandering prisoner mob whose only own synced state is a skin index from 0 to 15. The index is
 * rolled at spawn, saved under the "Skin" tag, reloaded through the same wrapping setter, and read
 * back by texture() to pick a "prisoner/p" skin from ConvictLook.Skins. Goals give it float,
 * stroll and look behaviour, and the distance check always answers false.
 */
package com.welmevex.minecatraz;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** A captive prisoner that wanders, looks at players and never despawns. */
public class CaptivePrisoner extends PathfinderMob implements ConvictLook {
    /** Which of the sixteen convict skins this one is -- assigned once, rides NBT. */
    private static final EntityDataAccessor<Integer> SKIN = SynchedEntityData.m_135353_(CaptivePrisoner.class, EntityDataSerializers.f_135028_);

    public CaptivePrisoner(EntityType<? extends CaptivePrisoner> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder attributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.22);
    }

    @Override protected void m_8097_() {
        super.m_8097_();
        // Registers the skin entry with 0 as its default, so getSkin() has a value before any
        // spawn roll or load.
        this.f_19804_.m_135372_(SKIN, 0);
    }

    /** Which of the sixteen convict skins this one is. */
    public int getSkin() { return this.f_19804_.m_135370_(SKIN); }
    /**
     * floorMod keeps every stored index in 0..15, even for negative input: -1 becomes 15 and 17
     * becomes 1.
     */
    public void setSkin(int skin) { this.f_19804_.m_135381_(SKIN, Math.floorMod(skin, 16)); }
    @Override public ResourceLocation texture() {
        return ConvictLook.Skins.get("prisoner/p", getSkin());
    }

    @Override
    protected void m_8099_() {
        // A lower number is a higher priority, so floating (priority 0) outranks strolling and
        // looking.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // 0.5 scales the 0.22 base speed set in attributes(), so the prisoner strolls slowly.
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.5));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
    }

    /** Rolls the convict's skin: which of the sixteen skins this one wears (ConvictLook.Skins). */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType reason, @Nullable SpawnGroupData data,
            @Nullable CompoundTag tag) {
        data = super.m_6518_(level, difficulty, reason, data, tag);
        // The bound of 16 already yields 0..15, so here the wrap in setSkin changes nothing.
        this.setSkin(level.m_213780_().m_188503_(16));
        return data;
    }

    /**
     * Always false, so distance from players never removes this mob.
     */
    @Override public boolean m_6785_(double distance) { return false; }

    @Override public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The key must match the one read in the load method, or saved skins reset on reload.
        tag.m_128405_("Skin", this.getSkin());
    }
    @Override public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Goes through setSkin, so an out-of-range saved value is wrapped into 0..15 rather than
        // stored as is.
        this.setSkin(tag.m_128451_("Skin"));
    }

    @Override protected SoundEvent m_7975_(DamageSource s) { return SoundEvents.f_12323_; }
    @Override protected SoundEvent m_5592_() { return SoundEvents.f_12322_; }
}
