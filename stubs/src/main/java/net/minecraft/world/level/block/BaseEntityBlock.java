// Stand-in for Minecraft's BaseEntityBlock (not the real game): the base of blocks with block entities.
package net.minecraft.world.level.block;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock(Properties p) { super(p); }
}
