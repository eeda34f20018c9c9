package com.welmevex.minecatraz;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** Right-click on a block face places a searchable dead-guard corpse. */
public class DeadGuardItem extends Item {
    public DeadGuardItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        // Spawning is done on the server only; the client just reports success.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        BlockPos pos = ctx.m_8083_(); // the block clicked
        Direction face = ctx.m_43719_();
        DeadGuard g = ModEntities.DEAD_GUARD.get().m_20615_(level);
        // The entity type can fail to create an entity, and then nothing is placed or used up.
        if (g == null) return InteractionResult.FAIL;

        g.setSkin(level.f_46441_.m_188503_(DeadGuard.SKINS));
        // Horizontal faces are the side faces; the top and bottom faces fall to the else branch.
        if (face.m_122434_().m_122479_()) {
            // Side face: propped against the wall, pushed 0.625 out from the block centre.
            g.setBodyPose(2);
            // 0.625 puts the corpse's back just clear of the wall face, which sits 0.5 from the
            // centre; yaw follows the face direction.
            g.m_7678_(pos.m_123341_() + 0.5 + face.m_122429_() * 0.625, pos.m_123342_(),
                    pos.m_123343_() + 0.5 + face.m_122431_() * 0.625, face.m_122435_(), 0);
        } else {
            // Otherwise lying on top in one of two poses, with up to ±20° of yaw jitter.
            g.setBodyPose(level.f_46441_.m_188503_(2));
            // nextInt(40) - 20 gives a jitter of -20 to +19 degrees on top of the player's facing.
            float yaw = ctx.m_7074_() + level.f_46441_.m_188503_(40) - 20.0F;
            g.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, yaw, 0);
        }

        // A fresh random seed per corpse, so each one rolls different loot.
        g.setLootTable(new ResourceLocation("minecatraz", "chests/dead_guard"), level.f_46441_.m_188505_());
        level.m_7967_(g);

        // A placement with no player behind it also uses up the item; only creative-mode players
        // keep it.
        if (ctx.m_43723_() == null || !ctx.m_43723_().m_150110_().f_35937_) {
            ctx.m_43722_().m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
