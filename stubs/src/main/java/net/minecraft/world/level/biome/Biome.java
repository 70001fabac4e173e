// Stand-in for Minecraft's Biome: climate, generation settings, spawns and special effects as plain values.
package net.minecraft.world.level.biome;

import java.util.Objects;

public final class Biome {
    private final ClimateSettings climate;
    private final BiomeGenerationSettings generation;
    private final MobSpawnSettings spawns;
    private final BiomeSpecialEffects effects;

    Biome(ClimateSettings climate, BiomeGenerationSettings generation, MobSpawnSettings spawns, BiomeSpecialEffects effects) {
        this.climate = climate;
        this.generation = generation;
        this.spawns = spawns;
        this.effects = effects;
    }

    public record ClimateSettings(boolean hasPrecipitation, float temperature, float downfall) {
    }

    /**
     * Returns the built climate as is, with no biome modifiers applied as under Forge.
     */
    public ClimateSettings getModifiedClimateSettings() {
        return climate;
    }

    public boolean hasPrecipitation() {
        return climate.hasPrecipitation();
    }

    public float getBaseTemperature() {
        return climate.temperature();
    }

    public BiomeGenerationSettings getGenerationSettings() {
        return generation;
    }

    public MobSpawnSettings getMobSettings() {
        return spawns;
    }

    public BiomeSpecialEffects getSpecialEffects() {
        return effects;
    }

    public static class BiomeBuilder {
        private Boolean hasPrecipitation;
        private Float temperature, downfall;
        private BiomeGenerationSettings generation;
        private MobSpawnSettings spawns;
        private BiomeSpecialEffects effects;

        public BiomeBuilder m_264558_(boolean hasPrecipitation) {
            this.hasPrecipitation = hasPrecipitation;
            return this;
        }

        public BiomeBuilder m_47611_(float temperature) {
            this.temperature = temperature;
            return this;
        }

        public BiomeBuilder m_47609_(float downfall) {
            this.downfall = downfall;
            return this;
        }

        public BiomeBuilder m_47601_(BiomeGenerationSettings generation) {
            this.generation = generation;
            return this;
        }

        public BiomeBuilder m_47605_(MobSpawnSettings spawns) {
            this.spawns = spawns;
            return this;
        }

        public BiomeBuilder m_47603_(BiomeSpecialEffects effects) {
            this.effects = effects;
            return this;
        }

        public Biome m_47592_() {
            // A missing value throws NullPointerException here; Minecraft's builder throws
            // IllegalStateException naming what is missing.
            String m = "Missing biome value";
            return new Biome(new ClimateSettings(Objects.requireNonNull(hasPrecipitation, m), Objects.requireNonNull(temperature, m), Objects.requireNonNull(downfall, m)),
                    Objects.requireNonNull(generation, m), Objects.requireNonNull(spawns, m), Objects.requireNonNull(effects, m));
        }
    }
}
