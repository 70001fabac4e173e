// Stand-in for Minecraft's BuiltinDimensionTypes: the ids of the built-in dimension effects.
package net.minecraft.world.level.dimension;

import net.minecraft.resources.ResourceLocation;

public final class BuiltinDimensionTypes {
    public static final ResourceLocation OVERWORLD_EFFECTS = new ResourceLocation("minecraft", "overworld");
    public static final ResourceLocation f_223542_ = new ResourceLocation("minecraft", "the_nether");
}
