// Stand-in for Minecraft's ConstantInt: an IntProvider that always gives one value.
package net.minecraft.util.valueproviders;

public class ConstantInt extends IntProvider {
    private final int value;

    private ConstantInt(int value) { this.value = value; }

    public static ConstantInt m_146483_(int value) { return new ConstantInt(value); }

    @Override public int getMinValue() { return value; }
    @Override public int getMaxValue() { return value; }
    @Override public String toString() { return Integer.toString(value); }
}
