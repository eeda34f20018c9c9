// Stand-in for Minecraft's EntityRenderer (not the real game): draws one kind of entity into a buffer source.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /** shadowRadius. */
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context ctx) {
    }

    /** getTextureLocation. */
    public abstract ResourceLocation m_5478_(T entity);

    /** render: the base draws nothing here (the game's name tag is not drawn by the stand-in). */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack stack, MultiBufferSource buffers,
            int light) {
    }
}
