// Stand-in for Minecraft's BiomeGenerationSettings: the placed features of a biome, per decoration step.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
    private final List<List<Holder<PlacedFeature>>> features;

    BiomeGenerationSettings(List<List<Holder<PlacedFeature>>> features) {
        this.features = features;
    }

    // One list per GenerationStep.Decoration, in step order.
    public List<List<Holder<PlacedFeature>>> features() {
        return features;
    }

    public static class Builder {
        private final HolderGetter<PlacedFeature> placedFeatures;
        private final List<List<Holder<PlacedFeature>>> features = new ArrayList<>();

        public Builder(HolderGetter<PlacedFeature> placedFeatures, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
            // The carver lookup is ignored and the built settings hold no carvers, unlike
            // Minecraft's, which keeps them per carving step.
            this.placedFeatures = placedFeatures;
            for (int i = 0; i < GenerationStep.Decoration.values().length; i++) features.add(new ArrayList<>());
        }

        public Builder m_255155_(GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
            features.get(step.ordinal()).add(placedFeatures.m_255043_(feature));
            return this;
        }

        public BiomeGenerationSettings m_255380_() {
            return new BiomeGenerationSettings(features.stream().map(List::copyOf).toList());
        }
    }
}
