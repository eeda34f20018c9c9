// Stand-in for Minecraft's Structure (not the real game): a structure kind placed by a structure set, read from its JSON.
package net.minecraft.world.level.levelgen.structure;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) { this.settings = settings; }

    public static <S extends Structure> Codec<S> m_226607_(Function<StructureSettings, S> factory) {
        return json -> factory.apply(StructureSettings.decode(json));
    }

    public StructureSettings settings() { return settings; }

    protected abstract Optional<GenerationStub> m_214086_(GenerationContext ctx);

    public abstract StructureType<?> m_213658_();

    /** The generation point, kept only where the biome there suits the structure. */
    public Optional<GenerationStub> findValidGenerationPoint(GenerationContext ctx) {
        return m_214086_(ctx).filter(stub -> ctx.validBiome().test(stub.position()));
    }

    /** Where the structure may go: a biome, or a biome tag such as "#ns:path". */
    public record StructureSettings(String biomes) {
        /**
         * Only biomes is read, as one string; Minecraft also reads step, terrain adaptation and
         * spawn overrides, and accepts a biome list.
         */
        static StructureSettings decode(JsonObject json) { return new StructureSettings(json.get("biomes").getAsString()); }
    }

    public record GenerationContext(ChunkGenerator f_226622_, RandomState f_226624_, WorldgenRandom f_226626_,
                                    ChunkPos f_226628_, LevelHeightAccessor f_226629_, Predicate<BlockPos> validBiome) {
    }

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
        public StructurePiecesBuilder getPiecesBuilder() {
            StructurePiecesBuilder b = new StructurePiecesBuilder();
            generator.accept(b);
            return b;
        }
    }
}
