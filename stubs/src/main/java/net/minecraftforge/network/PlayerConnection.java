// Stand-in for the game's server-side Connection of one player (not the real game): keeps every packet sent to it.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class PlayerConnection {
    private static final Map<ServerPlayer, PlayerConnection> ALL = new WeakHashMap<>();

    /** One sent packet: its channel and its bytes (message id varint, then the payload). */
    public record Packet(ResourceLocation channel, byte[] bytes) {}

    private final List<Packet> sent = new ArrayList<>();
    @Nullable private Executor client;

    public static synchronized PlayerConnection of(ServerPlayer player) {
        return ALL.computeIfAbsent(player, p -> new PlayerConnection());
    }

    public List<Packet> sent() {
        return Collections.unmodifiableList(sent);
    }

    public void keep(Packet packet) {
        sent.add(packet);
    }

    /** The main thread of the client attached to this player, or null when none is. */
    @Nullable
    public Executor client() {
        return client;
    }

    /** Called by the client when it joins (its executor) or leaves (null). */
    public void attach(@Nullable Executor client) {
        this.client = client;
    }
}
