// Stand-in for Forge's RegisterGuiOverlaysEvent (not the real Forge): mods add their HUD overlays, drawn in order.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterGuiOverlaysEvent extends Event implements IModBusEvent {
    private final Map<String, IGuiOverlay> overlays;

    /** Registrations go into overlays, whose iteration order is the drawing order. */
    public RegisterGuiOverlaysEvent(Map<String, IGuiOverlay> overlays) {
        this.overlays = overlays;
    }

    /** Drawn after every overlay registered before it. */
    public void registerAboveAll(String id, IGuiOverlay overlay) {
        // Unlike Forge, the id gets no mod namespace prefix here.
        if (overlays.putIfAbsent(id, overlay) != null) {
            throw new IllegalStateException("GUI overlay " + id + " is already registered");
        }
    }
}
