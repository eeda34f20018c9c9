// Stand-in for Minecraft's SwordItem (not the real game): a weapon whose damage adds the tier bonus to its base.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    private final float attackDamage, attackSpeed;

    public SwordItem(Tier tier, int damage, float speed, Properties props) {
        super(tier, props);
        this.attackDamage = damage + tier.getAttackDamageBonus();
        this.attackSpeed = speed;
    }

    public float getDamage() { return attackDamage; }
    public float getAttackSpeed() { return attackSpeed; }
}
