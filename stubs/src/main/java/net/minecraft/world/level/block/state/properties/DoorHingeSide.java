// Stand-in for Minecraft's DoorHingeSide (not the real game): a block-state value set.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum DoorHingeSide implements StringRepresentable {
    LEFT, RIGHT;
}
