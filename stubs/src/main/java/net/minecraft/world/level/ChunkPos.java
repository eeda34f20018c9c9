// Stand-in for Minecraft's ChunkPos (not the real game): a 16 by 16 column of blocks.
package net.minecraft.world.level;

public class ChunkPos {
    public final int f_45578_, f_45579_;

    public ChunkPos(int x, int z) { f_45578_ = x; f_45579_ = z; }

    public int getMinBlockX() { return f_45578_ << 4; }
    public int getMinBlockZ() { return f_45579_ << 4; }
    /**
     * Minecraft adds 8 here, giving the middle block; this stub adds 7.
     */
    public int m_151390_() { return getMinBlockX() + 7; }
    public int m_151393_() { return getMinBlockZ() + 7; }
    public long toLong() { return (long) f_45578_ & 0xFFFFFFFFL | ((long) f_45579_ & 0xFFFFFFFFL) << 32; }

    @Override public boolean equals(Object o) { return o instanceof ChunkPos c && c.f_45578_ == f_45578_ && c.f_45579_ == f_45579_; }
    @Override public int hashCode() { return Long.hashCode(toLong()); }
    @Override public String toString() { return "[" + f_45578_ + ", " + f_45579_ + "]"; }
}
