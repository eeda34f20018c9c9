/*
 * Registers the model layers, entity renderers and HUD overlay on the client side of the mod event
 * bus. A static block creates one layer location per dead-guard pose, and each is registered to
 * BodyLayers.create with that pose number. BodyRenderer then bakes one mesh per pose by the same
 * index, and the noose gets its own layer.
 */
package com.welmevex.minecatraz.client;

import com.welmevex.minecatraz.DeadGuard;
import com.welmevex.minecatraz.ModEntities;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "minecatraz", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {
    /** One layer per pose variant, so each renders as its own mesh. */
    public static final ModelLayerLocation[] BODY_LAYERS = new ModelLayerLocation[DeadGuard.POSES];
    public static final ModelLayerLocation ROPE_LAYER =
            new ModelLayerLocation(new ResourceLocation("minecatraz", "noose"), "main");

    static {
        // Names run from dead_guard_0 to dead_guard_ followed by POSES-1, all on the "main" layer.
        for (int i = 0; i < BODY_LAYERS.length; i++) {
            BODY_LAYERS[i] = new ModelLayerLocation(
                    new ResourceLocation("minecatraz", "dead_guard_" + i), "main");
        }
    }

    @SubscribeEvent
    public static void layers(EntityRenderersEvent.RegisterLayerDefinitions e) {
        e.registerLayerDefinition(ROPE_LAYER, BodyLayers::rope);
        for (int i = 0; i < BODY_LAYERS.length; i++) {
            // A copy of i is needed because a lambda can capture only effectively final locals,
            // and the loop variable changes on each pass.
            int pose = i;
            e.registerLayerDefinition(BODY_LAYERS[i], () -> BodyLayers.create(pose));
        }
    }

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers e) {
        // All convict types share ConvictRenderer and differ only in scale and shadow: the kingpin
        // is drawn at double size with a 1.2 shadow, the rest at 1.0 with 0.5.
        e.registerEntityRenderer(
                ModEntities.PRISONER.get(), (ctx) -> new ConvictRenderer<>(ctx, 1.0f, 0.5f));
        e.registerEntityRenderer(
                ModEntities.ROGUE_GUARD.get(), (ctx) -> new ConvictRenderer<>(ctx, 1.0f, 0.5f));
        e.registerEntityRenderer(
                ModEntities.CAPTIVE.get(), (ctx) -> new ConvictRenderer<>(ctx, 1.0f, 0.5f));
        e.registerEntityRenderer(
                ModEntities.KINGPIN.get(), (ctx) -> new ConvictRenderer<>(ctx, 2.0f, 1.2f));
        e.registerEntityRenderer(ModEntities.DEAD_GUARD.get(), BodyRenderer::new);
    }

    @SubscribeEvent
    public static void overlays(RegisterGuiOverlaysEvent e) {
        // Drawn above all other overlays, this one only forwards the screen size to
        // ClientHooks.render.
        e.registerAboveAll(
                "island_counter",
                (gui, graphics, partialTick, width, height) ->
                        ClientHooks.render(graphics, width, height));
    }

    private ClientSetup() {}
}
