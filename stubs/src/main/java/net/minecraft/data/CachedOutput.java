// Stand-in for Minecraft's CachedOutput: where a data provider writes its files.
package net.minecraft.data;

public interface CachedOutput {
    CachedOutput NO_CACHE = new CachedOutput() {};
}
