// Stand-in for Minecraft's RenderSystem (not the real game): no GPU, it only records the state asked for.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static boolean blend;
    private static boolean depthTest;
    private static boolean defaultBlendFunc;

    public static void enableBlend() {
        blend = true;
    }

    public static void defaultBlendFunc() {
        defaultBlendFunc = true;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static boolean isBlendEnabled() {
        return blend;
    }

    public static boolean isDefaultBlendFunc() {
        return defaultBlendFunc;
    }

    public static boolean isDepthTestEnabled() {
        return depthTest;
    }
}
