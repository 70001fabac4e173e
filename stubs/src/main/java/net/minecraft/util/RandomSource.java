// Stand-in for Minecraft's RandomSource: a seedable random number source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() { return new Impl(new Random().nextLong()); }
    static RandomSource create(long seed) { return new Impl(seed); }

    void setSeed(long seed);
    double m_188500_();
    float m_188501_();
    int m_188503_(int bound);
    double nextGaussian();

    /** A value around {@code mean} within {@code mean ± spread}, triangle-shaped. */
    default double m_216328_(double mean, double spread) { return mean + spread * (m_188500_() - m_188500_()); }

    final class Impl implements RandomSource {
        private final Random random;

        Impl(long seed) { random = new Random(seed); }

        @Override public void setSeed(long seed) { random.setSeed(seed); }
        @Override public double m_188500_() { return random.nextDouble(); }
        @Override public float m_188501_() { return random.nextFloat(); }
        @Override public int m_188503_(int bound) { return random.nextInt(bound); }
        @Override public double nextGaussian() { return random.nextGaussian(); }
    }
}
