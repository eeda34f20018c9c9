// Stand-in for Forge's SimpleChannel (not the real Forge): messages by id and class, sent as bytes through FriendlyByteBuf.
package net.minecraftforge.network.simple;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.PlayerConnection;

import org.slf4j.Logger;

/**
 * Sends nothing over a network, unlike Forge. A message is encoded with its varint id and kept as
 * bytes on each target player's PlayerConnection, and it is decoded and handled at once in this
 * JVM when a client is attached. sentTo and messages read those records back and have no
 * counterpart in Forge's SimpleChannel.
 */
public class SimpleChannel {
    private static final Logger LOGGER = LogUtils.getLogger();

    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final String version;
    private final Predicate<String> clientAccepted, serverAccepted;
    private final Map<Integer, Message<?>> byId = new TreeMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAccepted,
            Predicate<String> serverAccepted) {
        this.name = name;
        this.version = version;
        this.clientAccepted = clientAccepted;
        this.serverAccepted = serverAccepted;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byId.containsKey(id) || byType.containsKey(type)) {
            throw new IllegalArgumentException("Message id " + id + " or " + type.getName() + " already on " + name);
        }
        Message<M> m = new Message<>(id, type, encoder, decoder, handler);
        byId.put(id, m);
        byType.put(type, m);
    }

    /** Encodes the message once and hands its bytes to each target player's connection. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        byte[] bytes = encode(message);
        for (ServerPlayer player : target.players()) {
            PlayerConnection connection = PlayerConnection.of(player);
            connection.keep(new PlayerConnection.Packet(name, bytes));
            Executor client = connection.client();
            if (client != null) {
                // The handler runs right here on the sending thread, not on a network thread as in
                // Forge; only work passed to enqueueWork reaches the client executor.
                receive(bytes, new NetworkEvent.Context(null, client));
            }
        }
    }

    /** From the client to the integrated server: handled there with the joined player as sender. */
    public <M> void sendToServer(M message) {
        Minecraft mc = Minecraft.m_91087_();
        ServerPlayer sender = mc == null ? null : mc.serverPlayer();
        if (sender == null) {
            throw new IllegalStateException("Not connected to a server: cannot send " + message);
        }
        receive(encode(message), new NetworkEvent.Context(sender, mc.getSingleplayerServer()::execute));
    }

    @SuppressWarnings("unchecked")
    private <M> byte[] encode(M message) {
        Message<M> m = (Message<M>) byType.get(message.getClass());
        if (m == null) {
            throw new IllegalArgumentException(message.getClass().getName() + " is not registered on " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(m.id());
        m.encoder().accept(message, buf);
        return buf.array();
    }

    /** Decodes bytes as sent on this channel back into their message. */
    public Object decode(byte[] bytes) {
        FriendlyByteBuf buf = new FriendlyByteBuf(bytes);
        int id = buf.m_130242_();
        Message<?> m = byId.get(id);
        if (m == null) {
            throw new IllegalArgumentException("Unknown message id " + id + " on " + name);
        }
        Object message = m.decoder().apply(buf);
        if (buf.readableBytes() > 0) {
            LOGGER.warn("{} left {} bytes unread on {}", message, buf.readableBytes(), name);
        }
        return message;
    }

    @SuppressWarnings("unchecked")
    private <M> void receive(byte[] bytes, NetworkEvent.Context context) {
        M message = (M) decode(bytes);
        ((Message<M>) byType.get(message.getClass())).handler().accept(message, () -> context);
        if (!context.getPacketHandled()) {
            LOGGER.warn("Packet {} on {} was not marked handled", message, name);
        }
    }

    /** The messages this player's connection was sent on this channel, decoded, in order. */
    public List<Object> sentTo(ServerPlayer player) {
        List<Object> out = new ArrayList<>();
        for (PlayerConnection.Packet p : PlayerConnection.of(player).sent()) {
            if (p.channel().equals(name)) {
                out.add(decode(p.bytes()));
            }
        }
        return out;
    }

    /** The registered message classes, in id order. */
    public List<Class<?>> messages() {
        return byId.values().stream().<Class<?>>map(Message::type).toList();
    }

    public ResourceLocation name() {
        return name;
    }

    public String version() {
        return version;
    }

    /** Whether both sides accept the other's version (one JVM plays both). */
    public boolean accepts(String remoteVersion) {
        return clientAccepted.test(remoteVersion) && serverAccepted.test(remoteVersion);
    }
}
