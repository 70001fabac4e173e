// Stand-in for Minecraft's MutableComponent: a component whose style can be changed in place.
package net.minecraft.network.chat;

import java.util.Objects;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    @Nullable private final String text;
    @Nullable private final String key;
    private Style style = Style.EMPTY;

    MutableComponent(@Nullable String text, @Nullable String key) { this.text = text; this.key = key; }

    @Nullable public String getKey() { return key; }

    public String getString() { return text != null ? text : key; }

    public Style getStyle() { return style; }

    public MutableComponent m_130940_(ChatFormatting format) { style = style.applyFormat(format); return this; }

    public MutableComponent m_6881_() { MutableComponent c = new MutableComponent(text, key); c.style = style; return c; }

    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent m && Objects.equals(m.text, text) && Objects.equals(m.key, key) && m.style.equals(style);
    }

    @Override public int hashCode() { return Objects.hash(text, key, style); }

    /**
     * Gives JSON text, unlike Minecraft, whose toString gives a debug form of contents, style and
     * siblings.
     */
    @Override public String toString() { return Serializer.m_130703_(this); }
}
