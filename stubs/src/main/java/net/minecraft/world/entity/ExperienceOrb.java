// Stand-in for Minecraft's ExperienceOrb (not the real game): XP lying in the world.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    public static final EntityType<ExperienceOrb> TYPE = BuiltInRegistries.ENTITY_TYPE.register(
            new ResourceLocation("minecraft", "experience_orb"),
            EntityType.Builder.<ExperienceOrb>m_20704_(ExperienceOrb::new, MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("experience_orb"));
    private int value;

    private ExperienceOrb(EntityType<ExperienceOrb> type, Level level) { super(type, level); }

    /** Spawns orbs worth the given XP at the position. */
    public static void m_147082_(ServerLevel level, Vec3 pos, int amount) {
        if (amount <= 0) return;
        // The game splits the XP into several orbs of fixed sizes, but this stub spawns one orb
        // that holds all of it.
        ExperienceOrb orb = new ExperienceOrb(TYPE, level);
        orb.setPos(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        orb.value = amount;
        level.m_7967_(orb);
    }

    public int getValue() { return value; }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) { value = tag.m_128451_("Value"); }
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128405_("Value", value); }
}
