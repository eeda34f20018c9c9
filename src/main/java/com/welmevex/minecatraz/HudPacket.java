/*
 * Carries HUD state from server to client. The encoder writes the visibility flag and then guards,
 * prisoners and sound, the decoder reads them back in that same order, and the handler passes the
 * rebuilt packet to the client HUD hook.
 */
package com.welmevex.minecatraz;

import com.welmevex.minecatraz.client.ClientHooks;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server → client: HUD state (visibility, guard and prisoner counts, sound). */
public record HudPacket(boolean show, int guards, int prisoners, int sound) {

    public static void encode(HudPacket p, FriendlyByteBuf b) {
        b.writeBoolean(p.show);
        b.m_130130_(p.guards);
        b.m_130130_(p.prisoners);
        b.m_130130_(p.sound);
    }

    public static HudPacket decode(FriendlyByteBuf b) {
        boolean show = b.readBoolean();
        // Must read the counts in the exact order encode wrote them, or guards, prisoners and
        // sound get swapped.
        int g = b.m_130242_();
        int pr = b.m_130242_();
        int s = b.m_130242_();
        return new HudPacket(show, g, pr, s);
    }

    public static void handle(HudPacket p, Supplier<NetworkEvent.Context> sup) {
        NetworkEvent.Context ctx = sup.get();
        // The work is queued off the network thread, and DistExecutor runs the ClientHooks call
        // only on the client dist.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHooks.hud(p)));
        ctx.setPacketHandled(true);
    }
}
