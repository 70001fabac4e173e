// Stand-in for Minecraft's BiomeSpecialEffects: a biome's colours, mood sound and music.
package net.minecraft.world.level.biome;

import java.util.Objects;
import java.util.Optional;
import net.minecraft.sounds.Music;

public class BiomeSpecialEffects {
    private final int fogColor, waterColor, waterFogColor, skyColor;
    private final Optional<Integer> foliageColorOverride, grassColorOverride;
    private final Optional<Music> backgroundMusic;

    BiomeSpecialEffects(Builder b) {
        // A missing fog, water, water fog or sky colour throws NullPointerException here rather
        // than Minecraft's IllegalStateException.
        String m = "Missing biome colour";
        fogColor = Objects.requireNonNull(b.fogColor, m);
        waterColor = Objects.requireNonNull(b.waterColor, m);
        waterFogColor = Objects.requireNonNull(b.waterFogColor, m);
        skyColor = Objects.requireNonNull(b.skyColor, m);
        foliageColorOverride = Optional.ofNullable(b.foliageColor);
        grassColorOverride = Optional.ofNullable(b.grassColor);
        backgroundMusic = Optional.ofNullable(b.music);
    }

    public int getFogColor() {
        return fogColor;
    }

    public int getWaterColor() {
        return waterColor;
    }

    public int getWaterFogColor() {
        return waterFogColor;
    }

    public int getSkyColor() {
        return skyColor;
    }

    public Optional<Integer> getFoliageColorOverride() {
        return foliageColorOverride;
    }

    public Optional<Integer> getGrassColorOverride() {
        return grassColorOverride;
    }

    public Optional<Music> getBackgroundMusic() {
        return backgroundMusic;
    }

    public static class Builder {
        private Integer fogColor, waterColor, waterFogColor, skyColor, foliageColor, grassColor;
        private Music music;

        public Builder m_48019_(int color) {
            fogColor = color;
            return this;
        }

        public Builder m_48034_(int color) {
            waterColor = color;
            return this;
        }

        public Builder m_48037_(int color) {
            waterFogColor = color;
            return this;
        }

        public Builder m_48040_(int color) {
            skyColor = color;
            return this;
        }

        public Builder m_48043_(int color) {
            foliageColor = color;
            return this;
        }

        public Builder m_48045_(int color) {
            grassColor = color;
            return this;
        }

        public Builder m_48027_(AmbientMoodSettings settings) {
            // The mood setting is dropped, so the built effects carry none; Minecraft keeps it as
            // the biome's ambient mood sound.
            return this;
        }

        public Builder m_48021_(Music music) {
            this.music = music;
            return this;
        }

        public BiomeSpecialEffects m_48018_() {
            return new BiomeSpecialEffects(this);
        }
    }
}
