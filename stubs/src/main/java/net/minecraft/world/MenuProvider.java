// Stand-in for Minecraft's MenuProvider (not the real game): builds a menu when a player opens it.
package net.minecraft.world;

import net.minecraft.world.inventory.MenuConstructor;

public interface MenuProvider extends MenuConstructor {
}
