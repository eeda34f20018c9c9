// Stand-in for Minecraft's ModelPart (not the real game): a baked tree of posed parts whose cubes are drawn as faces.
package net.minecraft.client.model.geom;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class ModelPart {
    /** Pivot in model pixels. */
    public float x, y, z;
    /** xRot, yRot, zRot in radians. */
    public float f_104203_, f_104204_, f_104205_;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = List.copyOf(cubes);
        this.children = Collections.unmodifiableMap(new LinkedHashMap<>(children));
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void setPose(PartPose pose) {
        x = pose.x;
        y = pose.y;
        z = pose.z;
        setRotation(pose.xRot, pose.yRot, pose.zRot);
    }

    private void setRotation(float xRot, float yRot, float zRot) {
        f_104203_ = xRot;
        f_104204_ = yRot;
        f_104205_ = zRot;
    }

    /** copyFrom: takes the other part's pivot and rotation. */
    public void m_104315_(ModelPart other) {
        x = other.x;
        y = other.y;
        z = other.z;
        setRotation(other.f_104203_, other.f_104204_, other.f_104205_);
    }

    /** render: this part's cubes and then its children, each under this part's pose. */
    public void m_104306_(PoseStack stack, VertexConsumer buffer, int light, int overlay,
            float r, float g, float b, float a) {
        // This stub always draws, unlike the game's ModelPart, which also skips a part whose
        // visible flag is off.
        if (cubes.isEmpty() && children.isEmpty()) {
            return;
        }
        stack.m_85836_();
        translateAndRotate(stack);
        for (Cube cube : cubes) {
            cube.draw(stack.last().pose(), buffer, light, overlay, r, g, b, a);
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(stack, buffer, light, overlay, r, g, b, a);
        }
        stack.m_85849_();
    }

    /** Moves to the pivot (pixels to blocks) and turns by z, then y, then x. */
    public void translateAndRotate(PoseStack stack) {
        stack.m_252880_(x / 16.0f, y / 16.0f, z / 16.0f);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0) {
            stack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
    }

    /** A box in model pixels with the skin-layout UVs of its six faces. */
    public static final class Cube {
        /** Corner index bits: 1 = max x, 2 = max y, 4 = max z. Each face lists its corners in uv order. */
        private static final int[][] FACES = {
            {4, 0, 2, 6}, // -x
            {0, 1, 3, 2}, // -z (front)
            {1, 5, 7, 3}, // +x
            {5, 4, 6, 7}, // +z (back)
            {4, 5, 1, 0}, // -y (top)
            {2, 3, 7, 6}, // +y (bottom)
        };
        public final float minX, minY, minZ, maxX, maxY, maxZ;
        /** u0, v0, u1, v1 per face, as fractions of the texture. */
        private final float[][] uvs = new float[6][];

        public Cube(int texU, int texV, float x, float y, float z, float w, float h, float d,
                float grow, int texWidth, int texHeight) {
            minX = x - grow;
            minY = y - grow;
            minZ = z - grow;
            maxX = x + w + grow;
            maxY = y + h + grow;
            maxZ = z + d + grow;
            // The unwrapped box: top and bottom in the first row, then the four sides.
            float[][] px = {
                {texU, texV + d, d, h},
                {texU + d, texV + d, w, h},
                {texU + d + w, texV + d, d, h},
                {texU + d + w + d, texV + d, w, h},
                {texU + d, texV, w, d},
                {texU + d + w, texV, w, d},
            };
            for (int i = 0; i < 6; i++) {
                uvs[i] = new float[] {px[i][0] / texWidth, px[i][1] / texHeight,
                    (px[i][0] + px[i][2]) / texWidth, (px[i][1] + px[i][3]) / texHeight};
            }
        }

        void draw(Matrix4f pose, VertexConsumer buffer, int light, int overlay,
                float r, float g, float b, float a) {
            Vector3f[] corners = new Vector3f[8];
            for (int i = 0; i < 8; i++) {
                corners[i] = pose.transformPosition(
                        ((i & 1) == 0 ? minX : maxX) / 16.0f,
                        ((i & 2) == 0 ? minY : maxY) / 16.0f,
                        ((i & 4) == 0 ? minZ : maxZ) / 16.0f,
                        new Vector3f());
            }
            for (int f = 0; f < 6; f++) {
                Vector3f[] face = new Vector3f[4];
                for (int k = 0; k < 4; k++) {
                    face[k] = new Vector3f(corners[FACES[f][k]]);
                }
                buffer.quad(face, uvs[f].clone(), light, overlay, r, g, b, a);
            }
        }
    }
}
