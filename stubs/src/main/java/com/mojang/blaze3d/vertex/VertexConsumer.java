// Stand-in for Minecraft's VertexConsumer (not the real game): takes the textured faces a model draws.
package com.mojang.blaze3d.vertex;

import org.joml.Vector3f;

public interface VertexConsumer {
    /**
     * One four-cornered face. The corners are already through the pose (in the order of
     * the texture coordinates u0v0, u1v0, u1v1, u0v1); uv holds u0, v0, u1, v1 as fractions of
     * the texture.
     */
    void quad(Vector3f[] corners, float[] uv, int light, int overlay, float r, float g, float b, float a);
}
