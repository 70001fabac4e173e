// Stand-in for Minecraft's NBT tag: a value with a type id, a copy and a string form.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10;

    byte getId();

    Tag copy();

    String getAsString();
}
