// Stand-in for Minecraft's Mth: the small maths helpers the mod calls.
package net.minecraft.util;

public class Mth {
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static int m_14165_(double v) { return (int) Math.ceil(v); }
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
    public static int floor(double v) { return (int) Math.floor(v); }
}
