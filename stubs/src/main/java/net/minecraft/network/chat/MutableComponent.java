// Stand-in for Minecraft's MutableComponent (not the real game): a literal or translatable text with formats.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal, key;
    private final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public MutableComponent m_130940_(ChatFormatting f) {
        formats.add(f);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... fs) {
        Collections.addAll(formats, fs);
        return this;
    }

    public List<ChatFormatting> formats() { return formats; }

    /** The text, a translation key resolved through the language files when read. */
    @Override public String getString() { return literal != null ? literal : Language.getInstance().getOrDefault(key); }

    @Override public String toString() { return getString(); }
}
