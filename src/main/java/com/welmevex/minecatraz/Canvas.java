package com.welmevex.minecatraz;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.AbstractCauldronBlock;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.CrossCollisionBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.SlabType;

/**
 * A world-coordinate block buffer for one set of inner column bounds, grown by one block on each
 * side. Block coordinates arrive in structure-local space and are offset by the origin; a block
 * outside the buffer is dropped. copyTo() writes the inner part of the buffer into the level.
 */
final class Canvas {
    /**
     * ox and oz shift structure-local x and z into world space, and seaY shifts local y; local y 0
     * sits at world y seaY.
     */
    final int ox, seaY, oz;
    /** Per-structure salt folded into the mob, body and hanger rolls, so two instances of one
     * template differ. */
    final int salt;
    /** Buffer box: the inner bounds grown by one block on each side, Y spanning minY..maxY. */
    private final int bx0, bz0, bw, bd, wy0, wh;
    /** The chunk's own column bounds (world) spawns are kept to, so no mob spawns twice. */
    final int ix0, iz0, ix1, iz1;
    /**
     * Layout is ((y * bd) + z) * bw + x, with x varying fastest. A null entry means never written,
     * which is kept apart from air: copyTo skips nulls and leaves the level's block in place.
     */
    private final BlockState[] buf;
    boolean open;
    final List<ChestReq> chests = new ArrayList<>();
    final List<MobReq> mobs = new ArrayList<>();
    final List<BodyReq> bodies = new ArrayList<>();
    /**
     * The keep values are percentages out of 100, so 49 keeps roughly half of the prisoners asked
     * for.
     */
    static final int PRISONER_KEEP = 49;
    static final int GUARD_KEEP = 81;
    static final int BODY_KEEP = 50;
    /**
     * Per mille, so about 4 of every 1000 inner columns are tried for a hanger.
     */
    static final int HANG_PERMILLE = 4;

    record ChestReq(int x, int y, int z, String loot) {}

    record MobReq(String type, int x, int y, int z, int seed) {}

    record BodyReq(double x, double y, double z, float yaw, int pose, int skin, int seed) {}

    Canvas(
            int ox,
            int seaY,
            int oz,
            int salt,
            int ix0,
            int iz0,
            int ix1,
            int iz1,
            int minY,
            int maxY) {
        this.ox = ox;
        this.seaY = seaY;
        this.oz = oz;
        this.salt = salt;
        this.ix0 = ix0;
        this.iz0 = iz0;
        this.ix1 = ix1;
        this.iz1 = iz1;
        bx0 = ix0 - 1;
        bz0 = iz0 - 1;
        // The inner span ix0..ix1 is inclusive, so it holds ix1 - ix0 + 1 columns; one border
        // column on each side adds 2. For 0..15 that gives 18.
        bw = ix1 - ix0 + 3;
        bd = iz1 - iz0 + 3;
        wy0 = minY;
        wh = maxY - minY + 1;
        buf = new BlockState[bw * bd * wh];
    }

    /**
     * Overlap test of a local rectangle against the buffer box, border included. Both ends are
     * inclusive, and it expects lx1 <= lx2 and lz1 <= lz2.
     */
    boolean hits(int lx1, int lz1, int lx2, int lz2) {
        int ax = lx1 + ox, az = lz1 + oz, bx = lx2 + ox, bz = lz2 + oz;
        return bx >= bx0 && ax < bx0 + bw && bz >= bz0 && az < bz0 + bd;
    }

    private int idx(int wx, int wy, int wz) {
        // Must match the layout that finish() recomputes by hand from buffer-relative x, y and z.
        return ((wy - wy0) * bd + (wz - bz0)) * bw + (wx - bx0);
    }

