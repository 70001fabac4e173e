/*
 * Defines one configured tree feature under the key scorched_earth:crying and writes it into a
 * data-generation bootstrap context. registerKey builds the key, bootstrap builds the tree
 * configuration, and register pairs the feature with that configuration before storing it under
 * the key.
 */
package com.leon.scorched_earth.worldgen;

import com.leon.scorched_earth.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.AcaciaFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.ForkingTrunkPlacer;

public class ModConfiguredFeatures {

    public static final ResourceKey<ConfiguredFeature<?, ?>> CRYING_KEY = registerKey("crying");

    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        // The trunk comes from ModBlocks.CHARCOAL_BLOCK, which must already be registered when
        // this runs. ForkingTrunkPlacer(3, 12, 0) gives a base height of 3 plus up to 12 random
        // blocks, so trunks are 3 to 15 tall. The foliage placer gets a constant radius of 2 and
        // offset of 1, and TwoLayersFeatureSize(1, 0, 2) allows width 0 below height 1 and width 2
        // above it.
        register(context, CRYING_KEY, Feature.f_65760_, new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.m_191382_(ModBlocks.CHARCOAL_BLOCK.get()),
                new ForkingTrunkPlacer(3, 12, 0),
                BlockStateProvider.m_191382_(Blocks.f_220833_),
                new AcaciaFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(1)),
                new TwoLayersFeatureSize(1, 0, 2)).m_68251_());
    }

    /**
     * Public so other worldgen classes can make keys in the same namespace, for example "crying"
     * giving scorched_earth:crying.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("scorched_earth", name));
    }

    /**
     * The type bounds make the feature and its configuration type agree, so a mismatched pair is
     * rejected at compile time.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(
            BootstapContext<ConfiguredFeature<?, ?>> context, ResourceKey<ConfiguredFeature<?, ?>> key,
            F feature, FC configuration) {
        context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));
    }
}
