// Stand-in for Minecraft's PlayerList (not the real game): the players on the server, joining and leaving.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> m_11314_() { return players; }

    /** A player joins the overworld at the given place, with an offline profile made from the name. */
    public ServerPlayer placeNewPlayer(String name, double x, double y, double z) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer p = new ServerPlayer(server, server.m_129783_(), new GameProfile(id, name));
        p.m_7678_(x, y, z, 0f, 0f);
        // Unlike Forge's game, no logged-in event is posted on joining.
        players.add(p);
        server.m_129783_().m_7967_(p);
        return p;
    }

    public void remove(ServerPlayer p) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));
        players.remove(p);
        p.m_146870_();
    }
}
