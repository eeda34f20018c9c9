// Stand-in for Minecraft's StateHolder (not the real game): an owner plus one value for each of its properties.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O owner;
    protected final Map<Property<?>, Comparable<?>> values;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException(owner + " has no property " + p);
        return p.getValueClass().cast(v);
    }

    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> p, V value) {
        if (!values.containsKey(p)) throw new IllegalArgumentException(owner + " has no property " + p);
        if (!p.getPossibleValues().contains(value))
            throw new IllegalArgumentException(value + " is not a value of " + p + " on " + owner);
        return with(p, value);
    }

    /** The state of the same owner with the one value changed. */
    protected abstract S with(Property<?> p, Comparable<?> value);
}
