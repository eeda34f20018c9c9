// Stand-in for Minecraft's BossEvent (not the real game): a boss bar's name, colour, style and fill.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    protected Component name;
    protected float progress = 1.0f;
    protected final BossBarColor color;
    protected final BossBarOverlay overlay;

    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
        this.overlay = overlay;
    }

    public Component getName() { return name; }
    public float getProgress() { return progress; }
    public void m_142711_(float progress) { this.progress = progress; }

    public enum BossBarColor { RED }
    public enum BossBarOverlay { PROGRESS }
}
