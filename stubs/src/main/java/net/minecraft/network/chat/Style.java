// Stand-in for Minecraft's text Style: a colour and the formats applied.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

/**
 * Holds only a colour and formats, unlike Minecraft's Style, which also carries click and hover
 * events, insertion and font.
 */
public final class Style {
    public static final Style EMPTY = new Style(null, EnumSet.noneOf(ChatFormatting.class));
    @Nullable private final ChatFormatting color;
    private final Set<ChatFormatting> formats;

    private Style(@Nullable ChatFormatting color, Set<ChatFormatting> formats) { this.color = color; this.formats = formats; }

    public Style applyFormat(ChatFormatting f) {
        if (f == ChatFormatting.RESET) return EMPTY;
        EnumSet<ChatFormatting> set = EnumSet.noneOf(ChatFormatting.class);
        set.addAll(formats);
        if (f.isFormat()) set.add(f);
        return new Style(f.isColor() ? f : color, set);
    }

    @Nullable public ChatFormatting getColor() { return color; }

    public Set<ChatFormatting> getFormats() { return Set.copyOf(formats); }

    @Override public boolean equals(Object o) { return o instanceof Style s && s.color == color && s.formats.equals(formats); }

    @Override public int hashCode() { return formats.hashCode() * 31 + (color == null ? 0 : color.hashCode()); }
}
