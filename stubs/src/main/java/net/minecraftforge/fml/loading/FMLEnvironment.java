// Stand-in for Forge's FMLEnvironment (not the real Forge): one JVM plays both sides, as single player does.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * This is fixed to CLIENT here, while in Forge the launcher sets it per side.
     */
    public static final Dist dist = Dist.CLIENT;
}
