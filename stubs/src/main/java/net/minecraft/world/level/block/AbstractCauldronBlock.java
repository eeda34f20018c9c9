// Stand-in for Minecraft's AbstractCauldronBlock (not the real game): a cauldron, empty or holding something.
package net.minecraft.world.level.block;

public abstract class AbstractCauldronBlock extends Block {
    /**
     * A solid cube here, while the game's cauldron is hollow inside.
     */
    protected AbstractCauldronBlock(Properties p) { super(p.shape(0, 0, 0, 16, 16, 16)); }
}
