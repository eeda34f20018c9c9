// Stand-in for Minecraft's RenderSystem (not the real game): there is no GPU state to set here.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {}

    public static void defaultBlendFunc() {}

    public static void enableDepthTest() {}
}
