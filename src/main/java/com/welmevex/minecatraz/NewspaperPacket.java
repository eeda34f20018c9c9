/*
 * Carries a hero UUID and name to the client and opens the newspaper there through ClientHooks.
 */
package com.welmevex.minecatraz;

import com.welmevex.minecatraz.client.ClientHooks;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** One-shot newspaper data: the island hero's id and name. */
public record NewspaperPacket(UUID hero, String heroName) {

    /**
     * decode reads the fields back in this same order with the same 64 limit, so changing only one
     * side breaks the format.
     */
    public static void encode(NewspaperPacket p, FriendlyByteBuf buf) {
        buf.m_130077_(p.hero);
        buf.m_130072_(p.heroName, 64);
    }

    public static NewspaperPacket decode(FriendlyByteBuf buf) {
        UUID id = buf.m_130259_();
        String name = buf.m_130136_(64);
        return new NewspaperPacket(id, name);
    }

    /**
     * The work runs on the main thread, and the nested supplier keeps ClientHooks untouched unless
     * running on the client dist, so a dedicated server never loads it.
     */
    public static void handle(NewspaperPacket p, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context c = ctx.get();
        c.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHooks.newspaper(p)));
        c.setPacketHandled(true);
    }
}