    /**
     * Writes one block at structure-local coordinates (outside the buffer = nothing written). A
     * carpet is never laid over an already-buffered non-air block, Blocks.f_49994_ never replaces a
     * stair, and everything else written later overwrites earlier.
     */
    void set(int lx, int ly, int lz, BlockState s) {
        int wx = lx + ox, wy = ly + seaY, wz = lz + oz;
        if (wx < bx0
                || wx >= bx0 + bw
                || wz < bz0
                || wz >= bz0 + bd
                || wy < wy0
                || wy >= wy0 + wh) return;
        int i = idx(wx, wy, wz);
        if (isCarpet(s)) {
            BlockState e = buf[i];
            // A carpet only lands on an empty or air slot, so a later carpet can't erase
            // furniture.
            if (e != null && !e.m_60795_()) return;
        }
        if (s.m_60713_(Blocks.f_49994_)) {
            BlockState e = buf[i];
            if (e != null && e.m_60734_() instanceof StairBlock) return;
        }
        buf[i] = s;
    }

    static boolean isCarpet(BlockState s) {
        return s.m_60713_(Blocks.f_50350_)
                || s.m_60713_(Blocks.f_50336_)
                || s.m_60713_(Blocks.f_50343_)
                || s.m_60713_(Blocks.f_50348_)
                || s.m_60713_(Blocks.f_152543_)
                || s.m_60713_(Blocks.f_50337_);
    }

    /** The buffered block at structure-local coordinates, or null outside the buffer. */
    BlockState get(int lx, int ly, int lz) {
        int wx = lx + ox, wy = ly + seaY, wz = lz + oz;
        if (wx < bx0
                || wx >= bx0 + bw
                || wz < bz0
                || wz >= bz0 + bd
                || wy < wy0
                || wy >= wy0 + wh) return null;
        return buf[idx(wx, wy, wz)];
    }

    /** set(), but never over an already-buffered block. */
    void setIfEmpty(int lx, int ly, int lz, BlockState s) {
        if (get(lx, ly, lz) == null) set(lx, ly, lz, s);
    }

    /** Solid cuboid from (x1,y1,z1) to (x2,y2,z2) inclusive, either corner order, in structure-local
     * coordinates; whatever falls outside the buffer isn't written. */
    void fill(int x1, int y1, int z1, int x2, int y2, int z2, BlockState s) {
        // Each axis is clamped to the buffer. A box wholly outside leaves the low bound above the
        // high one, and the loops then do nothing.
        int ax = Math.max(Math.min(x1, x2) + ox, bx0),
                bx = Math.min(Math.max(x1, x2) + ox, bx0 + bw - 1);
        int az = Math.max(Math.min(z1, z2) + oz, bz0),
                bz = Math.min(Math.max(z1, z2) + oz, bz0 + bd - 1);
        int ay = Math.max(Math.min(y1, y2) + seaY, wy0),
                by = Math.min(Math.max(y1, y2) + seaY, wy0 + wh - 1);
        for (int y = ay; y <= by; y++) {
            for (int z = az; z <= bz; z++) {
                // A row is contiguous in x, so the index just steps by one instead of being
                // recomputed.
                int i = idx(ax, y, z);
                for (int x = ax; x <= bx; x++) buf[i++] = s;
            }
        }
    }

    /** fill() with a two-block blend: roughly {@code pctA} percent of blocks come out {@code a},
     * scattered by a hash keyed by {@code k}. */
    void fillMix(
            int x1,
            int y1,
            int z1,
            int x2,
            int y2,
            int z2,
            int k,
            BlockState a,
            int pctA,
            BlockState b) {
        int ax = Math.max(Math.min(x1, x2) + ox, bx0),
                bx = Math.min(Math.max(x1, x2) + ox, bx0 + bw - 1);
        int az = Math.max(Math.min(z1, z2) + oz, bz0),
                bz = Math.min(Math.max(z1, z2) + oz, bz0 + bd - 1);
        int ay = Math.max(Math.min(y1, y2) + seaY, wy0),
                by = Math.min(Math.max(y1, y2) + seaY, wy0 + wh - 1);
        for (int y = ay; y <= by; y++)
            for (int z = az; z <= bz; z++)
                for (int x = ax; x <= bx; x++)
                    buf[idx(x, y, z)] = Math.floorMod(h(x, y, z, k), 100) < pctA ? a : b;
    }

