// Stand-in for Minecraft's PartPose (not the real game): a part's pivot (model pixels) and rotation (radians).
package net.minecraft.client.model.geom;

public final class PartPose {
    /** ZERO: at the origin, unrotated. */
    public static final PartPose f_171404_ = m_171423_(0, 0, 0, 0, 0, 0);
    public final float x, y, z, xRot, yRot, zRot;

    private PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
    }

    public static PartPose offset(float x, float y, float z) {
        return m_171423_(x, y, z, 0, 0, 0);
    }

    /** offsetAndRotation. */
    public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) {
        return new PartPose(x, y, z, xRot, yRot, zRot);
    }
}
