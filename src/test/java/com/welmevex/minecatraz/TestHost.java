package com.welmevex.minecatraz;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.fml.ModLoader;

/** Boots the stand-in host and loads the mod through its loader, once per test JVM, as the game does. */
final class TestHost {
    /**
     * server is replaced by restart and newWorld; land is built once and kept for the whole test
     * JVM.
     */
    private static MinecraftServer server, land;

    static void load() { ModLoader.load(); }

    /** A shared open-sea world, floor 20 below sea level. */
    static synchronized MinecraftServer server() {
        if (server == null) {
            load();
            server = new MinecraftServer(20261212L, ChunkGenerator.ocean());
        }
        return server;
    }

    static ServerLevel level() { return server().m_129783_(); }

    /** Saves the shared world, stops its server and starts it again from the save, as quitting and reopening a world does. */
    static synchronized MinecraftServer restart() {
        // The world is saved before its server stops, and the new server is built from that save
        // with the same seed and generator.
        CompoundTag save = server().saveEverything();
        server.stopServer();
        server = new MinecraftServer(20261212L, ChunkGenerator.ocean(), save);
        return server;
    }

    /** Stops the shared world's server and opens a new world of the same seed in its place, as leaving one world for a new one does. */
    static synchronized MinecraftServer newWorld() {
        // server() runs first, so there is a world to stop even when none was opened yet.
        server().stopServer();
        server = new MinecraftServer(20261212L, ChunkGenerator.ocean());
        return server;
    }

    /** A world of flat land, its grass top at y 63, where no island is ever placed. */
    static synchronized MinecraftServer land() {
        if (land == null) {
            load();
            land = new MinecraftServer(7L, new ChunkGenerator(63, (x, z) -> 64));
        }
        return land;
    }

    private TestHost() {}
}
