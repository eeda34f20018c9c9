// Stand-in for Minecraft's AttachFace (not the real game): a block-state value set.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum AttachFace implements StringRepresentable {
    FLOOR, WALL, CEILING;
}
