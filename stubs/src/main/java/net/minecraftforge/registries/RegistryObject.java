// Stand-in for Forge's RegistryObject (not the real Forge): a handle to a value once its registry has fired.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    void bind(T value) { this.value = value; }

    public ResourceLocation getId() { return id; }

    @Override public T get() {
        if (value == null) throw new NullPointerException(id + " is not registered yet");
        return value;
    }
}
