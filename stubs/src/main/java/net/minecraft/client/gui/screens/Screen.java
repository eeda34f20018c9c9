// Stand-in for Minecraft's Screen (not the real game): a GUI screen with its size, font and key handling.
package net.minecraft.client.gui.screens;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    @Nullable protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;

    /** The title would be read out by the narrator, which the stand-in lacks. */
    protected Screen(Component title) {}

    /** Called by setScreen when the screen opens: takes the client, its font and the GUI size. */
    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
    }

    /** isPauseScreen. */
    public boolean m_7043_() {
        return true;
    }

    /** onClose. */
    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    /** removed: the screen was replaced or closed. */
    public void m_7861_() {}

    /** keyPressed: ESC (256) closes. */
    public boolean m_7933_(int key, int scan, int mods) {
        // The game also checks shouldCloseOnEsc and moves focus on Tab and the arrows; this stub
        // does neither.
        if (key == 256) {
            m_7379_();
            return true;
        }
        return false;
    }

    /** render. */
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}

    /** renderBackground: dims what is behind the screen. */
    public void m_280273_(GuiGraphics g) {
        g.m_280024_(0, 0, f_96543_, f_96544_, 0xB0101010, 0xD0101010);
    }
}
