package com.welmevex.minecatraz.client;

import com.welmevex.minecatraz.ConvictLook;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

/**
 * Renders any convict mob with the player mesh. The skin comes from the
 * entity; scale and shadow size are given per entity type.
 */
public class ConvictRenderer<T extends Mob & ConvictLook>
        extends HumanoidMobRenderer<T, PlayerModel<T>> {
    private final float scale;

    public ConvictRenderer(EntityRendererProvider.Context ctx, float scale, float shadow) {
        // Uses the wide-arm player mesh, since false means not slim, whatever the skin.
        super(ctx, new PlayerModel<>(ctx.m_174023_(ModelLayers.f_171162_), false), shadow);
        this.scale = scale;
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        // Each entity supplies its own skin, so one renderer can serve several types.
        return entity.texture();
    }

    @Override
    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
        // Scales evenly on all three axes before the model draws; a scale of 1.0 leaves it
        // unchanged.
        poseStack.m_85841_(scale, scale, scale);
    }
}
