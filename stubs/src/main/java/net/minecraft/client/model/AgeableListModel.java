// Stand-in for Minecraft's AgeableListModel (not the real game): a model drawn as its head parts then its body parts.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class AgeableListModel<E extends Entity> extends EntityModel<E> {
    protected abstract Iterable<ModelPart> headParts();

    protected abstract Iterable<ModelPart> bodyParts();

    @Override
    public void m_7695_(PoseStack stack, VertexConsumer buffer, int light, int overlay,
            float r, float g, float b, float a) {
        // No baby scaling: nothing in the stand-in draws a young model.
        for (ModelPart part : headParts()) {
            part.m_104306_(stack, buffer, light, overlay, r, g, b, a);
        }
        for (ModelPart part : bodyParts()) {
            part.m_104306_(stack, buffer, light, overlay, r, g, b, a);
        }
    }
}
