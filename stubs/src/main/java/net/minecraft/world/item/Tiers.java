// Stand-in for Minecraft's Tiers (not the real game): the tool materials the mod uses.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    WOOD(0f), IRON(2f);

    private final float bonus;

    Tiers(float bonus) { this.bonus = bonus; }

    @Override public float getAttackDamageBonus() { return bonus; }
}
