/*
 * Draws a full-screen newspaper page that announces the named hero and shows a drawn photo of a
 * prison yard with posed player models in it. The render entry point scales the fixed 420×340 page
 * to fit the window and calls page, which lays out the masthead, headline and subtitle top to
 * bottom, then sizes the photo to fill the space that is left. The photo draws its scenery first
 * and then the figures, with a translucent tint laid over both. The two player models are built on
 * first use and kept for the life of the screen; each figure call poses and draws its model at
 * once.
 */
package com.welmevex.minecatraz.client;

import com.welmevex.minecatraz.ConvictLook;
import com.welmevex.minecatraz.Network;
import com.welmevex.minecatraz.PaperClosedPacket;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.LivingEntity;

public class NewspaperScreen extends Screen {

    private final UUID hero;
    private final String heroName;

    private PlayerModel<LivingEntity> classic;
    private PlayerModel<LivingEntity> slim;

    public NewspaperScreen(UUID hero, String heroName) {
        super(Component.m_237113_("Minecatraz is SAVED!"));
        this.hero = hero;
        this.heroName = heroName;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * After the superclass handling, a PaperClosedPacket goes to the server each time this method
     * runs.
     */
    @Override
    public void m_7861_() {
        super.m_7861_();
        Network.CHANNEL.sendToServer(new PaperClosedPacket());
    }

    /**
     * If the key matches the mapping read from the client options, the screen calls m_7379_ and
     * consumes the event; any other key goes to the superclass.
     */
    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        if (f_96541_ != null && f_96541_.f_91066_.f_92092_.m_90832_(key, scan)) {
            m_7379_();
            return true;
        }
        return super.m_7933_(key, scan, mods);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        m_280273_(g);

        // Leaves an 8-unit margin on each side and caps the scale at 2.5. For example, on an
        // 854×480 screen the result is min(838/420, 464/340) ≈ 1.365, giving ox ≈ 140 and oy = 8.
        float k = Math.min(Math.min((f_96543_ - 16) / (float) PW, (f_96544_ - 16) / (float) PH), 2.5f);
        float ox = (f_96543_ - PW * k) / 2f;
        float oy = (f_96544_ - PH * k) / 2f;

        // Push, translate and scale let page draw in fixed page units. The pop restores the stack
        // for whatever draws next.
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(ox, oy, 0);
        g.m_280168_().m_85841_(k, k, 1);
        page(g);
        g.m_280168_().m_85849_();
    }

    /**
     * The page size is in page units, before scaling. The colours are ARGB.
     */
    private static final int PW = 420;
    private static final int PH = 340;
    private static final int PAPER = 0xFFEFE3C4;
    private static final int INK = 0xFF2A2118;
    private static final int FADED = 0xFF6B5A44;

    private void page(GuiGraphics g) {
        Font font = this.f_96547_;

        g.m_280509_(-3, -3, PW + 3, PH + 3, 0xFF000000);
        g.m_280509_(0, 0, PW, PH, PAPER);

        // scattered specks give the paper some texture; the pattern is deterministic,
        // so it stays the same from frame to frame
        for (int i = 0; i < 260; i++) {
            // Multiplying the index by a large constant and taking it modulo the inner width
            // spreads the specks around the page. For example, i = 1 gives sx = 4 + 7919 % 412 =
            // 95 and sy = 4 + 104729 % 332 = 153.
            int sx = 4 + (int) ((i * 7919L) % (PW - 8));
            int sy = 4 + (int) ((i * 104729L) % (PH - 8));
            g.m_280509_(sx, sy, sx + 1, sy + 1, 0x18705028);
        }

        g.m_280509_(6, 6, PW - 6, 8, INK);
        g.m_280509_(6, PH - 8, PW - 6, PH - 6, INK);

        centered(g, font, Component.m_237113_("THE MINECATRAZ GAZETTE").m_130940_(ChatFormatting.BOLD),
                PW / 2, 13, 1.7f, INK);
        g.m_280509_(10, 33, PW - 10, 34, INK);
        g.m_280056_(font, "Special Edition", 12, 37, FADED, false);
        String price = "Price: one emerald";
        g.m_280056_(font, price, PW - 12 - font.m_92895_(price), 37, FADED, false);
        g.m_280509_(10, 48, PW - 10, 50, INK);

        Component head = Component.m_237113_("Minecatraz is SAVED!").m_130940_(ChatFormatting.BOLD);
        // Scales the headline to fit 390 units of width, but never above 3.6.
        float hs = Math.min(3.6f, (PW - 30f) / font.m_92852_(head));
        centered(g, font, head, PW / 2, 56, hs, 0xFF000000);

        Component sub = Component.m_237113_(heroName + " beats the Kingpin and clears the island "
                + "of every escaped prisoner and rogue guard").m_130940_(ChatFormatting.ITALIC);
        List<FormattedCharSequence> lines = font.m_92923_(sub, PW - 60);
        // Starts the subtitle below the headline, using a 9-unit line height times the headline
        // scale plus a 6-unit gap. For example, hs = 3 gives 56 + 27 + 6 = 89.
        int ty = 56 + (int) (9 * hs) + 6;
        for (FormattedCharSequence l : lines) {
            g.m_280649_(font, l, (PW - font.m_92724_(l)) / 2, ty, INK, false);
            ty += 10;
        }

        // The photo is 340 wide and starts just under the last subtitle line. It stretches down to
        // 38 units above the page bottom, which leaves room for the caption and the closing hint
        // at 322, so a longer subtitle makes a shorter photo.
        int px = 40;
        int py = ty + 4;
        int pw = PW - px * 2;
        int ph = PH - py - 38;
        photo(g, px, py, pw, ph);

        String cap = heroName + " celebrates outside the prison with the freed prisoners.";
        centered(g, font, Component.m_237113_(cap).m_130940_(ChatFormatting.ITALIC),
                PW / 2, py + ph + 5, 0.9f, FADED);
        String close = "Press ESC or E to close";
        g.m_280056_(font, close, (PW - font.m_92895_(close)) / 2, 322, 0xFF8A7A62, false);
    }

