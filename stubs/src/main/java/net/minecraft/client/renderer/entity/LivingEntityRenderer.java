// Stand-in for Minecraft's LivingEntityRenderer (not the real game): turns, flips and scales, then draws the model.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M model;

    protected LivingEntityRenderer(EntityRendererProvider.Context ctx, M model, float shadow) {
        super(ctx);
        this.model = model;
        f_114477_ = shadow;
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack stack, MultiBufferSource buffers,
            int light) {
        stack.m_85836_();
        // Face the yaw, then flip: model space has y down and faces -z.
        stack.m_252781_(Axis.f_252436_.m_252977_(180.0f - yaw));
        stack.m_85841_(-1.0f, -1.0f, 1.0f);
        m_7546_(entity, stack, partialTick);
        // The model's feet are 24 pixels below its origin.
        stack.m_252880_(0.0f, -1.501f, 0.0f);
        // This stub always draws without the hurt tint, model animation or layers; the game tints
        // hurt entities and poses the model first.
        model.m_7695_(stack, buffers.m_6299_(model.m_103119_(m_5478_(entity))), light,
                OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        stack.m_85849_();
        super.m_7392_(entity, yaw, partialTick, stack, buffers, light);
    }

    /** scale: a hook run after the flip; no change by default. */
    protected void m_7546_(T entity, PoseStack stack, float partialTick) {
    }
}
