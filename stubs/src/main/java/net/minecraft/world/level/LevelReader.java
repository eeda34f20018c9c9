// Stand-in for Minecraft's LevelReader (not the real game): block reads plus heightmaps.
package net.minecraft.world.level;

import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockAndTintGetter {
    int m_6924_(Heightmap.Types type, int x, int z);
}
