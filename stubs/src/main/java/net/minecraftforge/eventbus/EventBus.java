// Stand-in for Forge's EventBus (not the real Forge): delivers events by type, HIGHEST priority first.
package net.minecraftforge.eventbus;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, Class<?> type, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class || !Event.class.isAssignableFrom(type))
            throw new IllegalStateException("Cannot tell which event this listener takes: " + listener);
        addListener(EventPriority.NORMAL, (Class<T>) type, listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T extends Event> void addListener(EventPriority priority, Class<T> type, Consumer<T> listener) {
        // Any event type is accepted on any bus here, while Forge's mod buses reject listeners for
        // events that are not IModBusEvent.
        listeners.add(new Listener(priority, type, e -> listener.accept((T) e)));
        // A stable sort keeps registration order within one priority.
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> now;
        synchronized (this) { now = new ArrayList<>(listeners); }
        // As in Forge, listeners after the one that cancels an event do not receive it.
        for (Listener l : now)
            if (l.type().isInstance(event) && !event.isCanceled()) l.call().accept(event);
        return event.isCanceled();
    }
}
