/*
 * Tests placing dead guard corpses with their item. A helper uses the item on a block face,
 * insists the use is consumed, and returns the one new DeadGuard it made. The test checks the
 * pose, yaw and position for a side placement and for top placements, that a placed corpse carries
 * loot, and how the stack count changes inside and outside creative mode.
 */
package com.welmevex.minecatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

import org.junit.jupiter.api.Test;

/** The dead guard item places a corpse against a side or on top of a block. */
class DeadGuardItemTest {
    /**
     * Only DeadGuards among the entities added after the earlier count are kept, so any other
     * entity the use adds is ignored, but exactly one corpse must appear.
     */
    static DeadGuard use(ServerLevel level, ServerPlayer p, ItemStack stack, BlockPos pos, Direction face) {
        int before = level.getAllEntities().size();
        assertEquals(InteractionResult.CONSUME, stack.useOn(new UseOnContext(level, p, stack, pos, face)));
        List<DeadGuard> added = level.getAllEntities().subList(before, level.getAllEntities().size()).stream()
                .filter(e -> e instanceof DeadGuard).map(e -> (DeadGuard) e).toList();
        assertEquals(1, added.size());
        return added.get(0);
    }

    @Test
    void placesCorpseAgainstSideOrOnTopAndUsesUpTheItem() {
        MinecraftServer server = TestHost.land();
        ServerLevel level = server.m_129783_();
        ServerPlayer p = server.m_6846_().placeNewPlayer("Placer", 45000.5, 64, 44990.5);
        ItemStack stack = new ItemStack(ModItems.DEAD_GUARD.get(), 30);
        BlockPos ground = new BlockPos(45000, 63, 45000);

        // Against the north face the corpse takes pose 2 and yaw 180, stays at the block's height,
        // and sits 0.625 north of the block's centre line.
        DeadGuard side = use(level, p, stack, ground, Direction.NORTH);
        assertEquals(2, side.getBodyPose());
        assertEquals(180f, side.m_146908_());
        assertEquals(45000.5, side.m_20185_());
        assertEquals(63, side.m_20186_());
        assertEquals(45000.5 - 0.625, side.m_20189_());
        assertEquals(29, stack.getCount());

        Set<Integer> poses = new HashSet<>();
        // Twenty uses on the top face must produce both pose 0 and pose 1, always one block up at
        // y 64 and centred on z.
        for (int i = 0; i < 20; i++) {
            DeadGuard top = use(level, p, stack, ground, Direction.UP);
            poses.add(top.getBodyPose());
            assertEquals(64, top.m_20186_());
            assertEquals(45000.5, top.m_20189_());
        }
        assertEquals(Set.of(0, 1), poses);
        // 30 items, minus 1 for the side placement and 20 for the top placements, leaves 9.
        assertEquals(9, stack.getCount());
        // A placed corpse carries the dead guard's table.
        assertFalse(DeadGuardTest.contents(DeadGuardTest.open(side, p)).isEmpty());

        // With this ability flag set, placing one more corpse must leave the count at 9 and the
        // stack still a dead guard item.
        p.m_150110_().f_35937_ = true;
        use(level, p, stack, ground, Direction.EAST);
        assertEquals(9, stack.getCount());
        assertTrue(stack.is(ModItems.DEAD_GUARD.get()));
    }
}
