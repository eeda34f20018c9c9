// Stand-in for Minecraft's LivingEntity (not the real game): health, attributes, damage and death, effects, equipment.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean dead;
    protected int deathTime;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        m_21153_(m_21233_());
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.f_22276_).add(Attributes.f_22278_)
                .add(Attributes.f_22279_).add(Attributes.f_22284_);
    }

    @Override protected void m_8097_() {}

    // ---- attributes and health ----

    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.getInstance(attribute); }

    /** The attribute's value; a sword in the main hand adds its damage to the attack, as its modifier does in the game. */
    public double getAttributeValue(Attribute attribute) {
        AttributeInstance a = m_21051_(attribute);
        if (a == null) return 0;
        boolean attack = attribute == Attributes.f_22281_;
        return a.getValue() + (attack && getItemBySlot(EquipmentSlot.MAINHAND).getItem() instanceof SwordItem sword ? sword.getDamage() : 0);
    }

    public float m_21223_() { return health; }
    public float m_21233_() { return (float) getAttributeValue(Attributes.f_22276_); }
    public void m_21153_(float hp) { health = Math.max(0, Math.min(hp, m_21233_())); }

    @Override public boolean m_6084_() { return !m_213877_() && health > 0; }
    public boolean isDeadOrDying() { return health <= 0; }

    // ---- ticking ----

    @Override public void m_8119_() {
        super.m_8119_();
        for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext(); )
            if (!it.next().tick()) it.remove();
        // The game runs aiStep on clients too, but here it runs only on the server and not while
        // the entity is dying.
        if (isDeadOrDying()) tickDeath();
        else if (!m_9236_().f_46443_) aiStep();
    }

    /** A body stays for 20 ticks, then it is removed; players wait to respawn instead. */
    protected void tickDeath() {
        if (++deathTime >= 20 && !(this instanceof Player)) m_146870_();
    }

    protected void aiStep() {}

    // ---- damage and death ----

    @Override public boolean m_6469_(DamageSource source, float amount) {
        // Unlike the game, there are no invulnerability ticks after a hit and no knockback from
        // the attacker.
        if (m_9236_().f_46443_ || m_213877_() || isDeadOrDying()) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = tickCount;
        }
        if (!source.bypassesArmor()) {
            // Armor takes its share of the hit, as the game counts it with no toughness.
            float armor = (float) getAttributeValue(Attributes.f_22284_);
            amount *= 1 - Math.max(armor / 5, Math.min(armor - amount / 2, 20)) / 25;
        }
        m_21153_(health - amount);
        if (isDeadOrDying()) {
            die(source);
        } else {
            SoundEvent hurt = m_7975_(source);
            if (hurt != null) m_5496_(hurt, 1.0f, m_6100_());
        }
        return true;
    }

    /** Posts the death on the FORGE bus; unless canceled, plays the death sound and drops loot and XP. */
    public void die(DamageSource source) {
        if (m_213877_() || dead) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        dead = true;
        SoundEvent death = m_5592_();
        if (death != null) m_5496_(death, 1.0f, m_6100_());
        if (m_9236_() instanceof ServerLevel sl) {
            dropEquipment();
            int xp = m_213860_();
            // The game drops XP if a player hurt the entity recently, and it also rolls the loot
            // table. Here XP drops only when the killing source is a player.
            if (xp > 0 && source.m_7639_() instanceof Player) ExperienceOrb.m_147082_(sl, m_20182_(), xp);
        }
    }

    protected void dropEquipment() {}

    public int m_213860_() { return 0; }

    @Nullable public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

    @Nullable protected SoundEvent m_7975_(DamageSource source) { return null; }
    @Nullable protected SoundEvent m_5592_() { return null; }

    /** A voice a little higher or lower each time, around 1. */
    public float m_6100_() { return 0.9f + f_19796_.m_188501_() * 0.2f; }

    public boolean m_7327_(Entity target) { return false; }

    /** Pushed away from the side (dx, dz) points to, less so with knockback resistance; lifted a little from the ground. */
    public void m_147240_(double strength, double dx, double dz) {
        strength *= 1.0 - getAttributeValue(Attributes.f_22278_);
        double len = Math.sqrt(dx * dx + dz * dz);
        if (strength <= 0 || len < 1.0E-4) return;
        Vec3 v = m_20184_();
        // The game halves the old horizontal velocity and lifts by min(0.4, old y/2 + strength).
        // Here the old velocity is kept and strength*0.3 is added upward.
        m_20334_(v.f_82479_ - dx / len * strength, m_20096_() ? Math.max(v.f_82480_, 0) + strength * 0.3 : v.f_82480_,
                v.f_82481_ - dz / len * strength);
    }

    // ---- effects and equipment ----

    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.getEffect());
        // The amplifier is ignored. The game merges the new instance into the old one, but here
        // only a strictly longer duration replaces it.
        if (old != null && old.getDuration() >= effect.getDuration()) return false;
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(MobEffect effect) { return effects.containsKey(effect); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    // ---- saving ----

    @Override public void m_7380_(CompoundTag tag) {
        tag.putFloat("Health", health);
        tag.m_128365_("Attributes", attributes.save());
        ListTag hands = new ListTag();
        hands.add(getItemBySlot(EquipmentSlot.MAINHAND).save(new CompoundTag()));
        tag.m_128365_("HandItems", hands);
    }

    @Override public void m_7378_(CompoundTag tag) {
        attributes.load(tag.m_128437_("Attributes", 10));
        if (tag.m_128441_("Health")) m_21153_(tag.getFloat("Health"));
        ListTag hands = tag.m_128437_("HandItems", 10);
        if (!hands.isEmpty()) m_8061_(EquipmentSlot.MAINHAND, ItemStack.of(hands.m_128728_(0)));
    }
}