    /** A hashed mix of the pale blocks (B.pale) over a box. */
    void fillPale(int x1, int y1, int z1, int x2, int y2, int z2, int k) {
        int ax = Math.max(Math.min(x1, x2) + ox, bx0),
                bx = Math.min(Math.max(x1, x2) + ox, bx0 + bw - 1);
        int az = Math.max(Math.min(z1, z2) + oz, bz0),
                bz = Math.min(Math.max(z1, z2) + oz, bz0 + bd - 1);
        int ay = Math.max(Math.min(y1, y2) + seaY, wy0),
                by = Math.min(Math.max(y1, y2) + seaY, wy0 + wh - 1);
        for (int y = ay; y <= by; y++)
            for (int z = az; z <= bz; z++)
                for (int x = ax; x <= bx; x++)
                    buf[idx(x, y, z)] = B.pale(h(x, y, z, k));
    }

    /** A hashed mix of the industrial blocks (B.industrial) over a box. */
    void fillIndustrial(int x1, int y1, int z1, int x2, int y2, int z2, int k) {
        int ax = Math.max(Math.min(x1, x2) + ox, bx0),
                bx = Math.min(Math.max(x1, x2) + ox, bx0 + bw - 1);
        int az = Math.max(Math.min(z1, z2) + oz, bz0),
                bz = Math.min(Math.max(z1, z2) + oz, bz0 + bd - 1);
        int ay = Math.max(Math.min(y1, y2) + seaY, wy0),
                by = Math.min(Math.max(y1, y2) + seaY, wy0 + wh - 1);
        for (int y = ay; y <= by; y++)
            for (int z = az; z <= bz; z++)
                for (int x = ax; x <= bx; x++)
                    buf[idx(x, y, z)] = B.industrial(h(x, y, z, k));
    }

    /** A hashed mix of the floor tiles (B.tile) over one level. */
    void fillTile(int x1, int y, int z1, int x2, int z2, int k) {
        int ax = Math.max(Math.min(x1, x2) + ox, bx0),
                bx = Math.min(Math.max(x1, x2) + ox, bx0 + bw - 1);
        int az = Math.max(Math.min(z1, z2) + oz, bz0),
                bz = Math.min(Math.max(z1, z2) + oz, bz0 + bd - 1);
        int wy = y + seaY;
        if (wy < wy0 || wy >= wy0 + wh) return;
        for (int z = az; z <= bz; z++)
            for (int x = ax; x <= bx; x++) buf[idx(x, wy, z)] = B.tile(h(x, wy, z, k));
    }

    /** Fills a cuboid with air. */
    void clear(int x1, int y1, int z1, int x2, int y2, int z2) {
        fill(x1, y1, z1, x2, y2, z2, B.AIR);
    }

    /** A hollow box walled {@code wall}, floored {@code floor}, ceiling {@code ceiling}. */
    void room(
            int x1,
            int y1,
            int z1,
            int x2,
            int y2,
            int z2,
            BlockState wall,
            BlockState floor,
            BlockState ceiling) {
        fill(x1, y1, z1, x2, y2, z2, wall);
        // Hollowing comes before the floor and ceiling, which then overwrite the wall's top and
        // bottom faces. When a side spans fewer than 3 blocks, the interior range is empty and the
        // box stays solid.
        fill(x1 + 1, y1 + 1, z1 + 1, x2 - 1, y2 - 1, z2 - 1, B.AIR);
        fill(x1, y1, z1, x2, y1, z2, floor);
        fill(x1, y2, z1, x2, y2, z2, ceiling);
    }

    /** Whether a local column falls in this chunk's own bounds, where loot and spawns are kept. */
    boolean inner(int lx, int lz) {
        int wx = lx + ox, wz = lz + oz;
        // Inclusive, and it excludes the one-block border, unlike set(). A border column belongs
        // to the neighbouring canvas.
        return wx >= ix0 && wx <= ix1 && wz >= iz0 && wz <= iz1;
    }

