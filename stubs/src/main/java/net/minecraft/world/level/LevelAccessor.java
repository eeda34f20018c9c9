// Stand-in for Minecraft's LevelAccessor (not the real game): what world generation and entities may do to a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader, EntityGetter, LevelWriter {
    void m_186469_(BlockPos pos, Fluid fluid, int delay);
    RandomSource m_213780_();
    DifficultyInstance m_6436_(BlockPos pos);
}
