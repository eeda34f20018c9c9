/*
 * Empty client-to-server signal: encode writes nothing and decode builds a fresh instance, so only
 * the discriminator travels.
 */
package com.welmevex.minecatraz;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client → server: the player closed the newspaper screen. */
public record PaperClosedPacket() {

    public static void encode(PaperClosedPacket p, FriendlyByteBuf buf) {}

    public static PaperClosedPacket decode(FriendlyByteBuf buf) {
        return new PaperClosedPacket();
    }

    public static void handle(PaperClosedPacket p, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context c = ctx.get();
        // The sender is read before the work is queued. It is null for packets not received from a
        // client, and the null check drops those instead of calling IslandTracker.
        ServerPlayer sender = c.getSender();
        c.enqueueWork(() -> {
            if (sender != null) IslandTracker.paperClosed(sender);
        });
        c.setPacketHandled(true);
    }
}
