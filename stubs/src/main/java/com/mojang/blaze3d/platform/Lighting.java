// Stand-in for Minecraft's Lighting (not the real game): no lights, it only records which setup was asked for.
package com.mojang.blaze3d.platform;

public class Lighting {
    private static String current = "3d_items";

    /** setupForEntityInInventory. */
    public static void m_166384_() {
        current = "entity_in_inventory";
    }

    /** setupFor3DItems: the default GUI lighting. */
    public static void m_84931_() {
        current = "3d_items";
    }

    /** Plain: the last setup asked for. */
    public static String current() {
        return current;
    }
}
