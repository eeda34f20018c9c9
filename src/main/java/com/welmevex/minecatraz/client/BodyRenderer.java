/*
 * Draws the dead guard by choosing one prebuilt mesh per pose and lighting it from the brightest
 * nearby open cells. For the hanged pose it adds the noose mesh on the same pose stack so the two
 * line up. The meshes come from the layer locations ClientSetup registers, and the skin comes from
 * ConvictLook.Skins.
 */
package com.welmevex.minecatraz.client;

import com.welmevex.minecatraz.ConvictLook;
import com.welmevex.minecatraz.DeadGuard;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.LightLayer;

/**
 * Renders the dead guard in one of four poses. The noose mesh is drawn only
 * for the hanged pose.
 */
public class BodyRenderer extends EntityRenderer<DeadGuard> {
    /** Indexed by pose; pose 3 is the hanged one. */
    private final BodyModel[] models = new BodyModel[DeadGuard.POSES];
    private static final ResourceLocation ROPE =
            new ResourceLocation("minecatraz", "textures/entity/body/rope.png");
    private final BodyModel rope;

    public BodyRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        rope = new BodyModel(ctx.m_174023_(ClientSetup.ROPE_LAYER));
        for (int i = 0; i < models.length; i++) {
            models[i] = new BodyModel(ctx.m_174023_(ClientSetup.BODY_LAYERS[i]));
        }
        // A zero shadow radius means no shadow is drawn under the body.
        f_114477_ = 0f;
    }

    @Override
    public void m_7392_(
            DeadGuard entity,
            float entityYaw,
            float partialTick,
            PoseStack stack,
            MultiBufferSource buffers,
            int light) {
        // Clamping keeps an out-of-range pose from indexing past the models array: -1 draws mesh
        // 0, and POSES draws the last mesh.
        int pose = Mth.m_14045_(entity.getBodyPose(), 0, DeadGuard.POSES - 1);
        // Use the brightest light among the non-solid cells around the body.
        light = brightestLight(entity, light);

        stack.m_85836_();
        // Turns about the vertical axis by 180 minus the entity's yaw so the mesh follows the
        // entity's heading.
        stack.m_252781_(Axis.f_252436_.m_252977_(180.0f - entity.m_146908_()));
        // Negating x and y is a half turn about z, which stands up model coordinates in which
        // negative y points up.
        stack.m_85841_(-1.0f, -1.0f, 1.0f);
    
        VertexConsumer coat = buffers.m_6299_(models[pose].m_103119_(m_5478_(entity)));
        models[pose]
                .m_7695_(
                        stack,
                        coat,
                        light,
                        OverlayTexture.f_118083_,
                        1f,
                        1f,
                        1f,
                        1f);
        // The noose uses the same stack and light as the body, so its fixed coordinates meet the
        // hanged mesh.
        if (pose == DeadGuard.HANGING) {
            VertexConsumer hemp = buffers.m_6299_(rope.m_103119_(ROPE));
            rope.m_7695_(
                    stack, hemp, light, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        }
        // Popping before the super call leaves the base renderer working in the entity's
        // unrotated, unflipped frame.
        stack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, stack, buffers, light);
    }

    /**
     * The brightest sky and block light over the 3x3x2 cells around the
     * entity that are not solid, never darker than the given light.
     */
    private static int brightestLight(DeadGuard entity, int fallback) {
        // With no level there is nothing to sample, so the light passed in is returned unchanged.
        if (entity.m_9236_() == null) {
            return fallback;
        }
        // Starting both channels from the fallback keeps the result from being darker than it.
        // Each channel is maximised on its own, so sky and block light can come from different
        // cells.
        int sky = LightTexture.m_109894_(fallback);
        int block = LightTexture.m_109883_(fallback);
        BlockPos.MutableBlockPos cell = new BlockPos.MutableBlockPos();
        // dy 0 to 1 with dx and dz -1 to 1 covers 18 cells around the floored position.
        for (int dy = 0; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    cell.m_122178_(
                            Mth.m_14107_(entity.m_20185_()) + dx,
                            Mth.m_14107_(entity.m_20186_()) + dy,
                            Mth.m_14107_(entity.m_20189_()) + dz);
                    if (!entity.m_9236_().m_8055_(cell).m_60804_(entity.m_9236_(), cell)) {
                        sky = Math.max(sky, entity.m_9236_().m_45517_(LightLayer.SKY, cell));
                        block = Math.max(block, entity.m_9236_().m_45517_(LightLayer.BLOCK, cell));
                    }
                }
            }
        }
        // For example, a fallback of sky 4 and block 0, plus one open cell at sky 15 and block 7,
        // packs block 7 with sky 15.
        return LightTexture.m_109885_(block, sky);
    }


    @Override
    public ResourceLocation m_5478_(DeadGuard entity) {
        return ConvictLook.Skins.get("body/b", entity.getSkin());
    }
}
