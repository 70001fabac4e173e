// Stand-in for Minecraft's CompoundTag: named tags by key, with typed getters that answer 0/""/false when absent.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return TAG_COMPOUND; }

    @Nullable public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /**
     * Type 99 matches no tag here, unlike Minecraft, where it matches any numeric tag.
     */
    public boolean contains(String key, int type) { Tag t = tags.get(key); return t != null && t.getId() == type; }

    public void m_128473_(String key) { tags.remove(key); }

    public void m_128405_(String key, int value) { tags.put(key, new NumericTag((byte) 3, value)); }

    public void m_128356_(String key, long value) { tags.put(key, new NumericTag((byte) 4, value)); }

    public void putShort(String key, short value) { tags.put(key, new NumericTag((byte) 2, value)); }

    public void m_128379_(String key, boolean value) { tags.put(key, new NumericTag((byte) 1, (byte) (value ? 1 : 0))); }

    public void m_128359_(String key, String value) { tags.put(key, StringTag.m_129297_(value)); }

    private Number number(String key) { return tags.get(key) instanceof NumericTag n ? n.getAsNumber() : 0; }

    public int m_128451_(String key) { return number(key).intValue(); }

    public long m_128454_(String key) { return number(key).longValue(); }

    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }

    public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.getAsString() : ""; }

    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type)) return l;
        return new ListTag();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
        return copy;
    }

    /**
     * Gives Map's "{key=value, ...}" form, not the SNBT text Minecraft writes, so string forms
     * differ.
     */
    public String getAsString() { return tags.toString(); }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    @Override public int hashCode() { return tags.hashCode(); }

    @Override public String toString() { return getAsString(); }
}
