// Stand-in for Minecraft's Tier (not the real game): a tool material's attack bonus.
package net.minecraft.world.item;

public interface Tier {
    float getAttackDamageBonus();
}
