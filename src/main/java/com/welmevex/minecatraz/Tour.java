/*
 * Draws a fixed sign at canvas-local coordinates: `touches` tests whether a rectangle overlaps the
 * sign's footprint (x from X0 to X0+W-1, z from Z-1 to Z+1), and `sign` builds it only when the
 * canvas covers that footprint. The sign is a set of posts, then a black board in the Z plane with
 * a yellow border, then white letters one block in front at Z+1, stamped from the `glyph` bitmaps.
 */
package com.welmevex.minecatraz;

/** The tours sign: a black board with a yellow frame on three posts,
 *  reading GUIDED TOURS AVAILABLE in white 3x5 letters. */
final class Tour {
    static final int X0 = 175, Z = 114, YB = 5, W = 41, H = 21;

    private static final String[] LINES = {"GUIDED", "TOURS", "AVAILABLE"};

    /** 3x5 bitmaps, rows top to bottom, '1' = letter. */
    private static String glyph(char ch) {
        return switch (ch) {
            case 'A' -> "010101111101101"; case 'B' -> "110101110101110";
            case 'D' -> "110101101101110"; case 'E' -> "111100110100111";
            case 'G' -> "011100101101011"; case 'I' -> "111010010010111";
            case 'L' -> "100100100100111"; case 'O' -> "111101101101111";
            case 'R' -> "110101110101101"; case 'S' -> "011100010001110";
            case 'T' -> "111010010010010"; case 'U' -> "101101101101111";
            case 'V' -> "101101101101010";
            default -> "000000000000000";
        };
    }

    static boolean touches(int lx1, int lz1, int lx2, int lz2) {
        return lx2 >= X0 && lx1 <= X0 + W - 1 && lz2 >= Z - 1 && lz1 <= Z + 1;
    }

    static void sign(Canvas c) {
        if (!c.hits(X0, Z - 1, X0 + W - 1, Z + 1)) return;
        // Each post is two blocks wide and two deep (Z-1 to Z), running from y=2 up to just under
        // the board.
        for (int px : new int[]{X0 + 3, X0 + 20, X0 + 36})
            c.fill(px, 2, Z - 1, px + 1, YB - 1, Z, B.DARK_OAK_LOG); // the posts
        c.fill(X0, YB, Z, X0 + W - 1, YB + H - 1, Z, B.BLACK);
        c.fill(X0, YB, Z, X0 + W - 1, YB, Z, B.YELLOW); // the frame
        c.fill(X0, YB + H - 1, Z, X0 + W - 1, YB + H - 1, Z, B.YELLOW);
        c.fill(X0, YB, Z, X0, YB + H - 1, Z, B.YELLOW);
        c.fill(X0 + W - 1, YB, Z, X0 + W - 1, YB + H - 1, Z, B.YELLOW);
        // Text starts two rows below the top border (YB+H-1 = 25), so the first glyph row is at
        // y=23.
        int top = YB + H - 3;
        for (String line : LINES) {
            // Each glyph takes 3 columns plus a 1-column gap, and the last gap is dropped;
            // "AVAILABLE" is 9*4-1 = 35 wide, centred at x = 175 + (41-35)/2 = 178.
            int width = line.length() * 4 - 1, x = X0 + (W - width) / 2;
            for (char ch : line.toCharArray()) {
                String g = glyph(ch);
                for (int r = 0; r < 5; r++) for (int k = 0; k < 3; k++)
                    if (g.charAt(r * 3 + k) == '1') c.set(x + k, top - r, Z + 1, B.WHITE);
                x += 4;
            }
            // Each line takes 5 rows plus a 1-row gap, so line tops fall at 23, 17 and 11, and the
            // last glyph row lands at y=7, above the bottom border at y=5.
            top -= 6;
        }
    }

    private Tour() {}
}
