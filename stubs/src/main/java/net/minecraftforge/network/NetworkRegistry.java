// Stand-in for Forge's NetworkRegistry (not the real Forge): makes the named channels, finds them and checks their versions.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        SimpleChannel channel = new SimpleChannel(name, version.get(), clientAccepted, serverAccepted);
        if (CHANNELS.putIfAbsent(name, channel) != null) {
            throw new IllegalStateException("Network channel " + name + " is already registered");
        }
        return channel;
    }

    /** The channel of that name, or null. */
    public static SimpleChannel channel(ResourceLocation name) {
        return CHANNELS.get(name);
    }

    /**
     * The login check, both sides being this JVM: each channel's version must be accepted
     * by its client and its server predicate, or the connection is refused.
     */
    public static void handshake() {
        for (SimpleChannel c : CHANNELS.values()) {
            // Both predicates test this JVM's own version, while in Forge each side tests the
            // other side's version.
            if (!c.accepts(c.version())) {
                throw new IllegalStateException("Connection refused: channel " + c.name()
                        + " does not accept version " + c.version());
            }
        }
    }
}
