// Stand-in for Minecraft's Tiers (not the real game): the tool materials the mod uses.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    WOOD(0), IRON(2);

    private final float damage;

    Tiers(float damage) { this.damage = damage; }

    @Override public float getAttackDamageBonus() { return damage; }
}
