// Stand-in for Minecraft's NoiseBasedChunkGenerator: keeps its biome source and noise settings (no terrain is generated).
package net.minecraft.world.level.levelgen;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeSource;

public class NoiseBasedChunkGenerator {
    private final BiomeSource biomeSource;
    private final Holder<NoiseGeneratorSettings> settings;

    public NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        this.biomeSource = biomeSource;
        this.settings = settings;
    }

    public BiomeSource getBiomeSource() {
        return biomeSource;
    }

    public Holder<NoiseGeneratorSettings> generatorSettings() {
        return settings;
    }
}
