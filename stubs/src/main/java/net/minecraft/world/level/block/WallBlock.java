// Stand-in for Minecraft's WallBlock (not the real game): a wall post (its arms are never set by the mod).
package net.minecraft.world.level.block;

public class WallBlock extends Block {
    /**
     * Only a post; Minecraft's walls also have up, side and waterlogged properties.
     */
    public WallBlock(Properties p) { super(p.shape(4, 0, 4, 12, 16, 12)); }
}
