/*
 * Renders mod entities through the client's entity render dispatcher into fresh buffers and checks
 * the recorded batches: each batch's texture, its quad count and its height. A prisoner's skin
 * number picks its texture, and the kingpin must match the prisoner's quad count at twice the
 * height. A corpse in each of four poses must match that pose's body layer drawn without any
 * transform, with a rope batch added only in pose 3.
 */
package com.welmevex.minecatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.blaze3d.vertex.PoseStack;
import com.welmevex.minecatraz.client.ClientSetup;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

/** The mod's renderers draw convicts and corpses from their own skins, in their own meshes. */
class RenderingTest {
    /**
     * One light value is shared by every draw, so a corpse drawn by its renderer and its layer
     * drawn directly get the same light.
     */
    private static final int LIGHT = LightTexture.m_109885_(15, 15);

    /**
     * A fresh buffer source per call means the returned batches hold only this entity's drawing.
     * The entity's own m_146908_ value and 0 are passed along.
     */
    private static List<MultiBufferSource.Batch> draw(EntityRenderDispatcher d, Entity e) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        d.render(e, e.m_146908_(), 0f, new PoseStack(), buffers, LIGHT);
        return buffers.batches();
    }

    private static ResourceLocation tex(String path) {
        return new ResourceLocation("minecatraz", "textures/entity/" + path + ".png");
    }

    @Test
    void convictsAndCorpsesAreDrawnFromTheirSkinsInTheirMeshes() {
        TestHost.load();
        EntityRenderDispatcher d = Minecraft.m_91087_().getEntityRenderDispatcher();
        Prisoner prisoner = ModEntities.PRISONER.get().m_20615_(TestHost.level());
        Kingpin kingpin = ModEntities.KINGPIN.get().m_20615_(TestHost.level());
        DeadGuard corpse = ModEntities.DEAD_GUARD.get().m_20615_(TestHost.level());
        for (Entity e : List.of(prisoner, kingpin, corpse, ModEntities.ROGUE_GUARD.get().m_20615_(TestHost.level()),
                ModEntities.CAPTIVE.get().m_20615_(TestHost.level()))) {
            assertNotNull(d.getRenderer(e), e.getType().getDescriptionId());
        }

        prisoner.setSkin(5);
        List<MultiBufferSource.Batch> p = draw(d, prisoner);
        // A prisoner is drawn in one batch from the skin its number picks: skin 5 maps to
        // prisoner/p5.
        assertEquals(1, p.size());
        assertEquals(tex("prisoner/p5"), p.get(0).texture());
        MultiBufferSource.Batch k = draw(d, kingpin).get(0);
        assertEquals(tex("kingpin"), k.texture());
        // The kingpin has as many quads as a prisoner but measures exactly twice as tall.
        assertEquals(p.get(0).quads().size(), k.quads().size());
        assertEquals(2.0f, k.size().y / p.get(0).size().y, 1e-4f);

        // The renderer's turn and flip keep a mesh's extents, so each pose's drawing must measure
        // as that pose's own layer does when drawn unmoved.
        corpse.setSkin(2);
        Set<Float> heights = new HashSet<>();
        for (int pose = 0; pose < 4; pose++) {
            corpse.setBodyPose(pose);
            List<MultiBufferSource.Batch> drawn = draw(d, corpse);
            assertEquals(tex("body/b2"), drawn.get(0).texture());
            // The expected drawing renders this pose's entry of ClientSetup.BODY_LAYERS, indexed 0
            // to 3, into its own buffer. It uses an empty PoseStack, the same b2 skin and four 1s.
            MultiBufferSource.BufferSource mesh = new MultiBufferSource.BufferSource();
            d.getModelSet().m_171103_(ClientSetup.BODY_LAYERS[pose]).m_104306_(new PoseStack(),
                    mesh.m_6299_(RenderType.m_110458_(tex("body/b2"))), LIGHT, OverlayTexture.f_118083_, 1, 1, 1, 1);
            MultiBufferSource.Batch expected = mesh.batches().get(0);
            assertEquals(expected.quads().size(), drawn.get(0).quads().size());
            assertEquals(expected.size().y, drawn.get(0).size().y, 1e-4f);
            heights.add(expected.size().y);
            // Only pose 3 adds a second batch, drawn from the rope texture.
            assertEquals(pose == 3 ? 2 : 1, drawn.size());
            if (pose == 3) {
                assertEquals(tex("body/rope"), drawn.get(1).texture());
            }
        }
        // Four distinct heights show that each pose's layer has its own shape rather than one mesh
        // being reused.
        assertEquals(4, heights.size());
    }
}
