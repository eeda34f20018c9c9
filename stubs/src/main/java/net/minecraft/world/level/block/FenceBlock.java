// Stand-in for Minecraft's FenceBlock (not the real game): a cross-collision block that joins its own kind.
package net.minecraft.world.level.block;

public class FenceBlock extends CrossCollisionBlock {
    public FenceBlock(Properties p) { super(p); }
}
