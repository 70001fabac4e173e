// Stand-in for Minecraft's BiomeFilter: keeps positions whose biome lists the feature.
package net.minecraft.world.level.levelgen.placement;

public record BiomeFilter() implements PlacementModifier {
    public static BiomeFilter biome() {
        return new BiomeFilter();
    }
}
