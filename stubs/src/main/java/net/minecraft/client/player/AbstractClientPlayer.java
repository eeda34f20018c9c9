// Stand-in for Minecraft's AbstractClientPlayer (not the real game): a player as a client sees it, with its skin.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(level, pos, yRot, profile);
    }

    /** getSkinTextureLocation. */
    public ResourceLocation m_108560_() {
        return new PlayerInfo(m_36316_()).m_105337_();
    }
}
