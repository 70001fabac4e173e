// Stand-in for Minecraft's NoiseRouter: names the density functions a preset routes (not evaluated).
package net.minecraft.world.level.levelgen;

public record NoiseRouter(String preset) {
}
