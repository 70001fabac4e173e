// Stand-in for Minecraft's AmbientMoodSettings: the cave mood sound and its timing.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceLocation;

public record AmbientMoodSettings(ResourceLocation soundEvent, int tickDelay, int blockSearchExtent, double soundPositionOffset) {
    public static final AmbientMoodSettings f_47387_ = new AmbientMoodSettings(new ResourceLocation("minecraft", "ambient.cave"), 6000, 8, 2.0);
}
