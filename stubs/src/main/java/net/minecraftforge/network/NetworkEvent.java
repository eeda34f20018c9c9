// Stand-in for Forge's NetworkEvent (not the real Forge): holds the Context a packet handler is given.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    private NetworkEvent() {}

    public static class Context {
        @Nullable private final ServerPlayer sender;
        private final Executor mainThread;
        private boolean packetHandled;

        /** Sender is the player a client-to-server packet came from (null going to a client). */
        public Context(@Nullable ServerPlayer sender, Executor mainThread) {
            this.sender = sender;
            this.mainThread = mainThread;
        }

        /** Queues the work onto the receiving side's main thread; the future completes once it ran. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            CompletableFuture<Void> done = new CompletableFuture<>();
            mainThread.execute(() -> {
                // If the work throws, the future never completes, unlike Forge's, which completes
                // it exceptionally.
                work.run();
                done.complete(null);
            });
            return done;
        }

        @Nullable
        public ServerPlayer getSender() {
            return sender;
        }

        public void setPacketHandled(boolean handled) {
            packetHandled = handled;
        }

        public boolean getPacketHandled() {
            return packetHandled;
        }
    }
}
