// Stand-in for Minecraft's numeric NBT tags (byte, short, int, long, float, double) in one plain class.
package net.minecraft.nbt;

public final class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    public NumericTag(byte id, Number value) { this.id = id; this.value = value; }

    public byte getId() { return id; }

    public Tag copy() { return this; }

    public Number getAsNumber() { return value; }

    public String getAsString() { return value.toString(); }

    @Override public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }

    @Override public int hashCode() { return value.hashCode() * 31 + id; }

    @Override public String toString() { return getAsString(); }
}
