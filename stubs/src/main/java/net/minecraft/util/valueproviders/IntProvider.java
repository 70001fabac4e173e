// Stand-in for Minecraft's IntProvider: a source of int values (used in dimension and feature settings).
package net.minecraft.util.valueproviders;

public abstract class IntProvider {
    public abstract int getMinValue();
    public abstract int getMaxValue();
}
