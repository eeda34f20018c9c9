// Stand-in for Minecraft's StructureManager (not the real game): places structures as the game does, from the mods' worldgen data.
package net.minecraft.world.level;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

/**
 * The game's StructureManager looks up starts that chunks already hold; this stub works them out
 * itself, reading structure sets and structures from the worldgen JSON data, caching each start by
 * set and chunk, and saving or loading the placed ones as one list.
 */
public class StructureManager {
    /** How many chunks a structure may reach from its start chunk. */
    private static final int REACH = 16;

    /** One structure set with random spread placement. */
    private record StructureSet(ResourceLocation id, ResourceLocation structure, int spacing, int separation, int salt) {}

    private final ChunkGenerator generator;
    private final RandomState randomState;
    private final long seed;
    private final LevelHeightAccessor heights;
    private final List<StructureSet> sets = new ArrayList<>();
    private final Map<ResourceLocation, Structure> structures = new HashMap<>();
    private final Map<ResourceLocation, Set<String>> biomeTags = new HashMap<>();
    private final Map<String, Optional<StructureStart>> starts = new HashMap<>();

    public StructureManager(ChunkGenerator generator, RandomState randomState, long seed, LevelHeightAccessor heights) {
        this.generator = generator;
        this.randomState = randomState;
        this.seed = seed;
        this.heights = heights;
        ResourceManager.listData("worldgen/structure_set").forEach((id, json) -> {
            JsonObject placement = json.getAsJsonObject("placement");
            // Only random spread sets are kept; the game also places sets in concentric rings, as
            // it does strongholds, and this stub drops those sets.
            if (!"minecraft:random_spread".equals(placement.get("type").getAsString())) return;
            for (JsonElement e : json.getAsJsonArray("structures")) {
                ResourceLocation s = new ResourceLocation(e.getAsJsonObject().get("structure").getAsString());
                structures.computeIfAbsent(s, this::readStructure);
                sets.add(new StructureSet(id, s, placement.get("spacing").getAsInt(),
                        placement.get("separation").getAsInt(), placement.get("salt").getAsInt()));
            }
        });
    }

    private Structure readStructure(ResourceLocation id) {
        JsonObject json = ResourceManager.readJson("data", new ResourceLocation(id.getNamespace(), "worldgen/structure/" + id.getPath() + ".json"));
        if (json == null) throw new IllegalStateException("Missing structure " + id);
        StructureType<?> type = BuiltInRegistries.STRUCTURE_TYPE.get(new ResourceLocation(json.get("type").getAsString()));
        if (type == null) throw new IllegalStateException("Unknown structure type " + json.get("type") + " in " + id);
        return type.codec().decode(json);
    }

    /** The biomes a "#tag" or a single biome id names. */
    private Set<String> biomes(String ref) {
        if (!ref.startsWith("#")) return Set.of(ref);
        ResourceLocation tag = new ResourceLocation(ref.substring(1));
        return biomeTags.computeIfAbsent(tag, t -> {
            Set<String> out = new HashSet<>();
            JsonObject json = ResourceManager.readJson("data", new ResourceLocation(t.getNamespace(), "tags/worldgen/biome/" + t.getPath() + ".json"));
            if (json != null) for (JsonElement e : json.getAsJsonArray("values")) out.addAll(biomes(e.getAsString()));
            return out;
        });
    }

    /** The chunk a region of the set may start its structure in. */
    private ChunkPos candidate(StructureSet s, int rx, int rz) {
        WorldgenRandom r = new WorldgenRandom(0L);
        r.setLargeFeatureWithSalt(seed, rx, rz, s.salt());
        int range = s.spacing() - s.separation();
        // Offsets are always drawn evenly within the range here; a set's triangular spread type,
        // frequency and exclusion zone, which the game honours, are not read.
        return new ChunkPos(rx * s.spacing() + r.m_188503_(range), rz * s.spacing() + r.m_188503_(range));
    }

