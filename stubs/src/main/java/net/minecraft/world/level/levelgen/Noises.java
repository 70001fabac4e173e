// Stand-in for Minecraft's Noises: keys of the built-in noise parameters.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public final class Noises {
    public static final ResourceKey<NormalNoise.NoiseParameters> f_189256_ = ResourceKey.m_135785_(Registries.NOISE,
            new ResourceLocation("minecraft", "surface"));
}
