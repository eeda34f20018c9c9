// Stand-in for Minecraft's DamageSource (not the real game): what dealt damage, who is credited, and whether armor counts.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    @Nullable private final Entity entity;
    private final boolean bypassesArmor;

    public DamageSource(@Nullable Entity entity) { this(entity, false); }

    public DamageSource(@Nullable Entity entity, boolean bypassesArmor) {
        this.entity = entity;
        this.bypassesArmor = bypassesArmor;
    }

    @Nullable public Entity m_7639_() { return entity; }

    /** Damage the game lets through armor, such as generic damage. */
    public boolean bypassesArmor() { return bypassesArmor; }
}
