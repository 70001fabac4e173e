/*
 * Builds the scorched forest biome for data generation and stores it under SCORCHED_FOREST_BIOME.
 * bootstrap calls scorBiome, which fills a mob spawn builder and a generation settings builder and
 * then joins them with climate values, colors, mood and music into one Biome. The generation
 * builder reads two registry lookups from the same context. The music reads the holder of
 * ModSounds.SOUND_SCORCHED, so sound registration must have run first.
 */
package com.leon.scorched_earth.worldgen.biome;

import com.leon.scorched_earth.entity.ModEntities;
import com.leon.scorched_earth.sound.ModSounds;
import com.leon.scorched_earth.worldgen.ModPlacedFeatures;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.Musics;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;

public class ModBiomes {

    public static final ResourceKey<Biome> SCORCHED_FOREST_BIOME = ResourceKey.m_135785_(Registries.f_256952_,
            new ResourceLocation("scorched_earth", "scorched_forest_biome"));

    public static void bootstrap(BootstapContext<Biome> context){
        context.m_255272_(SCORCHED_FOREST_BIOME, scorBiome(context));
    }

    /**
     * scorBiome calls this before adding its own defaults, so these six shared features come first
     * within their generation steps.
     */
    public static void globalOverworldGeneration(BiomeGenerationSettings.Builder pBuilder) {
        BiomeDefaultFeatures.m_194720_(pBuilder);
        BiomeDefaultFeatures.m_176857_(pBuilder);
        BiomeDefaultFeatures.m_126806_(pBuilder);
        BiomeDefaultFeatures.m_126810_(pBuilder);
        BiomeDefaultFeatures.m_126765_(pBuilder);
        BiomeDefaultFeatures.m_126771_(pBuilder);
    }

    public static Biome scorBiome(BootstapContext<Biome> context){
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();
        // SpawnerData takes weight, minimum and maximum group size. Among these four entries the
        // blaze and ghast have weight 5 each and the magma cube 1, so the magma cube gets 1 of the
        // 16 total weight. All three spawn singly, while the skeleton knight has weight 5 and
        // spawns in groups of 13 to 26.
        spawnBuilder.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntities.SCORCHED_BLAZE.get(), 5, 1, 1));
        spawnBuilder.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntities.SCORCHED_GHAST.get(), 5, 1, 1));
        spawnBuilder.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntities.SCORCHED_MAGMA_CUBE.get(), 1, 1, 1));
        spawnBuilder.m_48376_(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntities.WITHERED_SKELETON_KNIGHT.get(), 5, 13, 26));
        // The two default spawn sets are added after the custom entries, so they add to the same
        // builder rather than replacing it.
        BiomeDefaultFeatures.m_126734_(spawnBuilder);
        BiomeDefaultFeatures.m_126788_(spawnBuilder);
        BiomeGenerationSettings.Builder biomeBuilder = new BiomeGenerationSettings.Builder(context.m_255420_(Registries.f_256988_), context.m_255420_(Registries.f_257003_));
        globalOverworldGeneration(biomeBuilder);
        BiomeDefaultFeatures.m_126706_(biomeBuilder);
        BiomeDefaultFeatures.m_126828_(biomeBuilder);
        BiomeDefaultFeatures.m_126816_(biomeBuilder);
        BiomeDefaultFeatures.m_126730_(biomeBuilder);
        BiomeDefaultFeatures.m_126745_(biomeBuilder);
        // Added after the default features, so the crying tree placement comes last in the vegetal
        // decoration step.
        biomeBuilder.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, ModPlacedFeatures.CRYING_PLACED_KEY);
        // Each color is a 0xRRGGBB int, and 0x3D3820 is used for two settings. getHolder returns
        // an Optional, and its get throws if the sound has not been registered yet.
        return new Biome.BiomeBuilder()
                .m_264558_(true)
                .m_47611_(0.8f)
                .m_47609_(0.7f)
                .m_47601_(biomeBuilder.m_255380_())
                .m_47605_(spawnBuilder.m_48381_())
                .m_47603_((new BiomeSpecialEffects.Builder())
                        .m_48034_(0xFCB500)
                        .m_48037_(0xADD8E6)
                        .m_48040_(0xFFAE00)
                        .m_48045_(0x3D3820)
                        .m_48043_(0x3D3820)
                        .m_48019_(0xAFEEEE)
                        .m_48027_(AmbientMoodSettings.f_47387_)
                        .m_48021_(Musics.m_263184_(ModSounds.SOUND_SCORCHED.getHolder().get()))
                        .m_48018_()).m_47592_();
    }
}
