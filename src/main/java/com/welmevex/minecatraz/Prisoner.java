/*
 * Defines a hostile humanoid mob with a synced skin index, a random health roll and a random
 * starting weapon. SKIN is defined in m_8097_, rolled at spawn in m_6518_, saved and reloaded
 * under the tag key Skin, and read by texture to pick a file from Skins. skinCount and skinFolder
 * are the hooks subclasses change, and setSkin wraps every index through skinCount so subclass
 * values stay in range. Hurt, death and hit sounds come from ModSounds.
 */
package com.welmevex.minecatraz;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Prisoner extends Monster implements ConvictLook {
    /** 10% chance to drop an improvised weapon. */
    public static final float WEAPON_DROP_CHANCE = 0.10f;

    /**
     * Keyed to Prisoner.class, so subclasses such as RogueGuard share this accessor rather than
     * defining their own.
     */
    private static final EntityDataAccessor<Integer> SKIN =
            SynchedEntityData.m_135353_(Prisoner.class, EntityDataSerializers.f_135028_);

    public Prisoner(EntityType<? extends Prisoner> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
    }

    public static AttributeSupplier.Builder attributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.26D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22277_, 28.0D)
                .m_22268_(Attributes.f_22278_, 0.15D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    protected int skinCount() { return 16; }
    protected String skinFolder() { return "prisoner/p"; }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Adds SKIN with a default of 0 after the superclass's entries, so until setSkin runs,
        // texture asks Skins for index 0.
        this.f_19804_.m_135372_(SKIN, 0);
    }

    public int getSkin() { return this.f_19804_.m_135370_(SKIN); }

    /**
     * floorMod keeps any int in 0..skinCount()-1: with 16 skins, 17 becomes 1 and -1 becomes 15,
     * and with RogueGuard's 6, 7 becomes 1.
     */
    public void setSkin(int skin) {
        this.f_19804_.m_135381_(SKIN, Math.floorMod(skin, skinCount()));
    }

    @Override
    public ResourceLocation texture() {
        return Skins.get(skinFolder(), getSkin());
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 10.0f));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        // RogueGuard also extends Prisoner, so this Prisoner.class argument covers it too, and
        // RogueGuard inherits this whole goal setup.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(Prisoner.class));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType reason, @Nullable SpawnGroupData data,
                                  @Nullable CompoundTag tag) {
        // Super runs first and its data is returned unchanged. The skin roll over skinCount()
        // already lands in range and is wrapped again by setSkin.
        data = super.m_6518_(level, difficulty, reason, data, tag);
        RandomSource rng = level.m_213780_();
        setSkin(rng.m_188503_(skinCount()));

        // Randomize max health between 20 and 40.
        double hp = 20 + rng.m_188503_(21);
        // The same double goes to the attribute on this line and, cast to float, to m_21153_ on
        // the next, so both start from one roll.
        this.m_21051_(Attributes.f_22276_).m_22100_(hp);
        this.m_21153_((float) hp);

        equipWeapon(rng);
        return data;
    }

    /**
     * The roll falls into three bands: below 0.40 gives the bat, 0.40 up to 0.65 gives the iron
     * bar, and anything higher leaves the hand empty, so a roll of 0.5 yields the bar. The chance
     * call after the branches runs in all three cases.
     */
    protected void equipWeapon(RandomSource rng) {
        float roll = rng.m_188501_();
        if (roll < 0.40f) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.BASEBALL_BAT.get()));
        } else if (roll < 0.65f) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.THICK_IRON_BAR.get()));
        }
        // else: unarmed
        this.m_21409_(EquipmentSlot.MAINHAND, WEAPON_DROP_CHANCE);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Written after super so the Skin key lands in the same tag. m_7378_ reads it back through
        // setSkin, which rewraps any stored value that is out of range.
        tag.m_128405_("Skin", getSkin());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setSkin(tag.m_128451_("Skin"));
    }

    // ---- Custom prisoner/guard voice sounds ----

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.PRISONER_GRUNT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.PRISONER_UGH.get();
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The grunt plays only when super reports a hit, at 0.5 with m_6100_ as the last argument,
        // and super's result is returned unchanged.
        boolean hit = super.m_7327_(target);
        if (hit) {
            this.m_5496_(ModSounds.PRISONER_GRUNT.get(), 0.5f, this.m_6100_());
        }
        return hit;
    }
}
