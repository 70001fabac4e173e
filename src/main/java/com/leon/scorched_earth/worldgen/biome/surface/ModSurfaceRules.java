/*
 * Builds the surface rule tree for the scorched earth terrain. Static fields turn single blocks
 * into block-state rules through makeStateRule. makeRules then combines them with noise bands,
 * height checks and a biome check into one list. The list runs in this order: the bottom ore band,
 * the deep coal fill in the scorched forest biome, that biome's floor and ceiling mixes, and
 * finally a grass-over-dirt surface.
 */
package com.leon.scorched_earth.worldgen.biome.surface;

import com.leon.scorched_earth.block.ModBlocks;
import com.leon.scorched_earth.worldgen.biome.ModBiomes;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class ModSurfaceRules {

    /**
     * These rules are built when the class loads, and ENERGY_AMETHYST_ORE calls
     * ModBlocks.ENERGY_AMETHYST_ORE.get(), so this class must not load before the block registry
     * is filled.
     */
    private static final SurfaceRules.RuleSource DIRT = makeStateRule(Blocks.f_50493_);
    private static final SurfaceRules.RuleSource GRASS_BLOCK = makeStateRule(Blocks.f_50440_);
    private static final SurfaceRules.RuleSource COAL_BLOCK = makeStateRule(Blocks.f_50353_);
    private static final SurfaceRules.RuleSource DEEPSLATE_IRON_ORE = makeStateRule(Blocks.f_152468_);
    private static final SurfaceRules.RuleSource MAGMA_BLOCK = makeStateRule(Blocks.f_50450_);
    private static final SurfaceRules.RuleSource DEEPSLATE_COPPER_ORE = makeStateRule(Blocks.f_152506_);
    private static final SurfaceRules.RuleSource ENERGY_AMETHYST_ORE = makeStateRule(ModBlocks.ENERGY_AMETHYST_ORE.get());

    public static SurfaceRules.RuleSource makeRules() {

        // This check is built with -1 and 0 and is used only to choose grass over dirt in
        // grassSurface.
        SurfaceRules.ConditionSource isAtOrAboveWaterLevel = SurfaceRules.m_189382_(-1, 0);

        // Surface
        SurfaceRules.RuleSource grassSurface = SurfaceRules.m_198272_(SurfaceRules.m_189394_(
                isAtOrAboveWaterLevel,GRASS_BLOCK), DIRT);

        // Floor / ceiling below surface
        ResourceKey<NormalNoise.NoiseParameters> surfaceNoise = Noises.f_189256_;

        // The bands split noise 0.0 to 1.0 into coal up to 0.5, iron ore to 0.7, magma to 0.8 and
        // copper ore to 1.0, so a value of 0.6 matches only the iron ore band. The edge values
        // 0.5, 0.7 and 0.8 fall in two bands, so list order decides them.
        SurfaceRules.RuleSource scorchedFloorMix = SurfaceRules.m_198272_(
                SurfaceRules.m_189394_(SurfaceRules.m_189412_(surfaceNoise, 0.0, 0.5), COAL_BLOCK),
                SurfaceRules.m_189394_(SurfaceRules.m_189412_(surfaceNoise, 0.5, 0.7), DEEPSLATE_IRON_ORE),
                SurfaceRules.m_189394_(SurfaceRules.m_189412_(surfaceNoise, 0.7, 0.8), MAGMA_BLOCK),
                SurfaceRules.m_189394_(SurfaceRules.m_189412_(surfaceNoise, 0.8, 1.0), DEEPSLATE_COPPER_ORE)
        );

        // Uses the same bands as the floor mix but is a separate object, so changing one list does
        // not change the other.
        SurfaceRules.RuleSource scorchedCeilingMix = SurfaceRules.m_198272_(
                SurfaceRules.m_189394_(SurfaceRules.m_189412_(surfaceNoise, 0.0, 0.5), COAL_BLOCK),
                SurfaceRules.m_189394_(SurfaceRules.m_189412_(surfaceNoise, 0.5, 0.7), DEEPSLATE_IRON_ORE),
                SurfaceRules.m_189394_(SurfaceRules.m_189412_(surfaceNoise, 0.7, 0.8), MAGMA_BLOCK),
                SurfaceRules.m_189394_(SurfaceRules.m_189412_(surfaceNoise, 0.8, 1.0), DEEPSLATE_COPPER_ORE)
        );

        // Bottom: only from y 1 up to below y 7
        SurfaceRules.RuleSource energyAmethystOreRule = SurfaceRules.m_189394_(
                SurfaceRules.m_189400_(VerticalAnchor.m_158922_(1), 0),
                SurfaceRules.m_189394_(
                        SurfaceRules.m_189392_(SurfaceRules.m_189400_(VerticalAnchor.m_158922_(7), 0)),
                        SurfaceRules.m_189394_(
                                SurfaceRules.m_189412_(surfaceNoise, 0.00, 0.02),
                                ENERGY_AMETHYST_ORE
                        )
                )
        );

        // Deep coal block, neither on floor nor on ceiling
        SurfaceRules.RuleSource deepCoalReplacement = SurfaceRules.m_189394_(
                SurfaceRules.m_189416_(ModBiomes.SCORCHED_FOREST_BIOME), SurfaceRules.m_189394_(
                SurfaceRules.m_189392_(SurfaceRules.f_189375_), SurfaceRules.m_189394_(
                SurfaceRules.m_189392_(SurfaceRules.f_189377_),SurfaceRules.m_189394_(
                        SurfaceRules.m_189412_(surfaceNoise, 0.0, 0.75), COAL_BLOCK
                )
        )));

        // Only the deep coal entry and the floor/ceiling entry are wrapped in the
        // SCORCHED_FOREST_BIOME check. The ore entry and the final grass entry carry no biome
        // check, so they apply wherever this rule set is used.
        SurfaceRules.RuleSource scorchedEarthRule = SurfaceRules.m_198272_(
                energyAmethystOreRule,
                deepCoalReplacement,
                SurfaceRules.m_189394_(
                        SurfaceRules.m_189416_(ModBiomes.SCORCHED_FOREST_BIOME),
                        SurfaceRules.m_198272_(
                                SurfaceRules.m_189394_(
                                    SurfaceRules.f_189375_,
                                    scorchedFloorMix),
                                SurfaceRules.m_189394_(
                                    SurfaceRules.f_189377_,
                                    scorchedCeilingMix))),
                SurfaceRules.m_189394_(
                    SurfaceRules.f_189375_,
                    grassSurface
                )
        );

        return scorchedEarthRule;
    }

    /**
     * Wraps the state returned by the block's m_49966_ in a rule, so every use places that one
     * fixed state.
     */
    private static SurfaceRules.RuleSource makeStateRule(Block pBlock) {
        return SurfaceRules.m_189390_(pBlock.m_49966_());
    }
}
