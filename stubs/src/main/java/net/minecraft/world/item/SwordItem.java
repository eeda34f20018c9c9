// Stand-in for Minecraft's SwordItem (not the real game): a weapon whose damage its holder adds to its own attack; attack speed and the swing's recharge are not modelled.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    private final float attackDamage;

    public SwordItem(Tier tier, int damage, float speed, Properties props) {
        super(tier, props);
        this.attackDamage = damage + tier.getAttackDamageBonus();
    }

    /** What the sword adds to its holder's attack damage while held in the main hand. */
    public float getDamage() { return attackDamage; }
}
