// Stand-in for Minecraft's TieredItem (not the real game): an item made of a tool material.
package net.minecraft.world.item;

public class TieredItem extends Item {
    /**
     * The tier is not kept here, unlike the game.
     */
    public TieredItem(Tier tier, Properties props) { super(props); }
}
