// Stand-in for Minecraft's LevelStem: a dimension as its type and its chunk generator.
package net.minecraft.world.level.dimension;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;

public record LevelStem(Holder<DimensionType> type, NoiseBasedChunkGenerator generator) {
}
