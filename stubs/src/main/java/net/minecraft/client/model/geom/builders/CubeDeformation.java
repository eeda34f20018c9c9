// Stand-in for Minecraft's CubeDeformation (not the real game): how far a cube grows past its size on every side.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation NONE = new CubeDeformation(0.0f);
    /**
     * One growth for every axis here; the game's CubeDeformation keeps x, y and z growth apart.
     */
    public final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }

    public CubeDeformation extend(float more) {
        return new CubeDeformation(grow + more);
    }
}
