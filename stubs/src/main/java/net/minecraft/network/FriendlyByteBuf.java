// Stand-in for Minecraft's FriendlyByteBuf (not the real game): a byte buffer with the game's encodings.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Reads either the bytes it was built with or a snapshot of everything written so far, taken again
 * after each write.
 */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int reader;

    /** An empty buffer to write into. */
    public FriendlyByteBuf() {}

    /** A buffer to read the given bytes from. */
    public FriendlyByteBuf(byte[] bytes) { in = bytes; }

    public byte[] array() { return out.toByteArray(); }
    public int readableBytes() { return data().length - reader; }

    private byte[] data() {
        if (in == null) in = out.toByteArray();
        return in;
    }

    /**
     * Once anything is written, reads see only the written bytes, so bytes passed to the
     * constructor stop being readable, unlike a netty buffer, which keeps them.
     */
    public FriendlyByteBuf writeByte(int b) { out.write(b); in = null; return this; }
    public byte readByte() {
        byte[] d = data();
        if (reader >= d.length) throw new IndexOutOfBoundsException("No more bytes to read");
        return d[reader++];
    }

    public FriendlyByteBuf writeBoolean(boolean b) { return writeByte(b ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }

    public FriendlyByteBuf writeLong(long v) {
        for (int i = 7; i >= 0; i--) writeByte((int) (v >>> (i * 8)));
        return this;
    }
    public long readLong() {
        long v = 0;
        for (int i = 0; i < 8; i++) v = v << 8 | (readByte() & 0xFF);
        return v;
    }

    /** Seven bits a byte, low bits first, the top bit set while more follow. */
    public FriendlyByteBuf m_130130_(int v) {
        while ((v & ~0x7F) != 0) {
            writeByte(v & 0x7F | 0x80);
            v >>>= 7;
        }
        return writeByte(v);
    }
    public int m_130242_() {
        int v = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            v |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("A varint longer than five bytes");
        } while ((b & 0x80) != 0);
        return v;
    }

    public FriendlyByteBuf m_130072_(String s, int maxLen) {
        if (s.length() > maxLen) throw new IllegalArgumentException("A string of " + s.length() + " characters, over the limit of " + maxLen);
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(b.length);
        out.write(b, 0, b.length);
        in = null;
        return this;
    }
    public String m_130136_(int maxLen) {
        int n = m_130242_();
        if (n > maxLen * 3) throw new IllegalStateException("An encoded string of " + n + " bytes, over the limit for " + maxLen + " characters");
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = readByte();
        String s = new String(b, StandardCharsets.UTF_8);
        if (s.length() > maxLen) throw new IllegalStateException("A string of " + s.length() + " characters, over the limit of " + maxLen);
        return s;
    }

    public FriendlyByteBuf m_130077_(UUID id) { return writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); }
    public UUID m_130259_() { return new UUID(readLong(), readLong()); }
}