    void chest(int lx, int ly, int lz, Direction facing, String loot) {
        set(lx, ly, lz, B.chest(facing));
        // The chest block may also be written into the border, but its loot is recorded only by
        // the canvas that owns the column, so it is recorded once.
        if (inner(lx, lz)) chests.add(new ChestReq(lx + ox, ly + seaY, lz + oz, loot));
    }

    /** Places a barrel and, inside the inner bounds, records its loot like a chest's. */
    void barrel(int lx, int ly, int lz, Direction facing, String loot) {
        set(lx, ly, lz, B.barrel(facing));
        if (inner(lx, lz)) chests.add(new ChestReq(lx + ox, ly + seaY, lz + oz, loot));
    }

    void mob(String type, int lx, int ly, int lz, int seed) {
        // Prisoners and rogue guards are thinned by a salted roll; other types are always kept.
        var keep =
                type.equals("prisoner")
                        ? PRISONER_KEEP
                        : type.equals("rogue_guard") ? GUARD_KEEP : 100;
        // The roll uses local coordinates plus salt, so every canvas of one structure agrees on
        // it. Key 7311 keeps it apart from the body roll.
        if (keep < 100 && Math.floorMod(hl(lx, ly, lz, 7311), 100) >= keep) return;
        if (inner(lx, lz)) mobs.add(new MobReq(type, lx + ox, ly + seaY, lz + oz, seed));
    }

    /** A body lying at the given spot, kept on a salted roll of {@code BODY_KEEP} percent. */
    void bodyLying(int lx, int ly, int lz, float yaw, int pose, int seed) {
        if (Math.floorMod(hl(lx, ly, lz, 7312), 100) >= BODY_KEEP) return;
        if (inner(lx, lz))
            bodies.add(
                    new BodyReq(
                            lx + ox + 0.5,
                            ly + seaY,
                            lz + oz + 0.5,
                            yaw,
                            pose,
                            Math.floorMod(seed, DeadGuard.SKINS),
                            seed));
    }

    /** A body slumped against the wall marked by direction {@code wall}, facing into the room. */
    void bodySitting(int lx, int ly, int lz, Direction wall, int seed) {
        // The body faces away from the wall it leans on.
        Direction away = wall.m_122424_();
        if (Math.floorMod(hl(lx, ly, lz, 7312), 100) >= BODY_KEEP) return;
        if (inner(lx, lz))
            bodies.add(
                    new BodyReq(
                            lx + ox + 0.5 + wall.m_122429_() * 0.375,
                            ly + seaY,
                            lz + oz + 0.5 + wall.m_122431_() * 0.375,
                            away.m_122435_(),
                            2,
                            Math.floorMod(seed, DeadGuard.SKINS),
                            seed));
    }

    private static final Direction[] HORIZ = {
        Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST
    };

    private static BooleanProperty prop(Direction d) {
        return switch (d) {
            case NORTH -> CrossCollisionBlock.f_52309_;
            case EAST -> CrossCollisionBlock.f_52310_;
            case SOUTH -> CrossCollisionBlock.f_52311_;
            // WEST falls to the default. Only HORIZ directions are ever passed in.
            default -> CrossCollisionBlock.f_52312_;
        };
    }

    /**
     * A fence/pane arm joins toward a neighbour of the same kind (bars to bars, fence to fence) or
     * toward a solid neighbour; nothing buffered means no join.
     */
    private static boolean joins(Block self, BlockState n) {
        if (n == null) return false;
        Block nb = n.m_60734_();
        if (self instanceof IronBarsBlock) {
            if (nb instanceof IronBarsBlock) return true;
        } else if (self instanceof FenceBlock) {
            if (nb instanceof FenceBlock) return true;
        }
        // Any kind also joins toward a neighbour that passes this solidity test.
        return n.m_60804_(EmptyBlockGetter.INSTANCE, BlockPos.f_121853_);
    }

