// Stand-in for Minecraft's MobEffectInstance (not the real game): an effect with a duration that counts down.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;

    /**
     * Amplifier and both flags are dropped here.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
    }

    public MobEffect getEffect() { return effect; }
    public int getDuration() { return duration; }

    /** One tick; false once the effect has run out. */
    public boolean tick() { return --duration > 0; }
}
