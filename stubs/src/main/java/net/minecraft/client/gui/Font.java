// Stand-in for Minecraft's Font (not the real game): fixed-width metrics (6 px a character, 7 bold, 9 a line), word wrapping and glyphs.
package net.minecraft.client.gui;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    /** AWT's monospaced face at a size whose advance is about 6 px, or null where no fonts are installed. */
    private static final java.awt.Font[] AWT = awtFonts();

    /** Bold and italic, from the formats of the text drawn. */
    record Style(boolean bold, boolean italic) {
        static final Style PLAIN = new Style(false, false);

        static Style of(FormattedText text) {
            if (text instanceof MutableComponent c) {
                return new Style(c.formats().contains(ChatFormatting.BOLD), c.formats().contains(ChatFormatting.ITALIC));
            }
            return PLAIN;
        }

        static Style of(FormattedCharSequence text) {
            return text instanceof Line l ? l.style() : PLAIN;
        }
    }

    /** One line out of m_92923_, keeping the style of the text it was split from. */
    record Line(String text, Style style) implements FormattedCharSequence {}

    int advance(Style style) {
        return style.bold() ? 7 : 6;
    }

    int width(String text, Style style) {
        return text.length() * advance(style);
    }

    public int m_92895_(String text) {
        return width(text, Style.PLAIN);
    }

    public int m_92852_(FormattedText text) {
        return width(text.getString(), Style.of(text));
    }

    public int m_92724_(FormattedCharSequence text) {
        return width(text.text(), Style.of(text));
    }

    /** Word-wraps into lines no wider than maxWidth; a word longer than a line is broken. */
    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        Style style = Style.of(text);
        int perLine = Math.max(1, maxWidth / advance(style));
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" +")) {
                while (word.length() > perLine) {
                    if (line.length() > 0) {
                        lines.add(new Line(line.toString(), style));
                        line.setLength(0);
                    }
                    lines.add(new Line(word.substring(0, perLine), style));
                    word = word.substring(perLine);
                }
                if (line.length() > 0 && line.length() + 1 + word.length() > perLine) {
                    lines.add(new Line(line.toString(), style));
                    line.setLength(0);
                }
                if (line.length() > 0) {
                    line.append(' ');
                }
                line.append(word);
            }
            lines.add(new Line(line.toString(), style));
        }
        return lines;
    }

    /** Paints the glyphs in the current paint of g, one cell each, baseline 7 below y. */
    void draw(Graphics2D g, String text, Style style, float x, float y) {
        int advance = advance(style);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            float cx = x + i * advance;
            if (AWT != null) {
                g.setFont(AWT[(style.bold() ? 1 : 0) + (style.italic() ? 2 : 0)]);
                g.drawString(String.valueOf(c), cx - 0.5f, y + 7);
            } else {
                g.fill(new Rectangle2D.Float(cx, y, advance - 1, 7));
            }
        }
    }

    private static java.awt.Font[] awtFonts() {
        try {
            java.awt.Font[] fonts = new java.awt.Font[4];
            for (int i = 0; i < 4; i++) {
                fonts[i] = new java.awt.Font(java.awt.Font.MONOSPACED, i, 10);
            }
            Graphics2D probe = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB).createGraphics();
            probe.setFont(fonts[0]);
            probe.drawString("A", 0, 7);
            probe.dispose();
            return fonts;
        } catch (Exception | Error e) {
            return null;
        }
    }
}
