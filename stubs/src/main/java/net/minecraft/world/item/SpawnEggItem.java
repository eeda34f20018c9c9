// Stand-in for Minecraft's SpawnEggItem (not the real game): an egg that spawns its entity type where it is used on a block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;

public abstract class SpawnEggItem extends Item {
    protected SpawnEggItem(Properties props) { super(props); }

    public abstract EntityType<?> getType();

    /** Spawns the type in the clicked block if nothing solid is there, else on the clicked face; used up unless in creative. */
    @Override public InteractionResult m_6225_(UseOnContext ctx) {
        if (!(ctx.m_43725_() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        // Unlike the game, using it on a spawner does not change the spawner's type.
        BlockPos pos = ctx.m_8083_();
        Direction face = ctx.m_43719_();
        if (!level.m_8055_(pos).m_60812_(level, pos).isEmpty()) pos = pos.offset(face.m_122429_(), face.getStepY(), face.m_122431_());
        Entity e = getType().m_20615_(level);
        if (e == null) return InteractionResult.CONSUME;
        e.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360f, 0f);
        if (e instanceof Mob mob) mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.SPAWN_EGG, null, null);
        level.m_7967_(e);
        Player player = ctx.m_43723_();
        if (player == null || !player.m_150110_().f_35937_) ctx.m_43722_().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
