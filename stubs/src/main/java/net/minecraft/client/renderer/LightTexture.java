// Stand-in for Minecraft's LightTexture (not the real game): packs block and sky light into one int as the game does.
package net.minecraft.client.renderer;

public class LightTexture {
    /** pack: block light in bits 4-7, sky light in bits 20-23. */
    public static int m_109885_(int block, int sky) {
        return block << 4 | sky << 20;
    }

    /** block. */
    public static int m_109883_(int packed) {
        return (packed & 0xFFFF) >> 4;
    }

    /** sky. */
    public static int m_109894_(int packed) {
        return packed >> 20 & 0xFFFF;
    }
}
