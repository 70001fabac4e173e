// Stand-in for Minecraft's NoiseGeneratorSettings: the plain values of a noise preset.
package net.minecraft.world.level.levelgen;

import java.util.List;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record NoiseGeneratorSettings(NoiseSettings f_64439_, BlockState f_64440_, BlockState defaultFluid, NoiseRouter f_209353_,
                                     SurfaceRules.RuleSource f_188871_, List<Climate.ParameterPoint> f_224370_, int seaLevel,
                                     boolean f_64445_, boolean f_158533_, boolean oreVeinsEnabled, boolean f_209354_) {
    // The overworld preset as a plain stand-in value; its own surface rules are not modelled (an empty sequence).
    public static NoiseGeneratorSettings m_255226_(BootstapContext<?> context, boolean large, boolean amplified) {
        return new NoiseGeneratorSettings(new NoiseSettings(-64, 384, 1, 2), Blocks.STONE.m_49966_(), Blocks.WATER.m_49966_(),
                new NoiseRouter(amplified ? "amplified" : large ? "large_biomes" : "overworld"), SurfaceRules.m_198272_(),
                List.of(Climate.m_186788_(0, 0, 0, 0, 0, 0, 0)), 63, false, true, true, false);
    }
}
