package com.leon.scorched_earth.datagen;

import com.leon.scorched_earth.ScorchedEarth;
import com.leon.scorched_earth.worldgen.ModConfiguredFeatures;
import com.leon.scorched_earth.worldgen.ModPlacedFeatures;
import com.leon.scorched_earth.worldgen.biome.ModBiomes;
import com.leon.scorched_earth.worldgen.dimension.ModDimensions;
import com.leon.scorched_earth.worldgen.dimension.ModNoiseSettings;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;

/**
 * Builds the scorched dimension's world generation entries. Each bootstrap looks up the entries of
 * the registries built before it, so the dimension type, noise settings, features and biome all
 * exist by the time the level stem is made.
 */
public class ModWorldGenProvider extends DatapackBuiltinEntriesProvider {
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.f_256787_, ModDimensions::bootstrapType)
            .add(Registries.f_256932_, ModNoiseSettings::bootstrap)
            .add(Registries.f_256911_, ModConfiguredFeatures::bootstrap)
            .add(Registries.f_256988_, ModPlacedFeatures::bootstrap)
            .add(Registries.f_256952_, ModBiomes::bootstrap)
            .add(Registries.f_256862_, ModDimensions::bootstrapStem);

    public ModWorldGenProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, BUILDER, Set.of(ScorchedEarth.MOD_ID));
    }
}
