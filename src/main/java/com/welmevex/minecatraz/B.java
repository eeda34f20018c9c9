/*
 * Provides the block states the builders place, in three forms: shared constants taken from each
 * block's default state, hash-driven palettes that turn one integer into a weighted choice among a
 * few surfaces, and builders that start from a default state and chain property values onto it.
 * Callers such as the administration building pass a per-position hash to the palettes, so the
 * same hash always gives the same surface, and use the builders for stairs, ladders and other
 * oriented pieces.
 */
package com.welmevex.minecatraz;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;

/**
 * Thin shorthand over {@link Blocks}: block states by short name, a few hash-driven
 * palettes for weathered surfaces, and builders for directional states.
 */
final class B {
    private B() {}

    /**
     * Gives the block's default state, the same call every constant below makes when B is first
     * loaded.
     */
    static BlockState of(Block b) { return b.m_49966_(); }

    // ---- core surfaces ----
    static final BlockState AIR = Blocks.f_50016_.m_49966_();
    static final BlockState WHITE = Blocks.f_50542_.m_49966_();
    static final BlockState LGRAY = Blocks.f_50498_.m_49966_();
    static final BlockState GRAY = Blocks.f_50497_.m_49966_();
    static final BlockState BLACK = Blocks.f_50505_.m_49966_();
    static final BlockState RED = Blocks.f_50504_.m_49966_();
    static final BlockState ORANGE = Blocks.f_50543_.m_49966_();
    static final BlockState YELLOW = Blocks.f_50494_.m_49966_();
    static final BlockState CALCITE = Blocks.f_152497_.m_49966_();
    static final BlockState STONE = Blocks.f_50069_.m_49966_();
    static final BlockState SMOOTH_STONE = Blocks.f_50470_.m_49966_();
    static final BlockState STONE_BRICKS = Blocks.f_50222_.m_49966_();
    static final BlockState MOSSY_BRICKS = Blocks.f_50223_.m_49966_();
    static final BlockState CRACKED_BRICKS = Blocks.f_50224_.m_49966_();
    static final BlockState BRICKS = Blocks.f_50076_.m_49966_();
    static final BlockState ANDESITE = Blocks.f_50334_.m_49966_();
    static final BlockState POL_ANDESITE = Blocks.f_50387_.m_49966_();
    static final BlockState COBBLE = Blocks.f_50652_.m_49966_();
    static final BlockState MOSSY_COBBLE = Blocks.f_50079_.m_49966_();
    static final BlockState GRAVEL = Blocks.f_49994_.m_49966_();
    static final BlockState COARSE = Blocks.f_50546_.m_49966_();
    static final BlockState DIRT = Blocks.f_50493_.m_49966_();
    static final BlockState GRASS = Blocks.f_50440_.m_49966_();
    static final BlockState SAND = Blocks.f_49992_.m_49966_();
    static final BlockState SPRUCE = Blocks.f_50741_.m_49966_();
    static final BlockState DARK_OAK = Blocks.f_50745_.m_49966_();
    static final BlockState OAK = Blocks.f_50705_.m_49966_();
    static final BlockState BARS = Blocks.f_50183_.m_49966_();
    static final BlockState GLASS = Blocks.f_50058_.m_49966_();
    static final BlockState PANE = Blocks.f_50185_.m_49966_();
    static final BlockState BLUE_GLASS = Blocks.f_50211_.m_49966_();
    static final BlockState IRON_BLOCK = Blocks.f_50075_.m_49966_();
    static final BlockState COBWEB = Blocks.f_50033_.m_49966_();
    static final BlockState CHAIN = Blocks.f_50184_.m_49966_();
    static final BlockState WATER = Blocks.f_49990_.m_49966_();
    static final BlockState MOSS = Blocks.f_152544_.m_49966_();
    static final BlockState MOSS_CARPET = Blocks.f_152543_.m_49966_();
    static final BlockState RED_CARPET = Blocks.f_50350_.m_49966_();
    static final BlockState GRAY_CARPET = Blocks.f_50343_.m_49966_();
    static final BlockState BROWN_CARPET = Blocks.f_50348_.m_49966_();
    static final BlockState CAULDRON = Blocks.f_50256_.m_49966_();
    static final BlockState SOUL_LANTERN = Blocks.f_50682_.m_49966_();
    static final BlockState LANTERN = Blocks.f_50681_.m_49966_();
    static final BlockState SPRUCE_LOG = Blocks.f_50005_.m_49966_();
    static final BlockState DARK_OAK_LOG = Blocks.f_50004_.m_49966_();

    // ---- varied surfaces (self-weathering on hash h) ----

    /** Pale, weathered off-white: mostly white concrete with stains and age. */
    static BlockState pale(int h) {
        // Weights out of 100 are 52 white, 20 light gray, 12 calcite, 8 gray and 8 stone bricks;
        // for example h = 173 gives r = 73, which is calcite. Java's % keeps the sign of h, so a
        // negative hash gives r from -99 to 0 and always lands in the first branch, returning
        // WHITE.
        int r = h % 100;
        if (r < 52) return WHITE;
        if (r < 72) return LGRAY;
        if (r < 84) return CALCITE;
        if (r < 92) return GRAY;
        return STONE_BRICKS;
    }

