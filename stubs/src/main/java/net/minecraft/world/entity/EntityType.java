// Stand-in for Minecraft's EntityType (not the real game): an entity kind with its factory, size and tracking range.
package net.minecraft.world.entity;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /** Players are made by the server, never by the type. */
    public static final EntityType<Player> PLAYER = BuiltInRegistries.ENTITY_TYPE.register(
            new ResourceLocation("minecraft", "player"), new EntityType<>(null, 0.6f, 1.8f, 32));

    private final EntityFactory<T> factory;
    private final float width, height;
    private final int clientTrackingRange;

    EntityType(EntityFactory<T> factory, float width, float height, int clientTrackingRange) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.clientTrackingRange = clientTrackingRange;
    }

    public static Optional<EntityType<?>> m_20632_(String id) {
        return Optional.ofNullable(BuiltInRegistries.ENTITY_TYPE.get(new ResourceLocation(id)));
    }

    /** A new entity of this type, not yet added to the level; null for types the game spawns itself. */
    @Nullable
    public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }

    /** Rebuilds a saved entity from its tag, as a chunk does when it loads. */
    public static Optional<Entity> create(CompoundTag tag, Level level) {
        return m_20632_(tag.m_128461_("id")).map(t -> t.m_20615_(level)).map(e -> {
            e.load(tag);
            return e;
        });
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public int clientTrackingRange() { return clientTrackingRange; }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return "entity." + id.getNamespace() + "." + id.getPath();
    }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6f, height = 1.8f;
        private int clientTrackingRange = 5;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /** The category only sets spawn caps, which natural spawning would use; there is none here. */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20702_(int range) { clientTrackingRange = range; return this; }
        /** Update packets and fire are not simulated here, so these settings change nothing. */
        public Builder<T> m_20717_(int interval) { return this; }
        public Builder<T> m_20719_() { return this; }

        /**
         * The id goes unused here; the game's build uses it to fetch the entity's data-fixer type.
         */
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, width, height, clientTrackingRange);
        }
    }
}
