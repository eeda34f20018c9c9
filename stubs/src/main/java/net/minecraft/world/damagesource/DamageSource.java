// Stand-in for Minecraft's DamageSource (not the real game): what dealt damage and who is credited.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    @Nullable private final Entity entity;

    public DamageSource(@Nullable Entity entity) { this.entity = entity; }

    @Nullable public Entity m_7639_() { return entity; }
}
