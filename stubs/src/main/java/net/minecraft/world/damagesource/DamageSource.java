// Stand-in for Minecraft's DamageSource (not the real game): what dealt damage and who is credited.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String type;
    @Nullable private final Entity entity;

    public DamageSource(String type, @Nullable Entity entity) {
        this.type = type;
        this.entity = entity;
    }

    public String getMsgId() { return type; }
    @Nullable public Entity m_7639_() { return entity; }
}
