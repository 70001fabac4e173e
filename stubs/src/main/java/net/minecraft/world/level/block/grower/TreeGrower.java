// Stand-in for Minecraft's TreeGrower: which configured tree feature a sapling grows into.
package net.minecraft.world.level.block.grower;

import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class TreeGrower {
    private final String name;
    private final float secondaryChance;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree, secondaryTree, flowers, secondaryFlowers;

    public TreeGrower(String name, float secondaryChance, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> secondaryMegaTree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> secondaryTree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> secondaryFlowers) {
        // megaTree and secondaryMegaTree are dropped, so no two-by-two tree is ever chosen;
        // Minecraft keeps them for four saplings in a square.
        this.name = name; this.secondaryChance = secondaryChance;
        this.tree = tree; this.secondaryTree = secondaryTree; this.flowers = flowers; this.secondaryFlowers = secondaryFlowers;
    }

    public String name() { return name; }

    /** The tree to grow: a secondary choice with secondaryChance when one is set, the flowers variant when flowers are near. */
    @Nullable
    public ResourceKey<ConfiguredFeature<?, ?>> getConfiguredFeature(RandomSource random, boolean flowersNearby) {
        if (random.m_188501_() < secondaryChance) {
            if (flowersNearby && secondaryFlowers.isPresent()) return secondaryFlowers.get();
            if (secondaryTree.isPresent()) return secondaryTree.get();
        }
        return flowersNearby && flowers.isPresent() ? flowers.get() : tree.orElse(null);
    }
}
