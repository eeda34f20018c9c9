// Stand-in for Minecraft's SpawnEggItem (not the real game): an egg of one entity type with two colours.
package net.minecraft.world.item;

public class SpawnEggItem extends Item {
    private final int backgroundColor, highlightColor;

    public SpawnEggItem(int backgroundColor, int highlightColor, Properties props) {
        super(props);
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    public int getColor(int layer) { return layer == 0 ? backgroundColor : highlightColor; }
}
