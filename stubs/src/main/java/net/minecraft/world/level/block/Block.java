// Stand-in for Minecraft's Block (not the real game): a block kind with its states, shape and fluid.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour {
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new ConcurrentHashMap<>();
    private final BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        Map<Property<?>, Comparable<?>> defaults = new LinkedHashMap<>();
        createBlockStateDefinition(defaults);
        defaultState = stateFor(defaults);
    }

    /** Puts each property of the block with its default value. */
    protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> defaults) {}

    public Properties properties() { return properties; }

    public BlockState m_49966_() { return defaultState; }

    /** The one state object for these values. */
    public BlockState stateFor(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(Map.copyOf(values), v -> new BlockState(this, new LinkedHashMap<>(values)));
    }

    /**
     * Every state of a kind gets the one shape set in its properties here, where the game's blocks
     * can shape each state differently.
     */
    public VoxelShape getShape(BlockState state) { return properties.shape(); }
    public FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }

    /** Whether the shape covers the whole face, sampled on an 8 by 8 grid. */
    public static boolean m_49918_(VoxelShape shape, Direction face) {
        // The game tests the face exactly against a full square; this stub checks only the centres
        // of 64 cells, so a gap narrower than one eighth of the face can go unseen.
        for (int i = 0; i < 8; i++)
            for (int j = 0; j < 8; j++) {
                double a = (i + 0.5) / 8, b = (j + 0.5) / 8;
                boolean covered = false;
                for (AABB box : shape.toAabbs()) {
                    covered = switch (face.m_122434_()) {
                        case X -> (face.m_122429_() > 0 ? box.maxX >= 1 : box.minX <= 0)
                                && in(a, box.minY, box.maxY) && in(b, box.minZ, box.maxZ);
                        case Y -> (face.getStepY() > 0 ? box.maxY >= 1 : box.minY <= 0)
                                && in(a, box.minX, box.maxX) && in(b, box.minZ, box.maxZ);
                        case Z -> (face.m_122431_() > 0 ? box.maxZ >= 1 : box.minZ <= 0)
                                && in(a, box.minX, box.maxX) && in(b, box.minY, box.maxY);
                    };
                    if (covered) break;
                }
                if (!covered) return false;
            }
        return true;
    }

    private static boolean in(double v, double min, double max) { return v >= min && v <= max; }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(this)); }
}
