// Stand-in for Minecraft's PlacementModifier: one step in choosing a feature's positions (kept as data).
package net.minecraft.world.level.levelgen.placement;

public interface PlacementModifier {
}
