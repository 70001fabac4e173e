// Stand-in for Minecraft's text Component: literal or translatable text with a style; JSON form through gson.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import net.minecraft.ChatFormatting;

public interface Component {
    String getString();

    Style getStyle();

    MutableComponent m_6881_();

    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

    static MutableComponent literal(String text) { return new MutableComponent(text, null); }

    class Serializer {
        /**
         * Writes only the text or translate key, the colour and the formats; siblings, translation
         * arguments and events are left out, unlike Minecraft's serializer.
         */
        public static String m_130703_(Component c) {
            JsonObject json = new JsonObject();
            if (c instanceof MutableComponent m && m.getKey() != null) json.addProperty("translate", m.getKey());
            else json.addProperty("text", c.getString());
            Style s = c.getStyle();
            if (s.getColor() != null) json.addProperty("color", s.getColor().getName());
            for (ChatFormatting f : s.getFormats()) json.addProperty(f == ChatFormatting.UNDERLINE ? "underlined" : f.getName(), true);
            return json.toString();
        }
    }
}
