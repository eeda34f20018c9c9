// Stand-in for Minecraft's AbstractChestBlock (not the real game): the base of chests.
package net.minecraft.world.level.block;

public abstract class AbstractChestBlock extends BaseEntityBlock {
    protected AbstractChestBlock(Properties p) { super(p); }
}
