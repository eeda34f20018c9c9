/*
 * Decides where an island may start during structure generation. It tries an anchor near the chunk
 * centre, then up to five jittered ones, and keeps the first whose footprint samples as open sea.
 * The accepted anchor, sea level and one random salt become a single IslandPiece.
 */
package com.welmevex.minecatraz;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

/** Places an island around the chunk only where the whole area is open sea of moderate depth. */
public class IslandStructure extends Structure {

    /**
     * Builds the codec from the settings-only constructor.
     */
    public static final Codec<IslandStructure> CODEC = m_226607_(IslandStructure::new);

    public IslandStructure(StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<GenerationStub> m_214086_(GenerationContext ctx) {
        ChunkPos cp = ctx.f_226628_();
        WorldgenRandom rnd = ctx.f_226626_();
        ChunkGenerator gen = ctx.f_226622_();
        LevelHeightAccessor heights = ctx.f_226629_();
        RandomState state = ctx.f_226624_();
        int seaY = gen.m_6337_();
        // The salt is drawn once before the attempts, so every attempt shares it.
        int salt = rnd.m_188502_();
        // First try centred on the chunk, then with small random offsets.
        for (int attempt = 0; attempt < 6; attempt++) {
            // Subtracting 116 and 62 puts the chunk middle at the footprint centre; later attempts
            // shift by -10..10 in x and -20..20 in z.
            int ox = cp.m_151390_() - 116 + (attempt == 0 ? 0 : rnd.m_188503_(21) - 10);
            int oz = cp.m_151393_() - 62 + (attempt == 0 ? 0 : rnd.m_188503_(41) - 20);
            if (openSea(gen, heights, state, ox, oz, seaY)) {
                // The stub position is the island's centre at sea level.
                return Optional.of(new GenerationStub(new BlockPos(ox + 116, seaY, oz + 62),
                        builder -> builder.m_142679_(new IslandPiece(ox, oz, seaY, salt))));
            }
        }
        return Optional.empty();
    }

    /**
     * Samples every 12 blocks from 4 outside the corner out to 236 and 128, a 21 by 12 grid, and
     * rejects the anchor at the first failing point.
     */
    private static boolean openSea(ChunkGenerator g, LevelHeightAccessor h, RandomState st, int ox, int oz, int seaY) {
        for (int x = -4; x <= 236; x += 12) {
            for (int z = -4; z <= 128; z += 12) {
                int wx = ox + x, wz = oz + z;
                int surface = g.m_214096_(wx, wz, Heightmap.Types.WORLD_SURFACE_WG, h, st);
                int floor = g.m_214096_(wx, wz, Heightmap.Types.OCEAN_FLOOR_WG, h, st);
                if (surface > seaY) return false;            // land here
                // The floor must lie 8 to 40 blocks below sea level; with seaY 63 that is y 23 to
                // 55.
                if (floor > seaY - 8 || floor < seaY - 40) return false; // too shallow / too deep
            }
        }
        return true;
    }

    @Override
    public StructureType<?> m_213658_() {
        return ModStructures.ISLAND.get();
    }
}
