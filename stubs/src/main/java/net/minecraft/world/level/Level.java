// Stand-in for Minecraft's Level (not the real game): a world's shared parts; sounds played in it are recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create(new ResourceLocation("dimension"), new ResourceLocation("overworld"));

    /** A sound the game would play: where, what and how high. */
    public record PlayedSound(double x, double y, double z, SoundEvent sound, float pitch) {}

    public final RandomSource f_46441_;
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    private final DamageSources damageSources = new DamageSources();
    private final List<PlayedSound> sounds = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean clientSide, long seed) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
        this.f_46441_ = RandomSource.create(seed);
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public DamageSources damageSources() { return damageSources; }
    public abstract MinecraftServer m_7654_();

    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        // Unlike the game, which plays the sound to the players around it, this stub only records
        // it, dropping the excluded player, the source and the volume.
        sounds.add(new PlayedSound(x, y, z, sound, pitch));
    }

    /** Every sound played so far, oldest first. */
    public List<PlayedSound> playedSounds() { return sounds; }

    @Override public RandomSource m_213780_() { return f_46441_; }
}
