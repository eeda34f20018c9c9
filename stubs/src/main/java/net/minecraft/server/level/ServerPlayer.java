// Stand-in for Minecraft's ServerPlayer (not the real game): a player on the server, with chat lines and an open menu.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.OptionalInt;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final List<Component> messages = new ArrayList<>();
    /** Filled and emptied by ServerBossEvent as it shows and hides its bar to this player. */
    final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();
    private int containerCounter;
    @Nullable public AbstractContainerMenu containerMenu;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, level.getSharedSpawnPos(), 0f, profile);
        this.server = server;
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    @Override public MinecraftServer m_20194_() { return server; }

    /** Closes the open menu once it is no longer valid, as the game checks each tick. */
    @Override public void m_8119_() {
        super.m_8119_();
        // Closing leaves null here, where the game falls back to the player's inventory menu, so
        // its open menu is never null.
        if (containerMenu != null && !containerMenu.stillValid(this)) containerMenu = null;
    }

    @Override public void m_213846_(Component message) { messages.add(message); }

    /** The chat lines this player was sent, oldest first. */
    public List<Component> messages() { return messages; }

    /** The boss bars this player is shown now. */
    public Set<ServerBossEvent> bossBars() { return Collections.unmodifiableSet(bossBars); }

    @Override public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, m_150109_(), this);
        return containerMenu == null ? OptionalInt.empty() : OptionalInt.of(containerCounter);
    }
}
