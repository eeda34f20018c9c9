// Stand-in for Forge's ServerStoppedEvent (not the real Forge): posted once a server has stopped.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, this event carries no server, so there is no getServer().
 */
public class ServerStoppedEvent extends Event {}
