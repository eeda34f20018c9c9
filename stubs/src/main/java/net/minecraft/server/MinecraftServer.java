// Stand-in for Minecraft's integrated server (not the real game): the tick loop, players, loot, and the world saved and started again in memory.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList(this);
    private final LootDataManager lootData = new LootDataManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final List<Runnable> tickListeners = new ArrayList<>();
    private int tickCount;

    /** A new world with the given seed and terrain. */
    public MinecraftServer(long seed, ChunkGenerator generator) { this(seed, generator, new CompoundTag()); }

    /** A world started again from what saveEverything returned: its saved data, chunks and structures. */
    public MinecraftServer(long seed, ChunkGenerator generator, CompoundTag save) {
        Bootstrap.bootStrap();
        this.overworld = new ServerLevel(this, seed, generator, new DimensionDataStorage(save.getCompound("data")));
        overworld.load(save);
    }

    public ServerLevel m_129783_() { return overworld; }
    public PlayerList m_6846_() { return playerList; }
    public int m_129921_() { return tickCount; }
    public LootDataManager m_278653_() { return lootData; }

    /** Queues work to run on the server thread at the start of the next tick. */
    public void execute(Runnable task) { tasks.add(task); }

    public void addTickListener(Runnable listener) { tickListeners.add(listener); }

    /** One tick: queued work, the START event, the level, the END event, then the listeners. */
    public void tick() {
        tickCount++;
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
        for (Runnable l : new ArrayList<>(tickListeners)) l.run();
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) tick();
    }

    /** The world's saved data, chunks and structures, as a save to start again from. */
    public CompoundTag saveEverything() {
        CompoundTag save = new CompoundTag();
        save.m_128365_("data", overworld.m_8895_().save());
        overworld.save(save);
        return save;
    }

    /** Stops the server as closing the game does: every player logs out, then the stop is posted. */
    public void stopServer() {
        for (ServerPlayer p : new ArrayList<>(playerList.m_11314_())) playerList.remove(p);
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
    }
}
