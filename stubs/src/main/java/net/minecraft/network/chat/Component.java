// Stand-in for Minecraft's text Component: literal or translatable text with a style; JSON form through gson.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.ChatFormatting;

public interface Component {
    String getString();

    Style getStyle();

    MutableComponent m_6881_();

    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

    static MutableComponent literal(String text) { return new MutableComponent(text, null); }

    class Serializer {
        public static String m_130703_(Component c) {
            JsonObject json = new JsonObject();
            if (c instanceof MutableComponent m && m.getKey() != null) json.addProperty("translate", m.getKey());
            else json.addProperty("text", c.getString());
            Style s = c.getStyle();
            if (s.getColor() != null) json.addProperty("color", s.getColor().getName());
            for (ChatFormatting f : s.getFormats()) json.addProperty(f == ChatFormatting.UNDERLINE ? "underlined" : f.getName(), true);
            return json.toString();
        }

        public static MutableComponent fromJson(String text) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            MutableComponent c = json.has("translate") ? m_237115_(json.get("translate").getAsString()) : literal(json.has("text") ? json.get("text").getAsString() : "");
            if (json.has("color")) c.m_130940_(ChatFormatting.valueOf(json.get("color").getAsString().toUpperCase(java.util.Locale.ROOT)));
            for (ChatFormatting f : ChatFormatting.values())
                if (f.isFormat() && json.has(f == ChatFormatting.UNDERLINE ? "underlined" : f.getName())) c.m_130940_(f);
            return c;
        }
    }
}
