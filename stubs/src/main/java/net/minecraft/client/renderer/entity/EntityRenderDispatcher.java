// Stand-in for Minecraft's EntityRenderDispatcher (not the real game): collects layers and renderers, then renders entities.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class EntityRenderDispatcher {
    private final EntityModelSet modelSet;
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();

    private EntityRenderDispatcher(EntityModelSet modelSet) {
        this.modelSet = modelSet;
    }

    /**
     * Asks the mods on modBus for their layers and then their renderers, as the client does at
     * start: the game's own layers plus the registered ones make the model set, and each
     * renderer is made from its provider with a context that bakes from it.
     */
    public static EntityRenderDispatcher create(IEventBus modBus) {
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));

        Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>(LayerDefinitions.createRoots());
        layers.forEach((layer, definition) -> roots.put(layer, definition.get()));
        EntityRenderDispatcher dispatcher = new EntityRenderDispatcher(new EntityModelSet(roots));
        EntityRendererProvider.Context ctx = new EntityRendererProvider.Context(dispatcher.modelSet);
        providers.forEach((type, provider) -> dispatcher.renderers.put(type, provider.create(ctx)));
        return dispatcher;
    }

    public EntityModelSet getModelSet() {
        return modelSet;
    }

    /** The renderer for the entity's type, or null if none was registered. */
    @SuppressWarnings("unchecked")
    public <E extends Entity> EntityRenderer<? super E> getRenderer(E entity) {
        // This stub looks up by type alone; the game picks a player's renderer by skin model name,
        // "default" or "slim".
        return (EntityRenderer<? super E>) renderers.get(entity.getType());
    }

    /** One frame's draw of the entity at the stack's origin, through its type's renderer. */
    public <E extends Entity> void render(E entity, float yaw, float partialTick, PoseStack stack,
            MultiBufferSource buffers, int light) {
        EntityRenderer<? super E> renderer = getRenderer(entity);
        if (renderer == null) {
            throw new IllegalStateException("No renderer for " + entity.getType().getDescriptionId());
        }
        // Unlike the game's dispatcher, this stub draws no shadow, fire or hitbox and makes no
        // move to the entity's position.
        stack.m_85836_();
        renderer.m_7392_(entity, yaw, partialTick, stack, buffers, light);
        stack.m_85849_();
    }
}
