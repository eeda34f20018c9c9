// Stand-in for Minecraft's InteractionResult (not the real game): the outcome of a use or interaction.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, CONSUME, PASS, FAIL }