    /** Whether a block offers a full top face to stand on; outside the buffer counts as full. */
    private static boolean topFull(BlockState b) {
        // Outside the buffer counts as full so that carpets on the bottom layer aren't stripped.
        if (b == null) return true;
        if (b.m_60795_()) return false;
        if (b.m_60734_() instanceof SlabBlock)
            return b.m_61143_(SlabBlock.f_56353_) != SlabType.BOTTOM;
        return Block.m_49918_(
                b.m_60812_(EmptyBlockGetter.INSTANCE, BlockPos.f_121853_), Direction.UP);
    }

    /** Blocks that are cleared when stacked directly on top of a chest. */
    private static boolean stackedOnChest(BlockState s) {
        return s.m_60713_(Blocks.f_50618_)
                || s.m_60713_(Blocks.f_50078_)
                || s.m_60713_(Blocks.f_50087_);
    }

    /**
     * Tidying pass over the inner bounds: carpet-like blocks without a full top face below become
     * air, blocks stacked on a chest are cleared, and barrels not yet in {@link #chests} are
     * recorded with "barrel" loot.
     */
    private void tidy() {
        HashSet<Long> have = new HashSet<>();
        for (var r : chests)
            have.add((r.x() * 31L + r.z()) * 1024L + (r.y() - wy0));
        // The bottom and top layers are skipped, so wy - 1 and wy + 1 always index inside the
        // buffer.
        for (int wy = wy0 + 1; wy < wy0 + wh - 1; wy++)
            for (int wz = iz0; wz <= iz1; wz++)
                for (int wx = ix0; wx <= ix1; wx++) {
                    BlockState s = buf[idx(wx, wy, wz)];
                    if (s == null) continue;
                    if (isCarpet(s)
                            || s.m_60713_(Blocks.f_152482_)
                            || s.m_60713_(Blocks.f_152483_)) {
                        if (!topFull(buf[idx(wx, wy - 1, wz)])) buf[idx(wx, wy, wz)] = B.AIR;
                    } else if (s.m_60713_(Blocks.f_50087_)) {
                        BlockState a = buf[idx(wx, wy + 1, wz)];
                        if (a != null && stackedOnChest(a)) buf[idx(wx, wy + 1, wz)] = B.AIR;
                    } else if (s.m_60713_(Blocks.f_50618_)
                            && have.add((wx * 31L + wz) * 1024L + (wy - wy0))) {
                        chests.add(new ChestReq(wx, wy, wz, "barrel"));
                    }
                }
    }

    private static boolean fullBlock(BlockState s) {
        Block b = s.m_60734_();
        return !s.m_60795_()
                && s.m_60815_()
                && !isCarpet(s)
                && !(b instanceof StairBlock)
                && !(b instanceof SlabBlock)
                && !(b instanceof CrossCollisionBlock)
                && !(b instanceof WallBlock)
                && !(b instanceof DoorBlock)
                && !(b instanceof TrapDoorBlock)
                && !(b instanceof ChestBlock)
                && !(b instanceof AbstractCauldronBlock)
                && !(b instanceof BedBlock);
    }

