// Stand-in for Minecraft's CountPlacement: count tries per chunk, plus extra with the given chance.
package net.minecraft.world.level.levelgen.placement;

public record CountPlacement(int count, float extraChance, int extra) implements PlacementModifier {
}
