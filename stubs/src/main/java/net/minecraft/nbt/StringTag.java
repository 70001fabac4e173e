// Stand-in for Minecraft's StringTag: one string value.
package net.minecraft.nbt;

public final class StringTag implements Tag {
    private final String data;

    private StringTag(String data) { this.data = data; }

    public static StringTag m_129297_(String data) { return new StringTag(data); }

    public byte getId() { return TAG_STRING; }

    public Tag copy() { return this; }

    public String getAsString() { return data; }

    @Override public boolean equals(Object o) { return o instanceof StringTag s && s.data.equals(data); }

    @Override public int hashCode() { return data.hashCode(); }

    /**
     * Quotes without escaping, unlike Minecraft, which escapes quotes and backslashes inside.
     */
    @Override public String toString() { return '"' + data + '"'; }
}
