// Stand-in for Minecraft's NormalNoise: only its noise parameters (octave and amplitudes), no sampling.
package net.minecraft.world.level.levelgen.synth;

import java.util.List;

public final class NormalNoise {
    public record NoiseParameters(int firstOctave, List<Double> amplitudes) {
    }
}
