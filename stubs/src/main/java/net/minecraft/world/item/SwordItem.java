// Stand-in for Minecraft's SwordItem (not the real game): a weapon (no held-weapon damage bonus here).
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, int damage, float speed, Properties props) { super(tier, props); }
}