    /**
     * A few hanged bodies: on a salted {@code HANG_PERMILLE} per mille of columns, where a full
     * floor has three air blocks above it and a full block within reach overhead, a chain is hung
     * from that block down to the air and a hanging body is added.
     */
    private void hangers() {
        for (int wx = ix0; wx <= ix1; wx++)
            for (int wz = iz0; wz <= iz1; wz++) {
                int lx = wx - ox, lz = wz - oz;
                if (Math.floorMod(hl(lx, 0, lz, 7313), 1000) >= HANG_PERMILLE) continue;
                // ly + 9 must stay inside the buffer height, so the overhead scan up to ly + 9
                // never leaves it.
                for (int ly = wy0 - seaY + 1;
                        ly + 9 < wy0 - seaY + wh;
                        ly++) { // lowest valid first
                    BlockState f = get(lx, ly - 1, lz);
                    if (f == null || f.m_60795_() || !fullBlock(f)) continue;
                    BlockState a0 = get(lx, ly, lz), a1 = get(lx, ly + 1, lz), a2 = get(lx, ly + 2, lz);
                    if (a0 == null || a1 == null || a2 == null
                            || !a0.m_60795_() || !a1.m_60795_() || !a2.m_60795_()) continue;
                    int cy = -1;
                    for (int y = ly + 3; y <= ly + 9; y++) {
                        BlockState s = get(lx, y, lz);
                        if (s == null) break;
                        // Air and existing chain are passed over on the way up. The first other
                        // block ends the scan and counts only if it is full.
                        if (s.m_60795_() || s.m_60713_(B.CHAIN.m_60734_())) continue;
                        if (fullBlock(s)) cy = y;
                        break;
                    }
                    if (cy < 0) continue;
                    for (int y = ly + 3; y < cy; y++) set(lx, y, lz, B.CHAIN);
                    int seed = hl(lx, ly, lz, 7314);
                    // seed is non-negative, so seed % 8 gives yaws 0..315 in steps of 45, and
                    // seed % SKINS gives skins 0..3.
                    bodies.add(new BodyReq(lx + ox + 0.5, ly + seaY + 0.5, lz + oz + 0.5, (seed % 8) * 45f, DeadGuard.HANGING, seed % DeadGuard.SKINS, seed));
                    break;
                }
            }
    }

    /** Runs the tidy and hanger passes, then sets every bar/fence arm from its buffered
     * neighbours via {@link #joins}. */
    void finish() {
        // Tidy and hanger passes run before the arm pass, so arms see the final neighbours,
        // including chains.
        tidy();
        hangers();
        for (int y = 0; y < wh; y++)
            for (int z = 0; z < bd; z++)
                for (int x = 0; x < bw; x++) {
                    // The border is included. A neighbour beyond the buffer is treated as null,
                    // which means no join.
                    int i = (y * bd + z) * bw + x;
                    BlockState s = buf[i];
                    if (s == null || !(s.m_60734_() instanceof CrossCollisionBlock)) continue;
                    BlockState ns = s;
                    for (Direction d : HORIZ) {
                        int nx = x + d.m_122429_(), nz = z + d.m_122431_();
                        BlockState n =
                                (nx < 0 || nz < 0 || nx >= bw || nz >= bd)
                                        ? null
                                        : buf[(y * bd + nz) * bw + nx];
                        ns = ns.m_61124_(prop(d), joins(s.m_60734_(), n));
                    }
                    buf[i] = ns;
                }
    }

    void copyTo(WorldGenLevel level) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // Only the inner columns are written. The border exists only as neighbour context for arms
        // and tidying.
        for (int z = iz0; z <= iz1; z++)
            for (int x = ix0; x <= ix1; x++)
                for (int y = 0; y < wh; y++) {
                    BlockState s = buf[idx(x, y + wy0, z)];
                    if (s == null) continue;
                    pos.m_122178_(x, y + wy0, z);
                    level.m_7731_(pos, s, 2); // no block updates during generation
                    // A state carrying a fluid gets a fluid tick scheduled so the fluid can start
                    // flowing.
                    if (!s.m_60819_().m_76178_())
                        level.m_186469_(pos.m_7949_(), s.m_60819_().m_76152_(), 0);
                }
    }

    /** Non-negative integer hash of a position and a key. */
    static int h(int x, int y, int z, int k) {
        // The multiplications overflow and wrap, which the mixing relies on.
        int n = x * 374761393 + y * 668265263 + z * 1274126177 + k * 1013904223;
        n = (n ^ (n >>> 13)) * 1274126177;
        n ^= n >>> 16;
        // Clearing the sign bit gives a value in 0..Integer.MAX_VALUE.
        return n & Integer.MAX_VALUE;
    }

    /** A hash salted per structure, so two instances of one template differ. */
    int hl(int lx, int ly, int lz, int k) {
        // The salt shifts the key, so the same template position rolls differently per structure.
        return h(lx, ly, lz, k + salt);
    }
}
