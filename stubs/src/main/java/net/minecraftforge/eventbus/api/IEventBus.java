// Stand-in for Forge's IEventBus (not the real Forge): listeners by event type and priority.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    <T extends Event> void addListener(EventPriority priority, Class<T> type, Consumer<T> listener);

    /** Delivers the event to every listener of its type or a supertype; true if it ends canceled. */
    boolean post(Event event);
}
