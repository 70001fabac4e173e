// Stand-in for Minecraft's HolderLookup: a HolderGetter of one registry.
package net.minecraft.core;

public interface HolderLookup<T> extends HolderGetter<T> {
    interface Provider {
    }
}
