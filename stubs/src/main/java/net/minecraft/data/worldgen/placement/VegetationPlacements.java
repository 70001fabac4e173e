// Stand-in for Minecraft's VegetationPlacements: the modifier list for trees on the surface.
package net.minecraft.data.worldgen.placement;

import java.util.List;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter;

public final class VegetationPlacements {
    // Count, spread over the chunk, no deeper than 0 water, on the surface, in a listing biome, where the sapling survives.
    public static List<PlacementModifier> treePlacement(PlacementModifier count, Block sapling) {
        return List.of(count, InSquarePlacement.spread(), SurfaceWaterDepthFilter.forMaxDepth(0), PlacementUtils.HEIGHTMAP_OCEAN_FLOOR,
                BiomeFilter.biome(), PlacementUtils.filteredByBlockSurvival(sapling));
    }
}
