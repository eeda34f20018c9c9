// Stand-in for Minecraft's BlockState (not the real game): one state of a block; equal states are the same object.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends BlockBehaviour.BlockStateBase {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

    @Override protected BlockState with(Property<?> p, Comparable<?> value) {
        Map<Property<?>, Comparable<?>> v = new LinkedHashMap<>(values);
        v.put(p, value);
        return owner.stateFor(v);
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder("Block{" + owner + "}");
        if (!values.isEmpty()) {
            b.append('[');
            values.forEach((k, v) -> b.append(k.getName()).append('=').append(v).append(','));
            b.setCharAt(b.length() - 1, ']');
        }
        return b.toString();
    }
}
