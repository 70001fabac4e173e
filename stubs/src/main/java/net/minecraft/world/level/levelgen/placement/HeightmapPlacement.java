// Stand-in for Minecraft's HeightmapPlacement: moves positions to the top of the named heightmap.
package net.minecraft.world.level.levelgen.placement;

public record HeightmapPlacement(String heightmap) implements PlacementModifier {
}
