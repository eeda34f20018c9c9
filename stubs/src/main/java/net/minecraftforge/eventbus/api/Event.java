// Stand-in for Forge's Event (not the real Forge): the base of all events, cancelable where the game allows.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}