    /**
     * The translate happens before the scale, so drawing at minus half the unscaled width centres
     * the scaled text on cx.
     */
    private static void centered(GuiGraphics g, Font font, Component text, int cx, int y,
            float scale, int color) {
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(cx, y, 0);
        g.m_280168_().m_85841_(scale, scale, 1);
        g.m_280614_(font, text, -font.m_92852_(text) / 2, 0, color, false);
        g.m_280168_().m_85849_();
    }

    private void photo(GuiGraphics g, int x, int y, int w, int h) {
        // sky, water below the horizon, and the yard
        int horizon = y + h * 62 / 100;
        g.m_280024_(x, y, x + w, horizon, 0xFFBFD6E8, 0xFFF3E7C9);
        g.m_280024_(x, horizon, x + w, y + h, 0xFF4F7FA0, 0xFF2E536E);
        int ground = y + h * 78 / 100;
        g.m_280509_(x, ground, x + w, y + h, 0xFF7C7A74);
        g.m_280509_(x, ground, x + w, ground + 2, 0xFF55534E);

        // prison block with two flags
        int bx = x + w / 2 - 105;
        g.m_280509_(bx, ground - 38, bx + 210, ground, 0xFFB9B6AE);
        g.m_280509_(bx + 10, ground - 46, bx + 200, ground - 38, 0xFF8C8A84);
        for (int i = 0; i < 12; i++) {
            g.m_280509_(bx + 14 + i * 16, ground - 30, bx + 22 + i * 16, ground - 20, 0xFF4A5560);
            g.m_280509_(bx + 14 + i * 16, ground - 16, bx + 22 + i * 16, ground - 8, 0xFF4A5560);
        }
        // A tower with a lit top stands just right of the block, and a plain column stands left of
        // it.
        g.m_280509_(bx + 214, ground - 62, bx + 226, ground, 0xFFA9A69E);
        g.m_280509_(bx + 212, ground - 68, bx + 228, ground - 62, 0xFF3C3C3C);
        g.m_280509_(bx + 216, ground - 66, bx + 224, ground - 62, 0xFFFFE9A0);
        g.m_280509_(bx - 18, ground - 70, bx - 8, ground, 0xFFB0ADA5);

        flag(g, bx + 40, ground - 46);
        flag(g, bx + 170, ground - 46);

        // crowd: four prisoners, then the hero in the middle
        int feet = y + h - 6;
        int cx = x + w / 2;
        PlayerModel<LivingEntity> prisoner = model(false);
        figure(g, prisoner, ConvictLook.Skins.get("prisoner/p", 3), cx - 150, feet, 0.78f, 1);
        figure(g, prisoner, ConvictLook.Skins.get("prisoner/p", 9), cx - 92, feet, 0.82f, 2);
        figure(g, prisoner, ConvictLook.Skins.get("prisoner/p", 12), cx + 92, feet, 0.82f, 3);
        figure(g, prisoner, ConvictLook.Skins.get("prisoner/p", 5), cx + 150, feet, 0.78f, 4);

        // the hero mid-celebration, in their own skin
        PlayerInfo info = f_96541_ != null && f_96541_.m_91403_() != null
                ? f_96541_.m_91403_().m_104949_(hero) : null;
        ResourceLocation skin = info != null ? info.m_105337_() : f_96541_.f_91074_.m_108560_();
        boolean thin = info != null && "slim".equals(info.m_105336_());
        figure(g, model(thin), skin, cx, feet, 1.0f, 0);

        // tinted print and a dark border
        g.m_280509_(x, y, x + w, y + h, 0x2E7A4A1C);
        g.m_280509_(x - 3, y - 3, x + w + 3, y, 0xFF1C1610);
        g.m_280509_(x - 3, y + h, x + w + 3, y + h + 3, 0xFF1C1610);
        g.m_280509_(x - 3, y, x, y + h, 0xFF1C1610);
        g.m_280509_(x + w, y, x + w + 3, y + h, 0xFF1C1610);
    }

