/*
 * Generates one island piece from four saved ints: the north-west corner (ox, oz), the sea level
 * and a salt. Post-processing runs once per chunk the piece overlaps and only touches that chunk's
 * slice of the box. Each slice first lays natural rock column by column, then has a Canvas draw,
 * finish and copy the built structure into the level. Containers the canvas requested then get
 * loot tables, and unless the island is already open, mobs and dead-guard bodies are spawned.
 * Every chunk also reports the island's anchor to IslandRegistry.
 */
package com.welmevex.minecatraz;

import com.mojang.logging.LogUtils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

import org.slf4j.Logger;

/**
 * One island: all geometry + guard loot + contained mobs. Placement is fully deterministic
 * from (ox, oz, sea, salt). Persisted anchor is only the few ints below.
 */
public class IslandPiece extends StructurePiece {

    private static final Logger LOGGER = LogUtils.getLogger();

    private final int ox, oz, seaY, salt;

    private static BoundingBox bounds(int ox, int oz, int seaY) {
        // The box spans the footprint in x and z and a fixed band around sea level; with seaY 63
        // that is y 18 to 125.
        return new BoundingBox(ox, seaY - 45, oz, ox + Terrain.W - 1, seaY + 62, oz + Terrain.D - 1);
    }

    public IslandPiece(int ox, int oz, int seaY, int salt) {
        super(ModStructures.ISLAND_PIECE.get(), 0, bounds(ox, oz, seaY));
        this.ox = ox;
        this.oz = oz;
        this.seaY = seaY;
        this.salt = salt;
    }

    /**
     * The keys read here must match the ones written by the save method below, or a reloaded piece
     * would regenerate with other values.
     */
    public IslandPiece(CompoundTag tag) {
        super(ModStructures.ISLAND_PIECE.get(), tag);
        this.ox = tag.m_128451_("ox");
        this.oz = tag.m_128451_("oz");
        this.seaY = tag.m_128451_("sea");
        this.salt = tag.m_128451_("salt");
    }

    /**
     * Saves only the anchor ints; everything else is recomputed from them when the piece is
     * placed.
     */
    @Override
    protected void m_183620_(StructurePieceSerializationContext ctx, CompoundTag tag) {
        tag.m_128405_("ox", ox);
        tag.m_128405_("oz", oz);
        tag.m_128405_("sea", seaY);
        tag.m_128405_("salt", salt);
    }

    @Override
    public void m_213694_(WorldGenLevel level, StructureManager sm, ChunkGenerator gen, RandomSource random,
                            BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pos) {
        // Clips the work to the overlap of this chunk's box and the piece's box; for a chunk box x
        // 0..15 and a piece at x 10..250 the overlap is x 10..15.
        int ix0 = Math.max(chunkBox.m_162395_(), this.f_73383_.m_162395_());
        int ix1 = Math.min(chunkBox.m_162399_(), this.f_73383_.m_162399_());
        int iz0 = Math.max(chunkBox.m_162398_(), this.f_73383_.m_162398_());
        int iz1 = Math.min(chunkBox.m_162401_(), this.f_73383_.m_162401_());
        if (ix0 > ix1 || iz0 > iz1) return;
        // Only the chunk that holds the corner logs, so each island is logged once; the shift
        // floors, so ox -5 maps to chunk -1.
        if (chunkPos.f_45578_ == ox >> 4 && chunkPos.f_45579_ == oz >> 4) {
            LOGGER.info("Minecatraz Prison Island at {} {} {} (x/z is the north-west corner)", ox, seaY, oz);
        }
        // Runs for every chunk slice; the registry keeps only the first anchor per key.
        IslandRegistry.note(ox, oz, seaY, salt);

        rock(level, ix0, iz0, ix1, iz1);

        // The canvas band starts at seaY-24, higher than the box's lower edge, and both ends are
        // clamped to the level's build height.
        int minY = Math.max(level.m_141937_(), seaY - 24);
        int maxY = Math.min(level.m_151558_() - 1, seaY + 62);
        Canvas c = new Canvas(ox, seaY, oz, salt, ix0, iz0, ix1, iz1, minY, maxY);
        // The open flag is set before drawing so the drawing can depend on it.
        c.open = IslandRegistry.isOpen(IslandRegistry.key(ox, oz));
        Island.draw(c);
        c.finish();
        c.copyTo(level);

        // Chest loot tables.
        BlockPos.MutableBlockPos mp = new BlockPos.MutableBlockPos();
        // Runs after copyTo because the container block entities exist only once the blocks are
        // placed; positions that hold no randomizable container are skipped.
        for (Canvas.ChestReq chest : c.chests) {
            mp.m_122178_(chest.x(), chest.y(), chest.z());
            BlockEntity be = level.m_7702_(mp);
            if (be instanceof RandomizableContainerBlockEntity) {
                RandomizableContainerBlockEntity.m_222766_(level, random, mp.m_7949_(),
                        new ResourceLocation("minecatraz", "chests/" + chest.loot()));
            }
        }

        // Chests still get their loot above, but opened islands skip everything below.
        if (c.open) return; // an opened island gets no mobs or bodies

        // Contained mobs. Prisoners and the kingpin are tagged with their island's key;
        // all mobs are kept from despawning.
        for (Canvas.MobReq m : c.mobs) {
            // Types are looked up under the mod's namespace; an unknown name skips that mob rather
            // than failing generation.
            Optional<EntityType<?>> type = EntityType.m_20632_("minecatraz:" + m.type());
            if (type.isEmpty()) continue;
            Entity e = type.get().m_20615_(level.m_6018_());
            if (e == null) continue;
            mp.m_122178_(m.x(), m.y(), m.z());
            // Centres the mob on its block and derives yaw from the seed; floorMod keeps it in
            // 0..359, so seed -7 gives 353.
            e.m_7678_(m.x() + 0.5, m.y(), m.z() + 0.5, Math.floorMod(m.seed(), 360), 0f);
            if (e instanceof Prisoner || e instanceof Kingpin) {
                e.getPersistentData().m_128356_("MinecatrazIsland", IslandRegistry.key(ox, oz));
            }
            if (e instanceof Mob mob) {
                mob.m_21530_();
                // Uses the position set just above to look up the local difficulty for spawn
                // setup.
                mob.m_6518_(level, level.m_6436_(mp), MobSpawnType.STRUCTURE, null, null);
            }
            level.m_7967_(e);
        }

        // Dead guard bodies, posed and skinned, each carrying its own loot table + seed.
        for (Canvas.BodyReq b : c.bodies) {
            // A body that fails to create is skipped.
            DeadGuard g = ModEntities.DEAD_GUARD.get().m_20615_(level.m_6018_());
            if (g == null) continue;
            g.setBodyPose(b.pose());
            g.setSkin(b.skin());
            // Each body's loot seed comes from its own seed; seed 2 gives 2*31+7 = 69.
            g.setLootTable(new ResourceLocation("minecatraz", "chests/dead_guard"), b.seed() * 31L + 7L);
            // Unlike mobs, bodies use the exact coordinates and yaw from the request, with no
            // half-block centring.
            g.m_7678_(b.x(), b.y(), b.z(), b.yaw(), 0f);
            level.m_7967_(g);
        }
    }

