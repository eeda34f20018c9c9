// Stand-in for Minecraft's CauldronBlock (not the real game): an empty cauldron.
package net.minecraft.world.level.block;

public class CauldronBlock extends AbstractCauldronBlock {
    public CauldronBlock(Properties p) { super(p); }
}
