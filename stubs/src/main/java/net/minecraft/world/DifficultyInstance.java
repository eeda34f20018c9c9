// Stand-in for Minecraft's DifficultyInstance (not the real game): the local difficulty (not varied here).
package net.minecraft.world;

public class DifficultyInstance {
}