    /** Natural rock from just below the sea floor up to the terrain surface, within the clipped bounds. */
    private void rock(WorldGenLevel level, int ix0, int iz0, int ix1, int iz1) {
        BlockPos.MutableBlockPos mp = new BlockPos.MutableBlockPos();
        for (int x = ix0; x <= ix1; x++) {
            for (int z = iz0; z <= iz1; z++) {
                int lx = x - ox, lz = z - oz;
                int top = Terrain.top(lx, lz, salt);
                // NONE from Terrain.top means this column has no island. Nothing is
                // placed there, not even underwater rock.
                if (top == Terrain.NONE) continue;
                // One below the ocean-floor height is the top solid block; rock starts two blocks
                // under that, no lower than the world's minimum height.
                int floor = level.m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z) - 1;
                // Terrain heights are relative to sea level.
                int yTop = seaY + top;
                // Columns with a cut level get a paved top instead of soil.
                boolean flat = Terrain.cutLevel(lx, lz) != Terrain.NONE;
                for (int y = Math.max(floor - 2, level.m_141937_()); y <= yTop; y++) {
                    // A per-block hash keyed by position and salt picks materials, so the same
                    // anchor always yields the same rock.
                    int h = Canvas.h(x, y, z, salt + 3) % 100;
                    BlockState s;
                    if (y == yTop) {
                        // For example, h 50 on a paved column falls in 40..64 and gives stone
                        // bricks.
                        if (flat) {
                            s = h < 40 ? B.ANDESITE : h < 65 ? B.STONE_BRICKS
                              : h < 82 ? B.COBBLE : h < 92 ? B.GRAVEL : B.CRACKED_BRICKS;
                        } else if (top >= 3) {
                            s = h < 40 ? B.GRASS : h < 70 ? B.COARSE : h < 88 ? B.GRAVEL : B.STONE;
                        } else {
                            s = h < 50 ? B.GRAVEL : h < 80 ? B.STONE : B.COBBLE;
                        }
                    } else if (yTop - y < 3 && !flat) {
                        s = h < 50 ? B.DIRT : h < 80 ? B.STONE : B.COBBLE;
                    } else if (y < seaY + 3 && h < 18) {
                        s = B.MOSSY_COBBLE;
                    } else {
                        s = h < 70 ? B.STONE : h < 85 ? B.ANDESITE : B.COBBLE;
                    }
                    mp.m_122178_(x, y, z);
                    // Flag 2 sends the change to clients without neighbour updates.
                    level.m_7731_(mp, s, 2);
                }
            }
        }
    }

}
