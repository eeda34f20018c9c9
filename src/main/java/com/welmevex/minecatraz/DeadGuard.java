package com.welmevex.minecatraz;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;

/**
 * Loot-bearing corpse entity with a pose and a skin. Right-click opens its 9 pockets, filled once
 * from the attached loot table on first interaction (not for the hanging pose). A hit from a player
 * spills the pockets, drops 2-4 XP, plays a death sound and removes the corpse.
 */
public class DeadGuard extends Entity {
    /**
     * Pose indices run 0 to POSES - 1, one per row of BOUNDS; HANGING is the last of them.
     */
    public static final int POSES = 4;
    public static final int HANGING = 3;
    public static final int SKINS = 4;

    /**
     * Both values are synced to clients so the renderer sees the same pose and skin as the server,
     * and both start at 0.
     */
    private static final EntityDataAccessor<Integer> POSE =
            SynchedEntityData.m_135353_(DeadGuard.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SKIN =
            SynchedEntityData.m_135353_(DeadGuard.class, EntityDataSerializers.f_135028_);

    // Per-pose bounding boxes in model pixels [minX, minY, minZ, maxX, maxY, maxZ], unrotated.
    private static final float[][] BOUNDS = {
        {-8, 0, -13, 8, 6, 20}, {-8, 0, -20, 8, 6, 13}, {-8, 0, -13, 8, 22, 2},
        {-5, 0, -5, 5, 40, 5}
    };

    // Usable while the corpse exists and the player is within 8 blocks.
    private final SimpleContainer pockets = new SimpleContainer(9) {
        @Override
        public boolean m_6542_(Player viewer) {
            // 64.0 is the squared distance, so the pockets stay usable up to 8 blocks away and
            // close once the corpse is removed.
            return !DeadGuard.this.m_213877_() && viewer.m_20280_(DeadGuard.this) <= 64.0D;
        }
    };

    @Nullable
    private ResourceLocation lootTable;
    private long lootSeed;

    public DeadGuard(EntityType<?> type, Level level) {
        super(type, level);
    }

    public int getBodyPose() { return f_19804_.m_135370_(POSE); }

    /**
     * Clamped to 0..HANGING, so a bad value from a save or a caller can never index past BOUNDS.
     */
    public void setBodyPose(int pose) { f_19804_.m_135381_(POSE, Math.max(0, Math.min(HANGING, pose))); }

    public int getSkin() { return f_19804_.m_135370_(SKIN); }

    /**
     * Clamped to 0..SKINS - 1; a saved skin of 9 loads as 3.
     */
    public void setSkin(int skin) { f_19804_.m_135381_(SKIN, Math.max(0, Math.min(SKINS - 1, skin))); }

    /** Sets the table rolled once into the pockets, on first opening or when the corpse is broken. */
    public void setLootTable(ResourceLocation id, long seed) {
        this.lootTable = id;
        this.lootSeed = seed;
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(POSE, 0);
        f_19804_.m_135372_(SKIN, 0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Keep the bounding box matched to the current pose, rotated with the entity's yaw.
        float[] b = BOUNDS[Math.max(0, Math.min(POSES - 1, getBodyPose()))];
        // Model yaw is measured the other way round from entity yaw, hence 180 minus yaw; at yaw
        // 180 the angle is 0 and the box stays unrotated.
        double r = Math.toRadians(180.0 - m_146908_());
        double cos = Math.cos(r), sin = Math.sin(r);
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
        double minZ = Double.MAX_VALUE, maxZ = -Double.MAX_VALUE;
        // Only the four X/Z corners need rotating, since rotation about Y leaves the min and max Y
        // untouched.
        for (int i = 0; i < 4; i++) {
            // Bounds are in model pixels, 16 to a block; pose 0 spans -0.5..0.5 in X and
            // -0.8125..1.25 in Z.
            double x = (i % 2 == 0 ? b[0] : b[3]) / 16.0;
            double z = (i < 2 ? b[2] : b[5]) / 16.0;
            double rx = x * cos + z * sin, rz = z * cos - x * sin; // rotate the corner about Y
            minX = Math.min(minX, rx); maxX = Math.max(maxX, rx);
            minZ = Math.min(minZ, rz); maxZ = Math.max(maxZ, rz);
        }
        AABB box = new AABB(m_20185_() + minX, m_20186_() + b[1] / 16.0, m_20189_() + minZ,
                m_20185_() + maxX, m_20186_() + b[4] / 16.0, m_20189_() + maxZ);
        // The box is set only when it changes, so a still corpse doesn't rebuild its bounds every
        // tick.
        if (!box.equals(m_20191_())) m_20011_(box);
    }

    @Override
    public boolean m_6087_() {
        // Stays pickable, so it can be hit and right-clicked, until it is removed.
        return !m_213877_();
    }

    @Override
    public boolean m_6094_() {
        // Other entities can't shove the corpse, which would push its box out of line with where
        // it was placed.
        return false;
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // The client reports success so the hand swings, and leaves the real work to the server.
        if (m_9236_().f_46443_) return InteractionResult.SUCCESS;
        if (!(m_9236_() instanceof ServerLevel sl)) return InteractionResult.PASS;

        // Hanging corpses can't be searched.
        if (getBodyPose() == HANGING) return InteractionResult.PASS;

        // The loot is rolled before the menu opens, so the first viewer already sees it; once
        // rolled, the table is gone and later openings show only what is left.
        unpackLoot(sl, player);
        player.m_5893_(new SimpleMenuProvider(
                (id, inv, viewer) -> new ChestMenu(MenuType.f_39957_, id, inv, pockets, 1),
                Component.m_237115_("container.minecatraz.pockets")));
        // CONSUME stops the same click from also using the held item.
        return InteractionResult.CONSUME;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // A removed corpse ignores further hits, so two hits in the same tick can't drop its loot
        // twice.
        if (m_9236_().f_46443_ || m_213877_()) return false;
        // Only damage from a player breaks the corpse; fire, mobs and falling are ignored.
        if (!(source.m_7639_() instanceof Player) || !(m_9236_() instanceof ServerLevel sl)) return false;

        unpackLoot(sl, null); // a corpse that was never opened still drops its rolled loot
        Containers.m_19002_(sl, m_20183_(), pockets);
        // Gives 2 + 0..2, that is 2 to 4 XP.
        ExperienceOrb.m_147082_(sl, m_20182_(), 2 + f_19796_.m_188503_(3));
        sl.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_12639_, SoundSource.NEUTRAL, 1.0F, 0.8F);
        // Removed only after the pockets have spilled, so nothing is lost with the entity.
        m_146870_();
        return true;
    }

    // One-time: rolls the attached pocket table once into the container, then clears the id.
    private void unpackLoot(ServerLevel sl, @Nullable Player player) {
        // A null id means the loot is already rolled or there never was a table, so this does
        // nothing.
        if (lootTable == null) return;
        LootTable table = sl.m_7654_().m_278653_().m_278676_(lootTable);
        // The id is cleared before the roll, so the table can never be rolled twice for this
        // corpse.
        lootTable = null;
        LootParams.Builder b = new LootParams.Builder(sl).m_287286_(LootContextParams.f_81460_, m_20182_());
        // With no player, as when the corpse is broken, there is no luck bonus and no player loot
        // context.
        if (player != null) {
            b.m_287286_(LootContextParams.f_81455_, player).m_287239_(player.m_36336_());
        }
        // The rolled stacks go straight into the pockets.
        table.m_287188_(pockets, b.m_287235_(LootContextParamSets.f_81411_), lootSeed);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        setBodyPose(tag.m_128451_("Pose"));
        setSkin(tag.m_128451_("Skin"));
        // 10 is the NBT compound tag type; each stack is stored as a compound.
        pockets.m_7797_(tag.m_128437_("Pockets", 10));
        // 8 is the NBT string type; with no string saved, the loot counts as already rolled.
        lootTable = tag.m_128425_("LootTable", 8) ? new ResourceLocation(tag.m_128461_("LootTable")) : null;
        lootSeed = tag.m_128454_("LootSeed");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Pose", getBodyPose());
        tag.m_128405_("Skin", getSkin());
        tag.m_128365_("Pockets", pockets.m_7927_());
        // Written only while the loot is still unrolled, so an opened corpse reloads with no
        // table.
        if (lootTable != null) {
            tag.m_128359_("LootTable", lootTable.toString());
            tag.m_128356_("LootSeed", lootSeed);
        }
    }
}
