// Stand-in for Minecraft's SoundEvents (not the real game): the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only five sounds exist here; the game registers every vanilla sound.
 */
public class SoundEvents {
    public static final SoundEvent f_11913_ = reg("entity.generic.explode");
    public static final SoundEvent f_12322_ = reg("entity.player.death");
    public static final SoundEvent f_12323_ = reg("entity.player.hurt");
    public static final SoundEvent f_12363_ = reg("entity.ravager.roar");
    public static final SoundEvent f_12639_ = reg("block.wool.break");

    private static SoundEvent reg(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        return BuiltInRegistries.SOUND_EVENT.register(id, SoundEvent.m_262824_(id));
    }
}
