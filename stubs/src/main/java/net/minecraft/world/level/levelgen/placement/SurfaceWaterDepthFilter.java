// Stand-in for Minecraft's SurfaceWaterDepthFilter: rejects spots under more than maxDepth water.
package net.minecraft.world.level.levelgen.placement;

public record SurfaceWaterDepthFilter(int maxDepth) implements PlacementModifier {
    public static SurfaceWaterDepthFilter forMaxDepth(int maxDepth) {
        return new SurfaceWaterDepthFilter(maxDepth);
    }
}
