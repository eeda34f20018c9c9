// Stand-in for Minecraft's ClientPacketListener (not the real game): the client's view of the server it joined, here its player list.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    private final MinecraftServer server;

    public ClientPacketListener(MinecraftServer server) {
        this.server = server;
    }

    /** getPlayerInfo: the entry of a player now on the server, or null. */
    @Nullable
    public PlayerInfo m_104949_(UUID id) {
        // This stub reads the server's list and makes a new PlayerInfo each call; the game returns
        // the entry it keeps.
        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            if (p.m_20148_().equals(id)) {
                return new PlayerInfo(p.m_36316_());
            }
        }
        return null;
    }
}
