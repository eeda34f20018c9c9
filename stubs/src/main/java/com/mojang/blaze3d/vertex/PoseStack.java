// Stand-in for Minecraft's PoseStack (not the real game): a stack of joml matrices that renderers push, move and pop.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.addLast(new Pose(new Matrix4f()));
    }

    /** pushPose: a copy of the top pose goes on top. */
    public void m_85836_() {
        poses.addLast(new Pose(new Matrix4f(last().pose)));
    }

    /** popPose. */
    public void m_85849_() {
        // This stub throws on popping the base pose; the game's popPose removes it without a
        // check.
        if (poses.size() == 1) {
            throw new IllegalStateException("PoseStack popped more than pushed");
        }
        poses.removeLast();
    }

    /** translate. */
    public void m_252880_(float x, float y, float z) {
        last().pose.translate(x, y, z);
    }

    /** scale. */
    public void m_85841_(float x, float y, float z) {
        last().pose.scale(x, y, z);
    }

    /** mulPose: rotate by the quaternion. */
    public void m_252781_(Quaternionf rotation) {
        last().pose.rotate(rotation);
    }

    public Pose last() {
        return poses.getLast();
    }

    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f pose() {
            return pose;
        }
    }
}
