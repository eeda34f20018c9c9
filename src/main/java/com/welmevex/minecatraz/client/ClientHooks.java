/*
 * Keeps the island counter's state on the client and draws it. hud copies the visibility flag and
 * both counts from each packet and may play a clear sound. newspaper hides the counter, plays the
 * victory sound and opens the newspaper screen. render, called each frame through the overlay
 * ClientSetup registers, reads the same static fields.
 */
package com.welmevex.minecatraz.client;

import com.welmevex.minecatraz.HudPacket;
import com.welmevex.minecatraz.ModSounds;
import com.welmevex.minecatraz.NewspaperPacket;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * Client-side handling of the HUD counter and newspaper packets, and drawing
 * of the counter overlay.
 */
public final class ClientHooks {
    // The icon skins are fixed textures.
    private static final ResourceLocation GUARD =
            new ResourceLocation("minecatraz", "textures/entity/guard/g1.png");
    private static final ResourceLocation PRISONER =
            new ResourceLocation("minecatraz", "textures/entity/prisoner/p0.png");

    /**
     * Written by hud and newspaper and read by render; nothing is drawn until a packet sets it
     * true.
     */
    private static boolean show;
    private static int guards;
    private static int prisoners;

    private ClientHooks() {}

    public static void hud(HudPacket packet) {
        show = packet.show();
        guards = packet.guards();
        prisoners = packet.prisoners();
        // Any sound code other than 1 or 2 plays nothing, while the counts still update.
        if (packet.sound() == 1) {
            play(ModSounds.GUARDS_CLEARED.get());
        } else if (packet.sound() == 2) {
            play(ModSounds.PRISONERS_CLEARED.get());
        }
    }

    public static void newspaper(NewspaperPacket packet) {
        // Clearing show hides the counter behind the newspaper screen until a later hud packet
        // sets it again.
        show = false;
        play(ModSounds.VICTORY.get());
        Minecraft.m_91087_()
                .m_91152_(new NewspaperScreen(packet.hero(), packet.heroName()));
    }

    private static void play(SoundEvent sound) {
        // Played as an interface sound with pitch and volume both 1, so it is not tied to a
        // position in the world.
        Minecraft.m_91087_()
                .m_91106_()
                .m_120367_(SimpleSoundInstance.m_119755_(sound, 1.0f, 1.0f));
    }

    public static void render(GuiGraphics g, int w, int h) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn without a player or while the GUI is hidden.
        if (!show || mc.f_91074_ == null || mc.f_91066_.f_92062_) {
            return;
        }

        int size = 30;
        int x = 8;
        // With size 30, the first box spans h/2-34 to h/2-4 and the second, 8 lower, spans h/2+4
        // to h/2+34, so the pair is centred on the middle of the screen.
        int y = h / 2 - size - 4;
        icon(g, mc.f_91062_, GUARD, x, y, size, guards);
        icon(g, mc.f_91062_, PRISONER, x, y + size + 8, size, prisoners);
    }

    private static void icon(
            GuiGraphics g, Font font,
            ResourceLocation skin, int x, int y, int size, int count) {
        // Three nested fills draw a 2-pixel dark border, a 1-pixel grey rim and a translucent
        // background.
        g.m_280509_(x - 2, y - 2, x + size + 2, y + size + 2, 0xFF0B0B0B);
        g.m_280509_(x - 1, y - 1, x + size + 1, y + size + 1, 0xFF6B6B6B);
        g.m_280509_(x, y, x + size, y + size, 0xCC1E1E24);

        // Face layer, then hat layer, from the 64x64 skin.
        int in = 3;
        // The face is drawn at 24 pixels by stretching the skin's 8 by 8 region, and blending lets
        // the transparent parts of the hat layer show the face beneath.
        int hs = size - in * 2;
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        g.m_280411_(skin, x + in, y + in, hs, hs, 8.0f, 8.0f, 8, 8, 64, 64);
        g.m_280411_(skin, x + in, y + in, hs, hs, 40.0f, 8.0f, 8, 8, 64, 64);

        String text = Integer.toString(count);
        int color = count == 0 ? 0xFF55FF55 : 0xFFFFFFFF;
        float scale = 2.0f;
        g.m_280168_().m_85836_();
        // Scaled by 2, the 8-pixel text line is 16 tall, so (30-16)/2+1 puts the number 8 below
        // the box top and 8 to its right.
        g.m_280168_().m_252880_(
                x + size + 8,
                y + (size - 8 * scale) / 2 + 1,
                0);
        g.m_280168_().m_85841_(scale, scale, 1.0f);
        g.m_280056_(font, text, 0, 0, color, true);
        // Popping undoes the translate and scale so later drawing is unaffected.
        g.m_280168_().m_85849_();
    }
}
