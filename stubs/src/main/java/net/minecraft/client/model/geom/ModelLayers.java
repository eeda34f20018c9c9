// Stand-in for Minecraft's ModelLayers (not the real game): the game's own layer names the mod bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    /** PLAYER: the wide-armed player mesh. */
    public static final ModelLayerLocation f_171162_ =
            new ModelLayerLocation(new ResourceLocation("minecraft", "player"), "main");
    /** PLAYER_SLIM: the slim-armed player mesh. */
    public static final ModelLayerLocation f_171166_ =
            new ModelLayerLocation(new ResourceLocation("minecraft", "player_slim"), "main");
}
