// Stand-in for Minecraft's BlockBehaviour (not the real game): a block's physical settings and its state queries.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        boolean air, occludes = true, collides = true;
        int light;
        VoxelShape shape = Shapes.block();

        public static Properties of() { return new Properties(); }

        public VoxelShape shape() { return shape; }

        /**
         * Here air also drops occlusion, collision and the outline; the game's air() only marks
         * the block as air.
         */
        public Properties air() { air = true; occludes = false; collides = false; shape = Shapes.empty(); return this; }
        public Properties noOcclusion() { occludes = false; return this; }
        public Properties noCollission() { collides = false; occludes = false; return this; }
        /**
         * Takes one level for every state, where the game takes a function of the state.
         */
        public Properties lightLevel(int light) { this.light = light; return this; }

        /** The block's outline in sixteenths of a block, as the game's Block.box takes it. */
        public Properties shape(double x1, double y1, double z1, double x2, double y2, double z2) {
            shape = Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
            occludes = false;
            return this;
        }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        public Block m_60734_() { return owner; }
        public boolean m_60713_(Block block) { return owner == block; }
        public boolean m_60795_() { return owner.properties().air; }
        public boolean m_60815_() { return owner.properties().occludes; }
        public int getLightEmission() { return owner.properties().light; }
        public FluidState m_60819_() { return owner.getFluidState((BlockState) this); }

        public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
            return owner.properties().collides ? owner.getShape((BlockState) this) : Shapes.empty();
        }

        /** A full cube that lets no light through. */
        public boolean m_60804_(BlockGetter level, BlockPos pos) {
            return m_60815_() && owner.getShape((BlockState) this).isFullBlock();
        }
    }
}
