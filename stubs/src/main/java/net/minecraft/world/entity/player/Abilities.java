// Stand-in for Minecraft's Abilities (not the real game): a player's game-mode abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative mode: blocks break at once and used items are kept. */
    public boolean f_35937_;
}
