// Stand-in for Minecraft's WorldGenLevel (not the real game): the level a structure piece draws into.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
