// Stand-in for Minecraft's Mob (not the real game): goals, target, XP reward, drop chances, persistence, despawning.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private boolean persistenceRequired;
    @Nullable private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return createLivingAttributes().m_22268_(Attributes.f_22277_, 16.0).add(Attributes.f_22282_);
    }

    protected void m_8099_() {}
    protected void m_8024_() {}

    @Override protected void aiStep() {
        if (target != null && !target.m_6084_()) target = null;
        f_21346_.tick();
        f_21345_.tick();
        m_8024_();
    }

    @Nullable public LivingEntity m_5448_() { return target; }
    public void setTarget(@Nullable LivingEntity target) { this.target = target; }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        return data;
    }

    public void m_21530_() { persistenceRequired = true; }
    public boolean m_6785_(double distSqr) { return true; }

    /** Removed when every player is over 128 blocks away, unless persistent or it refuses. */
    public void checkDespawn(double nearestPlayerDistSqr) {
        // The game also despawns idle mobs past 32 blocks at random, and it looks up the nearest
        // player itself. Here only the 128-block rule applies.
        if (!persistenceRequired && nearestPlayerDistSqr > 128 * 128 && m_6785_(nearestPlayerDistSqr)) m_146870_();
    }

    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }

    @Override protected void dropEquipment() {
        for (var e : dropChances.entrySet()) {
            ItemStack stack = getItemBySlot(e.getKey());
            if (!stack.m_41619_() && f_19796_.m_188501_() < e.getValue()) {
                m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1, m_20189_(), stack.m_41777_()));
                m_8061_(e.getKey(), ItemStack.EMPTY);
            }
        }
    }

    @Override public int m_213860_() { return f_21364_; }

    /** Hits for the attack-damage attribute and pushes by the attack-knockback one. */
    @Override public boolean m_7327_(Entity target) {
        float damage = (float) getAttributeValue(Attributes.f_22281_);
        float knockback = (float) getAttributeValue(Attributes.f_22282_);
        boolean hit = target.m_6469_(m_269291_().m_269333_(this), damage);
        if (hit && knockback > 0 && target instanceof LivingEntity le)
            le.m_147240_(knockback, m_20185_() - le.m_20185_(), m_20189_() - le.m_20189_());
        return hit;
    }

    @Override public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        tag.putFloat("HandDropChance", dropChances.getOrDefault(EquipmentSlot.MAINHAND, 0.085f));
    }

    @Override public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
        if (tag.m_128441_("HandDropChance")) m_21409_(EquipmentSlot.MAINHAND, tag.getFloat("HandDropChance"));
    }
}
