/*
 * Opens the minecatraz:main channel and registers its three packet types, and sendTo pushes any
 * registered packet to one player.
 */
package com.welmevex.minecatraz;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** Plugin channel and packet registration — minecatraz:main. */
public final class Network {
    private static final String PROTOCOL = "1";

    /**
     * Both acceptance checks demand the exact string 1, so a peer that reports any other protocol
     * version, or none, is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("minecatraz", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals);

    /**
     * Discriminators are handed out as 0, 1 and 2 in call order, so both sides must register the
     * same packets in the same order. Inserting a line shifts every later id.
     */
    public static void init() {
        int id = 0;
        CHANNEL.registerMessage(id++, HudPacket.class,          HudPacket::encode,          HudPacket::decode,          HudPacket::handle);
        CHANNEL.registerMessage(id++, NewspaperPacket.class,    NewspaperPacket::encode,    NewspaperPacket::decode,    NewspaperPacket::handle);
        CHANNEL.registerMessage(id++, PaperClosedPacket.class,  PaperClosedPacket::encode,  PaperClosedPacket::decode,  PaperClosedPacket::handle);
    }

    public static void sendTo(ServerPlayer player, Object packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    private Network() {}
}
