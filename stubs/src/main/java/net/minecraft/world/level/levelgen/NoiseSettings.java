// Stand-in for Minecraft's NoiseSettings: the vertical bounds and cell size of the terrain noise.
package net.minecraft.world.level.levelgen;

public record NoiseSettings(int minY, int height, int noiseSizeHorizontal, int noiseSizeVertical) {
}