    /** The start in that chunk, if the structure finds a place there whose biome suits it. */
    private synchronized Optional<StructureStart> startAt(StructureSet s, ChunkPos cp) {
        return starts.computeIfAbsent(s.id() + "@" + cp, k -> {
            Structure structure = structures.get(s.structure());
            WorldgenRandom random = new WorldgenRandom(0L);
            random.setLargeFeatureSeed(seed, cp.f_45578_, cp.f_45579_);
            Set<String> ok = biomes(structure.settings().biomes());
            Structure.GenerationContext ctx = new Structure.GenerationContext(generator, randomState, random, cp, heights,
                    pos -> ok.contains(generator.getBiome(pos.m_123341_(), pos.m_123343_())));
            return structure.findValidGenerationPoint(ctx)
                    .map(stub -> new StructureStart(cp, stub.getPiecesBuilder().build()))
                    .filter(start -> !start.pieces().isEmpty());
        });
    }

    /** The starts placed so far, each as its pieces' tags, as the game saves them with their chunk. */
    public synchronized ListTag save() {
        ListTag list = new ListTag();
        starts.forEach((key, start) -> start.ifPresent(st -> {
            CompoundTag t = new CompoundTag();
            // The game tags a start with the structure's id and a references count; this stub
            // stores its own set-and-chunk key instead and keeps no count.
            t.m_128359_("Key", key);
            t.m_128405_("ChunkX", st.chunkPos().f_45578_);
            t.m_128405_("ChunkZ", st.chunkPos().f_45579_);
            ListTag children = new ListTag();
            for (StructurePiece p : st.pieces()) children.add(p.createTag(new StructurePieceSerializationContext()));
            t.m_128365_("Children", children);
            list.add(t);
        }));
        return list;
    }

    /** Brings back saved starts, each piece rebuilt through the type that saved it, so they are never placed again. */
    public synchronized void load(ListTag list) {
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            List<StructurePiece> pieces = new ArrayList<>();
            ListTag children = t.m_128437_("Children", 10);
            for (int j = 0; j < children.size(); j++)
                pieces.add(StructurePiece.load(new StructurePieceSerializationContext(), children.m_128728_(j)));
            starts.put(t.m_128461_("Key"), Optional.of(new StructureStart(new ChunkPos(t.m_128451_("ChunkX"), t.m_128451_("ChunkZ")), pieces)));
        }
    }

    /** Every start with a piece over the chunk. */
    public List<StructureStart> startsTouching(ChunkPos chunk) {
        List<StructureStart> out = new ArrayList<>();
        int x1 = chunk.getMinBlockX(), z1 = chunk.getMinBlockZ();
        for (StructureSet s : sets)
            for (int rx = Math.floorDiv(chunk.f_45578_ - REACH, s.spacing()); rx <= Math.floorDiv(chunk.f_45578_ + REACH, s.spacing()); rx++)
                for (int rz = Math.floorDiv(chunk.f_45579_ - REACH, s.spacing()); rz <= Math.floorDiv(chunk.f_45579_ + REACH, s.spacing()); rz++)
                    startAt(s, candidate(s, rx, rz)).filter(st -> st.touches(x1, z1, x1 + 15, z1 + 15)).ifPresent(out::add);
        return out;
    }

    /** The start of the structure nearest the position, searching regions ring by ring, as /locate does. */
    public Optional<StructureStart> findNearest(ResourceLocation structure, BlockPos from, int maxRings) {
        StructureStart best = null;
        double bestDist = Double.MAX_VALUE;
        int foundRing = -1;
        for (StructureSet s : sets) {
            if (!s.structure().equals(structure)) continue;
            int crx = Math.floorDiv(from.m_123341_() >> 4, s.spacing()), crz = Math.floorDiv(from.m_123343_() >> 4, s.spacing());
            for (int ring = 0; ring <= maxRings && (foundRing < 0 || ring <= foundRing + 1); ring++)
                for (int rx = crx - ring; rx <= crx + ring; rx++)
                    for (int rz = crz - ring; rz <= crz + ring; rz++) {
                        if (Math.abs(rx - crx) != ring && Math.abs(rz - crz) != ring) continue;
                        Optional<StructureStart> st = startAt(s, candidate(s, rx, rz));
                        if (st.isEmpty()) continue;
                        ChunkPos cp = st.get().chunkPos();
                        double dx = cp.m_151390_() - from.m_123341_(), dz = cp.m_151393_() - from.m_123343_();
                        if (dx * dx + dz * dz < bestDist) {
                            bestDist = dx * dx + dz * dz;
                            best = st.get();
                            if (foundRing < 0) foundRing = ring;
                        }
                    }
        }
        return Optional.ofNullable(best);
    }
}