    /** Institutional wall: plain concrete with scuffs. */
    static BlockState industrial(int h) {
        // Weights are 55 light gray, 20 gray, 10 and 8 for the next two blocks, and 7 stone
        // bricks; h = 290 gives r = 90, the fourth choice. A negative h gives a negative r and
        // returns LGRAY.
        int r = h % 100;
        if (r < 55) return LGRAY;
        if (r < 75) return GRAY;
        // Built from the block each time it is picked, not from a shared constant.
        if (r < 85) return Blocks.f_50291_.m_49966_();
        if (r < 93) return Blocks.f_50288_.m_49966_();
        return STONE_BRICKS;
    }

    /** Floor tile with grit. */
    static BlockState tile(int h) {
        // Weights are 45 light gray, 35 polished andesite, 12 smooth stone and 8 stone; h = 1292
        // gives r = 92, which is stone. A negative h returns LGRAY.
        int r = h % 100;
        if (r < 45) return LGRAY;
        if (r < 80) return POL_ANDESITE;
        if (r < 92) return SMOOTH_STONE;
        return STONE;
    }

    // ---- directional builders ----

    static BlockState stairs(Block b, Direction facing, boolean top) {
        // top selects the upper half, which gives the upside-down stairs the administration
        // building sets over its two-wide doorways, one facing south and one facing north.
        return b.m_49966_().m_61124_(StairBlock.f_56841_, facing)
                .m_61124_(StairBlock.f_56842_, top ? Half.TOP : Half.BOTTOM);
    }

    static BlockState slab(Block b, boolean top) {
        return b.m_49966_().m_61124_(SlabBlock.f_56353_, top ? SlabType.TOP : SlabType.BOTTOM);
    }

    /**
     * Sets only one half of a door; a standing door needs two calls, lower and upper, with the
     * same facing, hinge and open values.
     */
    static BlockState door(Block b, Direction facing, boolean upper, boolean open, boolean rightHinge) {
        return b.m_49966_().m_61124_(DoorBlock.f_52726_, facing)
                .m_61124_(DoorBlock.f_52730_, upper ? DoubleBlockHalf.UPPER : DoubleBlockHalf.LOWER)
                .m_61124_(DoorBlock.f_52728_, rightHinge ? DoorHingeSide.RIGHT : DoorHingeSide.LEFT)
                .m_61124_(DoorBlock.f_52727_, open);
    }

    /**
     * top puts a closed trapdoor in the upper half of its block instead of the lower.
     */
    static BlockState trapdoor(Block b, Direction facing, boolean top, boolean open) {
        return b.m_49966_().m_61124_(TrapDoorBlock.f_54117_, facing)
                .m_61124_(TrapDoorBlock.f_57515_, top ? Half.TOP : Half.BOTTOM)
                .m_61124_(TrapDoorBlock.f_57514_, open);
    }

    /**
     * Covers one block of a bed; a full bed needs both a foot and a head state, with the head
     * placed one block toward towardHead.
     */
    static BlockState bed(Block b, Direction towardHead, boolean head) {
        return b.m_49966_().m_61124_(BedBlock.f_54117_, towardHead)
                .m_61124_(BedBlock.f_49440_, head ? BedPart.HEAD : BedPart.FOOT);
    }

    /**
     * Only the facing is set, so every other chest property keeps its default value.
     */
    static BlockState chest(Direction facing) {
        return Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, facing);
    }

    static BlockState barrel(Direction facing) {
        return Blocks.f_50618_.m_49966_().m_61124_(BlockStateProperties.f_61372_, facing);
    }

    /**
     * Works only for blocks whose default state has the facing property this sets.
     */
    static BlockState facing(Block b, Direction d) {
        return b.m_49966_().m_61124_(BlockStateProperties.f_61374_, d);
    }

    /**
     * Sets the lantern's hanging flag, for a lantern placed under a ceiling rather than standing
     * on a floor.
     */
    static BlockState hanging(Block lantern) {
        return lantern.m_49966_().m_61124_(LanternBlock.f_153459_, true);
    }

    static BlockState log(Block b, Direction.Axis axis) {
        return b.m_49966_().m_61124_(BlockStateProperties.f_61365_, axis);
    }

    static BlockState button(Block b, Direction towards) {
        return b.m_49966_().m_61124_(BlockStateProperties.f_61376_, AttachFace.WALL)
                .m_61124_(BlockStateProperties.f_61374_, towards);
    }

    /**
     * The lighthouse ladder in the administration building uses SOUTH for every rung, each placed
     * one block in front of its backing.
     */
    static BlockState ladder(Direction facing) {
        return Blocks.f_50155_.m_49966_().m_61124_(BlockStateProperties.f_61374_, facing);
    }

    /**
     * n is passed through without clamping, unlike the two builders below.
     */
    static BlockState candles(Block b, int n, boolean lit) {
        return b.m_49966_().m_61124_(BlockStateProperties.f_155994_, n)
                .m_61124_(BlockStateProperties.f_61443_, lit);
    }

    static BlockState cauldronWater(int level) {
        // Level is clamped to 1..3, so 0 gives 1 and 7 gives 3.
        return Blocks.f_152476_.m_49966_()
                .m_61124_(LayeredCauldronBlock.f_153514_, Math.max(1, Math.min(3, level)));
    }

    static BlockState cake(int bites) {
        // Bites are clamped to 0..6, so -2 gives a whole cake and 9 gives six bites.
        return Blocks.f_50145_.m_49966_().m_61124_(CakeBlock.f_51180_, Math.max(0, Math.min(6, bites)));
    }
}
