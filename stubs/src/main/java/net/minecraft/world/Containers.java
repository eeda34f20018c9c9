// Stand-in for Minecraft's Containers (not the real game): spills a container's stacks into the world.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    /**
     * Stacks drop whole and motionless; the game splits them into smaller flying pieces.
     */
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack s = container.getItem(i);
            if (s.m_41619_()) continue;
            double jx = level.f_46441_.nextDouble() * 0.8 + 0.1, jz = level.f_46441_.nextDouble() * 0.8 + 0.1;
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + jx, pos.m_123342_() + 0.5, pos.m_123343_() + jz, s.m_41777_()));
            container.setItem(i, ItemStack.EMPTY);
        }
    }
}
