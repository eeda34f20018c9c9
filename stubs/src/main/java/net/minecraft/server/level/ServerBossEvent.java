// Stand-in for Minecraft's ServerBossEvent (not the real game): a boss bar and the players it is shown to.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(name, color, overlay); }

    /** Shows the bar to the player, as the game's add packet would on its client. */
    public void m_6543_(ServerPlayer p) { if (players.add(p)) p.bossBars.add(this); }
    public void m_6539_(ServerPlayer p) { if (players.remove(p)) p.bossBars.remove(this); }
    public void m_6456_(Component name) { this.name = name; }
}
