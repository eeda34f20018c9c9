/*
 * Wraps a built part tree as a Model. The constructor hands Model a texture-to-render-type
 * function, which BodyRenderer uses to pick a buffer, and m_7695_ draws the whole tree with the
 * given light, overlay and colour.
 */
package com.welmevex.minecatraz.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;

/** A Model rendered from a prebuilt ModelPart tree. */
public class BodyModel extends Model {
    private final ModelPart root;

    public BodyModel(ModelPart root) {
        super(RenderType::m_110458_);
        this.root = root;
    }

    @Override
    public void m_7695_(
            PoseStack stack,
            VertexConsumer buffer,
            int light,
            int overlay,
            float r,
            float g,
            float b,
            float a) {
        root.m_104306_(stack, buffer, light, overlay, r, g, b, a);
    }
}
