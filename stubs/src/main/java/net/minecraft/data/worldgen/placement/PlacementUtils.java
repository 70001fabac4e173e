// Stand-in for Minecraft's PlacementUtils: common placement modifiers.
package net.minecraft.data.worldgen.placement;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public final class PlacementUtils {
    public static final PlacementModifier HEIGHTMAP_OCEAN_FLOOR = new HeightmapPlacement("OCEAN_FLOOR");

    /**
     * No check on extraChance here, unlike Minecraft, which throws when 1/extraChance is not a
     * whole number.
     */
    public static PlacementModifier countExtra(int count, float extraChance, int extra) {
        return new CountPlacement(count, extraChance, extra);
    }

    public static PlacementModifier filteredByBlockSurvival(Block block) {
        return new BlockPredicateFilter(block.m_49966_());
    }
}
