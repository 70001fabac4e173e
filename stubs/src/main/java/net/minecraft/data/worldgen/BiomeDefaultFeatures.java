// Stand-in for Minecraft's BiomeDefaultFeatures: the vanilla default features and spawns (not modelled: they add nothing).
package net.minecraft.data.worldgen;

import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.MobSpawnSettings;

/**
 * Every method here has an empty body and leaves the builder as it was, unlike Minecraft, where
 * these add vanilla features or spawns.
 */
public final class BiomeDefaultFeatures {
    public static void m_194720_(BiomeGenerationSettings.Builder b) {
    }

    public static void m_176857_(BiomeGenerationSettings.Builder b) {
    }

    public static void m_126806_(BiomeGenerationSettings.Builder b) {
    }

    public static void m_126810_(BiomeGenerationSettings.Builder b) {
    }

    public static void m_126765_(BiomeGenerationSettings.Builder b) {
    }

    public static void m_126771_(BiomeGenerationSettings.Builder b) {
    }

    public static void m_126706_(BiomeGenerationSettings.Builder b) {
    }

    public static void m_126828_(BiomeGenerationSettings.Builder b) {
    }

    public static void m_126816_(BiomeGenerationSettings.Builder b) {
    }

    public static void m_126730_(BiomeGenerationSettings.Builder b) {
    }

    public static void m_126745_(BiomeGenerationSettings.Builder b) {
    }

    public static void m_126734_(MobSpawnSettings.Builder b) {
    }

    public static void m_126788_(MobSpawnSettings.Builder b) {
    }
}
