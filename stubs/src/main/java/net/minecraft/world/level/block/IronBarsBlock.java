// Stand-in for Minecraft's IronBarsBlock (not the real game): a cross-collision block that joins its own kind.
package net.minecraft.world.level.block;

public class IronBarsBlock extends CrossCollisionBlock {
    public IronBarsBlock(Properties p) { super(p); }
}
