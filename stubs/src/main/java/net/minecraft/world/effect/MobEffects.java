// Stand-in for Minecraft's MobEffects (not the real game): the status effects the mod applies.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19619_ = new MobEffect("minecraft:glowing");
}
