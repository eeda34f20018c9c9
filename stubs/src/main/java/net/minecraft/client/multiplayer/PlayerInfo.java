// Stand-in for Minecraft's PlayerInfo (not the real game): a tab-list entry; with no skin server, the default skin its UUID picks.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.resources.ResourceLocation;

public class PlayerInfo {
    private final GameProfile profile;

    public PlayerInfo(GameProfile profile) {
        this.profile = profile;
    }

    private boolean slim() {
        return (profile.getId().hashCode() & 1) == 1;
    }

    /** getModelName: "slim" (the narrow-armed default skin) or "default". */
    public String m_105336_() {
        return slim() ? "slim" : "default";
    }

    /** getSkinLocation. */
    public ResourceLocation m_105337_() {
        return new ResourceLocation("minecraft", slim() ? "textures/entity/alex.png" : "textures/entity/steve.png");
    }
}
