// Stand-in for Minecraft's ConfiguredWorldCarver: a cave carver entry (none are modelled).
package net.minecraft.world.level.levelgen.carver;

public record ConfiguredWorldCarver<WC>(WC config) {
}
