// Stand-in for Minecraft's EntityDataSerializer (not the real game): how one kind of synched value is copied.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    default T copy(T value) { return value; }
}
