// Stand-in for Minecraft's Entity (not the real game): position, box, synched and persistent data, saving, removal.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final RandomSource f_19796_ = RandomSource.create();
    protected final SynchedEntityData f_19804_;
    /** Set when the velocity must be sent to clients at once. */
    public boolean f_19864_;
    public int tickCount;
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    private boolean onGround;
    private boolean removed;
    private UUID uuid = UUID.randomUUID();
    @Nullable private Component customName;
    @Nullable private CompoundTag persistentData;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
        setPos(0, 0, 0);
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    @Nullable public MinecraftServer m_20194_() { return level.f_46443_ ? null : level.m_7654_(); }
    public DamageSources m_269291_() { return level.damageSources(); }

    // ---- ticking ----

    /** One game tick; the base works out whether the entity stands on a block. */
    public void m_8119_() {
        // The game raises tickCount in the level before it calls tick, and it sets onGround from
        // collisions while the entity moves. This stub does both here: onGround is true only when
        // y sits within 0.001 above a whole block height and the block just below has a non-empty
        // collision shape.
        tickCount++;
        BlockPos below = BlockPos.containing(x, y - 1.0E-3, z);
        onGround = y - Math.floor(y) < 1.0E-3 && !level.m_8055_(below).m_60812_(level, below).isEmpty();
    }

    // ---- position ----

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public float m_146908_() { return yRot; }
    public boolean m_20096_() { return onGround; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = type.getWidth() / 2f;
        m_20011_(new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w));
    }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        this.yRot = yaw;
        this.xRot = pitch;
        setPos(x, y, z);
    }

    public Vec3 m_20154_() {
        double p = Math.toRadians(xRot), w = Math.toRadians(-yRot);
        return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public AABB m_20191_() { return bb; }
    public void m_20011_(AABB box) { this.bb = box; }
    public float getBbWidth() { return type.getWidth(); }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }

    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- identity, names ----

    public UUID m_20148_() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }

    public Component m_5446_() { return customName != null ? customName : Component.m_237115_(type.getDescriptionId()); }
    public void m_6593_(@Nullable Component name) { this.customName = name; }

    /** Forge's per-entity data that rides the save under "ForgeData". */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // ---- interaction ----

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean m_6087_() { return false; }
    public boolean m_6094_() { return false; }
    public boolean m_6072_() { return true; }
    public void m_213846_(Component message) {}
    public void m_6457_(ServerPlayer player) {}
    public void m_6452_(ServerPlayer player) {}

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, x, y, z, sound, getSoundSource(), volume, pitch);
    }

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    // ---- life ----

    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    public void m_146870_() { removed = true; }

    // ---- saving, as a chunk does when it unloads ----

    /** Writes the entity with its type id, so EntityType.create can rebuild it. */
    public boolean save(CompoundTag tag) {
        if (removed) return false;
        tag.m_128359_("id", type.toString());
        saveWithoutId(tag);
        return true;
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        ListTag pos = new ListTag();
        pos.add(new DoubleTag(x));
        pos.add(new DoubleTag(y));
        pos.add(new DoubleTag(z));
        tag.m_128365_("Pos", pos);
        ListTag rot = new ListTag();
        rot.add(new FloatTag(yRot));
        rot.add(new FloatTag(xRot));
        tag.m_128365_("Rotation", rot);
        tag.putUUID("UUID", uuid);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.copy());
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", 6), rot = tag.m_128437_("Rotation", 5);
        m_7678_(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2), rot.getFloat(0), rot.getFloat(1));
        if (tag.m_128441_("UUIDMost")) uuid = tag.getUUID("UUID");
        if (tag.m_128441_("ForgeData")) persistentData = tag.getCompound("ForgeData").copy();
        m_7378_(tag);
    }

    @Override public String toString() {
        return getClass().getSimpleName() + "[" + type + " at " + String.format("%.1f, %.1f, %.1f", x, y, z) + "]";
    }
}
