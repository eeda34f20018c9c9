// Stand-in for Minecraft's Lighting (not the real game): there are no lights to set up here.
package com.mojang.blaze3d.platform;

public class Lighting {
    /** setupForEntityInInventory. */
    public static void m_166384_() {}

    /** setupFor3DItems: the default GUI lighting. */
    public static void m_84931_() {}
}