    /**
     * Draws a 1-wide, 18-tall pole ending at top, with an 11×8 cloth at the pole's upper end.
     */
    private static void flag(GuiGraphics g, int x, int top) {
        g.m_280509_(x, top - 18, x + 1, top, 0xFF3A3A3A);
        g.m_280509_(x + 1, top - 18, x + 12, top - 10, 0xFF3C9B4A);
    }

    /**
     * Each variant is built once and cached in its field. The boolean passed to the constructor
     * matches the variant.
     */
    private PlayerModel<LivingEntity> model(boolean thin) {
        if (thin) {
            if (slim == null) {
                slim = new PlayerModel<>(Minecraft.m_91087_().m_167973_()
                        .m_171103_(ModelLayers.f_171166_), true);
            }
            return slim;
        }
        if (classic == null) {
            classic = new PlayerModel<>(Minecraft.m_91087_().m_167973_()
                    .m_171103_(ModelLayers.f_171162_), false);
        }
        return classic;
    }

    // mood 0 is the hero with both arms raised evenly; other moods tilt the raised
    // arms one way or the other
    private void figure(GuiGraphics g, PlayerModel<LivingEntity> model, ResourceLocation skin,
            int x, int feetY, float size, int mood) {
        // Mood 0 gives 0, even moods give 0.25 and odd moods give -0.2. For mood 2 the two arm
        // values become -2.80 and -3.30.
        float wave = mood == 0 ? 0f : (mood % 2 == 0 ? 0.25f : -0.2f);

        model.f_102610_ = false;
        model.f_102808_.f_104203_ = -0.12f;
        model.f_102808_.f_104204_ = 0f;
        model.f_102808_.f_104205_ = 0f;
        model.f_102810_.f_104203_ = 0f;
        model.f_102811_.f_104203_ = -3.05f + wave;
        model.f_102812_.f_104203_ = -3.05f - wave;
        model.f_102811_.f_104204_ = 0f;
        model.f_102812_.f_104204_ = 0f;
        model.f_102811_.f_104205_ = -0.30f;
        model.f_102812_.f_104205_ = 0.30f;
        model.f_102813_.f_104203_ = 0f;
        model.f_102814_.f_104203_ = 0f;
        model.f_102813_.f_104205_ = 0.06f;
        model.f_102814_.f_104205_ = -0.06f;
        // Copies the pose just set onto the paired parts so that both layers of the model line up.
        model.f_102809_.m_104315_(model.f_102808_);
        model.f_103378_.m_104315_(model.f_102810_);
        model.f_103374_.m_104315_(model.f_102812_);
        model.f_103375_.m_104315_(model.f_102811_);
        model.f_103376_.m_104315_(model.f_102814_);
        model.f_103377_.m_104315_(model.f_102813_);

        PoseStack ps = g.m_280168_();
        ps.m_85836_();
        // lift the figure in front of the flat scenery
        ps.m_252880_(x, feetY, 200);
        // The hero at size 1.0 uses 52 units per model unit, and the outer prisoners at 0.78 use
        // 40.56. The negative z scale flips depth for the model. The -1.501 shift places the
        // model's feet at feetY.
        float s = 52 * size;
        ps.m_85841_(s, s, -s);
        ps.m_252880_(0, -1.501f, 0);
        // Depth testing lets the model's parts hide one another correctly.
        RenderSystem.enableDepthTest();
        Lighting.m_166384_();
        MultiBufferSource.BufferSource buffers = g.m_280091_();
        VertexConsumer vc = buffers.m_6299_(RenderType.m_110458_(skin));
        // Uses packed full-bright light, no overlay and untinted white.
        model.m_7695_(ps, vc, 0xF000F0, OverlayTexture.f_118083_, 1, 1, 1, 1);
        // Flushes the buffered vertices before the lighting call below runs and the pose is
        // popped.
        g.m_280262_();
        Lighting.m_84931_();
        ps.m_85849_();
    }
}
