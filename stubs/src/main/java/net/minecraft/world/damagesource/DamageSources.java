// Stand-in for Minecraft's DamageSources (not the real game): makes the damage sources of one level.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(mob); }
    public DamageSource playerAttack(Player player) { return new DamageSource(player); }
    public DamageSource generic() { return new DamageSource(null, true); }
}
