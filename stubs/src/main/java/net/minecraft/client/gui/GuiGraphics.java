// Stand-in for Minecraft's GuiGraphics (not the real game): paints fills, gradients, textures, text and drawn models onto a BufferedImage through the pose.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class GuiGraphics {
    private static final Map<ResourceLocation, BufferedImage> TEXTURES = new ConcurrentHashMap<>();

    private record Face(ResourceLocation texture, MultiBufferSource.Quad quad) {}

    private final Graphics2D g;
    private final PoseStack pose = new PoseStack();
    private final List<Face> faces = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private final MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource(
            batch -> batch.quads().forEach(q -> faces.add(new Face(batch.texture(), q))));

    public GuiGraphics(BufferedImage image) {
        this.g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
    }

    /** The strings drawn so far, in order, as the game would have drawn them. */
    public List<String> texts() {
        return texts;
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public MultiBufferSource.BufferSource m_280091_() {
        return buffers;
    }

    /** Sets g to the top pose's 2D part: x' = m00 x + m10 y + m30, y' = m01 x + m11 y + m31. */
    private void usePose() {
        Matrix4f m = pose.last().pose();
        // Only the 2D part of the pose is kept, so z and out-of-plane rotation have no effect in
        // this stub. Fills, blits and text layer by drawing order, not by depth as in the game.
        g.setTransform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        usePose();
        g.setColor(new Color(argb, true));
        g.fill(rect(x1, y1, x2, y2));
    }

    public void m_280024_(int x1, int y1, int x2, int y2, int top, int bottom) {
        if (y1 == y2) {
            return;
        }
        usePose();
        g.setPaint(new GradientPaint(0, y1, new Color(top, true), 0, y2, new Color(bottom, true)));
        g.fill(rect(x1, y1, x2, y2));
    }

    private static Rectangle2D rect(int x1, int y1, int x2, int y2) {
        return new Rectangle2D.Float(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** The w x h area at x, y shows the uW x vH region at u, v of a texture laid out texW x texH. */
    public void m_280411_(ResourceLocation texture, int x, int y, int w, int h, float u, float v,
            int uW, int vH, int texW, int texH) {
        BufferedImage t = texture(texture);
        float kx = t.getWidth() / (float) texW, ky = t.getHeight() / (float) texH;
        usePose();
        g.translate(x, y);
        g.scale(w / (uW * kx), h / (vH * ky));
        g.translate(-u * kx, -v * ky);
        g.clip(new Rectangle2D.Float(u * kx, v * ky, uW * kx, vH * ky));
        g.drawImage(t, 0, 0, null);
        g.setClip(null);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        return text(font, text, Font.Style.PLAIN, x, y, color, shadow);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return text(font, text.getString(), Font.Style.of(text), x, y, color, shadow);
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return text(font, text.text(), Font.Style.of(text), x, y, color, shadow);
    }

    /** Text as the game draws it: no alpha given means opaque; the shadow is a quarter as bright, 1 px down right. */
    private int text(Font font, String text, Font.Style style, int x, int y, int color, boolean shadow) {
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        texts.add(text);
        usePose();
        if (shadow) {
            g.setColor(new Color((color & 0xFCFCFC) >> 2 | color & 0xFF000000, true));
            font.draw(g, text, style, x + 1, y + 1);
        }
        g.setColor(new Color(color, true));
        font.draw(g, text, style, x, y);
        return x + font.width(text, style) + (shadow ? 1 : 0);
    }

    /**
     * Paints what models drew into m_280091_ since the last flush: each face maps its texture
     * region onto its (already posed) corners; faces go far to near (greater z is nearer in the
     * GUI), so the nearer ones cover the rest.
     */
    public void m_280262_() {
        buffers.endBatch();
        faces.sort(Comparator.comparingDouble(f -> depth(f.quad())));
        for (Face f : faces) {
            paint(texture(f.texture()), f.quad());
        }
        faces.clear();
        g.setComposite(AlphaComposite.SrcOver);
    }

    private static double depth(MultiBufferSource.Quad q) {
        double z = 0;
        for (Vector3f c : q.corners()) {
            z += c.z;
        }
        return z / 4;
    }

    /** Corners come in the order of uv (u0,v0), (u1,v0), (u1,v1), (u0,v1): an affine map takes texels onto them. */
    private void paint(BufferedImage t, MultiBufferSource.Quad q) {
        Vector3f[] c = q.corners();
        float u0 = q.uv()[0] * t.getWidth(), v0 = q.uv()[1] * t.getHeight();
        float du = q.uv()[2] * t.getWidth() - u0, dv = q.uv()[3] * t.getHeight() - v0;
        if (du == 0 || dv == 0) {
            return;
        }
        double ax = (c[1].x - c[0].x) / du, ay = (c[1].y - c[0].y) / du;
        double bx = (c[3].x - c[0].x) / dv, by = (c[3].y - c[0].y) / dv;
        if (Math.abs(ax * by - ay * bx) < 1e-9) {
            return; // seen edge-on
        }
        g.setTransform(new AffineTransform(ax, ay, bx, by, c[0].x - ax * u0 - bx * v0, c[0].y - ay * u0 - by * v0));
        // Only the alpha of rgba is applied in this stub; the game also tints each face by its
        // red, green and blue.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0, Math.min(1, q.rgba()[3]))));
        g.clip(new Rectangle2D.Float(Math.min(u0, u0 + du), Math.min(v0, v0 + dv), Math.abs(du), Math.abs(dv)));
        g.drawImage(t, 0, 0, null);
        g.setClip(null);
    }

    /** The PNG at assets/<namespace>/<path> on the classpath; a magenta and black checker if missing. */
    static BufferedImage texture(ResourceLocation id) {
        return TEXTURES.computeIfAbsent(id, GuiGraphics::load);
    }

    private static BufferedImage load(ResourceLocation id) {
        String path = "assets/" + id.getNamespace() + "/" + id.getPath();
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            BufferedImage read = in == null ? null : ImageIO.read(in);
            if (read != null) {
                BufferedImage argb = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
                argb.createGraphics().drawImage(read, 0, 0, null);
                return argb;
            }
        } catch (Exception e) {
            // painted as missing below
        }
        BufferedImage missing = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                missing.setRGB(x, y, (x < 8) == (y < 8) ? 0xFFF800F8 : 0xFF000000);
            }
        }
        return missing;
    }
}
