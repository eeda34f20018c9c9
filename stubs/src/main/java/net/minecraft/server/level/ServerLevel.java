// Stand-in for Minecraft's ServerLevel (not the real game): chunked blocks generated on demand, entities, ticking, saved data, chunks saved and loaded in memory.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level implements WorldGenLevel {
    private static final int MIN_Y = -64, HEIGHT = 384;

    /** A particle effect the game would send, and where. */
    public record SentParticles(ParticleOptions type, double x, double z) {}

    /** A fluid tick the game would run later at a position. */
    public record ScheduledTick(BlockPos pos) {}

    private final MinecraftServer server;
    private final long seed;
    private final ChunkGenerator generator;
    private final StructureManager structures;
    private final DimensionDataStorage dataStorage;
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();
    private final Set<Long> forced = new LinkedHashSet<>();
    private final List<SentParticles> particles = new ArrayList<>();
    private final List<ScheduledTick> fluidTicks = new ArrayList<>();

    public ServerLevel(MinecraftServer server, long seed, ChunkGenerator generator, DimensionDataStorage dataStorage) {
        super(Level.f_46428_, false, seed);
        this.server = server;
        this.seed = seed;
        this.generator = generator;
        this.dataStorage = dataStorage;
        this.structures = new StructureManager(generator, new RandomState(seed), seed, this);
    }

    @Override public MinecraftServer m_7654_() { return server; }
    @Override public ServerLevel m_6018_() { return this; }
    public ChunkGenerator getGenerator() { return generator; }
    public StructureManager structureManager() { return structures; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    /**
     * The spawn is always at x 0, z 0 at the generator's height here, where the game reads the
     * spawn point kept in the world's saved data.
     */
    public BlockPos getSharedSpawnPos() { return new BlockPos(0, generator.m_6337_(), 0); }

    @Override public int m_141937_() { return MIN_Y; }
    @Override public int m_151558_() { return MIN_Y + HEIGHT; }

    // ---- chunks and generation ----

    /** The chunk, generated first if it never was: terrain, then every structure piece over it. */
    public LevelChunk getChunk(int cx, int cz) {
        ChunkPos cp = new ChunkPos(cx, cz);
        LevelChunk c = chunks.get(cp.toLong());
        if (c != null) return c;
        c = new LevelChunk(cp, MIN_Y, HEIGHT);
        chunks.put(cp.toLong(), c);
        generator.buildTerrain(c, MIN_Y);
        int x0 = cp.getMinBlockX(), z0 = cp.getMinBlockZ();
        BoundingBox chunkBox = new BoundingBox(x0, MIN_Y, z0, x0 + 15, MIN_Y + HEIGHT - 1, z0 + 15);
        RandomSource random = RandomSource.create(seed ^ cp.toLong() * 0x9E3779B97F4A7C15L);
        for (StructureStart start : structures.startsTouching(cp))
            for (StructurePiece piece : start.pieces())
                if (piece.getBoundingBox().intersects(x0, z0, x0 + 15, z0 + 15))
                    piece.m_213694_(this, structures, generator, random, chunkBox, cp, new BlockPos(x0, MIN_Y, z0));
        return c;
    }

    public boolean m_8602_(int cx, int cz, boolean force) {
        boolean changed = force ? forced.add(new ChunkPos(cx, cz).toLong()) : forced.remove(new ChunkPos(cx, cz).toLong());
        if (force) getChunk(cx, cz);
        return changed;
    }

    /** Every generated chunk as its tag: a copy of its blocks, its block entities and entities; then the structure starts. */
    public void save(CompoundTag save) {
        Map<Long, ListTag> blockEntityTags = new HashMap<>(), entityTags = new HashMap<>();
        blockEntities.forEach((pos, be) -> blockEntityTags.computeIfAbsent(chunkKey(pos), k -> new ListTag()).add(be.save()));
        for (Entity e : entities) {
            CompoundTag tag = new CompoundTag();
            // Players are saved apart from the world, and come back by joining again.
            if (!(e instanceof Player) && e.save(tag))
                entityTags.computeIfAbsent(chunkKey(e.m_20183_()), k -> new ListTag()).add(tag);
        }
        ListTag list = new ListTag();
        chunks.forEach((key, c) -> {
            CompoundTag t = new CompoundTag();
            t.m_128365_("Blocks", c.copy());
            t.m_128365_("BlockEntities", blockEntityTags.getOrDefault(key, new ListTag()));
            t.m_128365_("Entities", entityTags.getOrDefault(key, new ListTag()));
            list.add(t);
        });
        save.m_128365_("Chunks", list);
        save.m_128365_("Structures", structures.save());
    }

    private static long chunkKey(BlockPos pos) { return new ChunkPos(pos.m_123341_() >> 4, pos.m_123343_() >> 4).toLong(); }

    /** Brings back the saved chunks as they were, with their block entities and entities, so they are never generated again. */
    public void load(CompoundTag save) {
        structures.load(save.m_128437_("Structures", 10));
        ListTag list = save.m_128437_("Chunks", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            LevelChunk c = ((LevelChunk) t.get("Blocks")).copy();
            chunks.put(c.getPos().toLong(), c);
            ListTag bes = t.m_128437_("BlockEntities", 10), es = t.m_128437_("Entities", 10);
            for (int j = 0; j < bes.size(); j++) {
                CompoundTag bt = bes.m_128728_(j);
                BlockPos pos = new BlockPos(bt.m_128451_("x"), bt.m_128451_("y"), bt.m_128451_("z"));
                BlockState state = m_8055_(pos);
                if (!(state.m_60734_() instanceof EntityBlock eb)) continue;
                BlockEntity be = eb.newBlockEntity(pos, state);
                be.setLevel(this);
                be.load(bt);
                blockEntities.put(pos, be);
            }
            for (int j = 0; j < es.size(); j++) EntityType.create(es.m_128728_(j), this).ifPresent(this::m_7967_);
        }
    }

    // ---- blocks ----

    private boolean outside(BlockPos pos) { return pos.m_123342_() < MIN_Y || pos.m_123342_() >= MIN_Y + HEIGHT; }

    @Override public BlockState m_8055_(BlockPos pos) {
        if (outside(pos)) return Blocks.f_50016_.m_49966_();
        return getChunk(pos.m_123341_() >> 4, pos.m_123343_() >> 4)
                .getBlockState(pos.m_123341_() & 15, pos.m_123342_(), pos.m_123343_() & 15);
    }

    /**
     * The flags are ignored, so no neighbour, shape or client updates run. True comes back for
     * every position inside the height range, even when the state is unchanged, where the game
     * returns false for a state that did not change.
     */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (outside(pos)) return false;
        BlockPos at = pos.m_7949_();
        getChunk(at.m_123341_() >> 4, at.m_123343_() >> 4).setBlockState(at.m_123341_() & 15, at.m_123342_(), at.m_123343_() & 15, state);
        // Any block entity here is dropped and a new one made on every call, even when the same
        // block is set again; the game keeps the block entity while the block stays the same.
        blockEntities.remove(at);
        if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntity be = eb.newBlockEntity(at, state);
            be.setLevel(this);
            blockEntities.put(at, be);
        }
        return true;
    }

    @Nullable @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos.m_7949_()); }

    @Override public int m_6924_(Heightmap.Types type, int x, int z) {
        LevelChunk c = getChunk(x >> 4, z >> 4);
        for (int y = MIN_Y + HEIGHT - 1; y >= MIN_Y; y--)
            if (type.counts(c.getBlockState(x & 15, y, z & 15))) return y + 1;
        return MIN_Y;
    }

    /** Sky light is full where nothing opaque stands above; block light is what the block itself gives. */
    @Override public int m_45517_(LightLayer layer, BlockPos pos) {
        // No light spreads from neighbouring blocks, unlike the game's light engine, so a light
        // source lights only its own position and shade is all or nothing.
        if (layer == LightLayer.BLOCK) return m_8055_(pos).getLightEmission();
        LevelChunk c = getChunk(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
        for (int y = pos.m_123342_() + 1; y < MIN_Y + HEIGHT; y++)
            if (c.getBlockState(pos.m_123341_() & 15, y, pos.m_123343_() & 15).m_60815_()) return 0;
        return 15;
    }

    /**
     * The fluid and delay are ignored and the tick is only recorded, never run; the game runs it
     * after the delay.
     */
    @Override public void m_186469_(BlockPos pos, Fluid fluid, int delay) { fluidTicks.add(new ScheduledTick(pos)); }
    public List<ScheduledTick> scheduledFluidTicks() { return fluidTicks; }

    @Override public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }

    // ---- entities ----

    @Override public boolean m_7967_(Entity e) {
        if (e.m_213877_() || entities.contains(e)) return false;
        entities.add(e);
        return true;
    }

    @Override public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(entities))
            if (!e.m_213877_() && type.isInstance(e) && e.m_20191_().intersects(box) && filter.test(type.cast(e)))
                out.add(type.cast(e));
        return out;
    }

    public List<Entity> getAllEntities() { return new ArrayList<>(entities); }

    public List<ServerPlayer> players() { return server.m_6846_().m_11314_(); }

    /**
     * Every player on the server is counted, with none of the distance check the game uses to
     * choose who receives the particles.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                     double dx, double dy, double dz, double speed) {
        particles.add(new SentParticles(type, x, z));
        return players().size();
    }

    public List<SentParticles> sentParticles() { return particles; }

    // ---- ticking ----

    /** Ticks every entity, then tells trackers who sees whom, despawns, and drops the removed. */
    public void tick() {
        // No block ticks, random ticks, weather or time pass here, unlike the game's level tick.
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
        for (Entity e : new ArrayList<>(entities)) {
            Set<ServerPlayer> seen = seenBy.computeIfAbsent(e, k -> new HashSet<>());
            double range = e.getType().clientTrackingRange() * 16.0;
            for (ServerPlayer p : new ArrayList<>(seen))
                if (!players().contains(p) && seen.remove(p)) e.m_6452_(p);
            for (ServerPlayer p : players()) {
                boolean sees = !e.m_213877_() && p != e && !p.m_213877_() && p.m_20280_(e) <= range * range;
                if (sees && seen.add(p)) e.m_6457_(p);
                else if (!sees && seen.remove(p)) e.m_6452_(p);
            }
            if (e instanceof Mob mob && !e.m_213877_()) {
                double nearest = Double.MAX_VALUE;
                for (ServerPlayer p : players()) if (p.m_6084_()) nearest = Math.min(nearest, p.m_20280_(e));
                if (nearest < Double.MAX_VALUE) mob.checkDespawn(nearest);
            }
        }
        for (Entity e : new ArrayList<>(entities))
            if (e.m_213877_()) {
                entities.remove(e);
                Set<ServerPlayer> seen = seenBy.remove(e);
                if (seen != null) for (ServerPlayer p : seen) e.m_6452_(p);
            }
    }
}
