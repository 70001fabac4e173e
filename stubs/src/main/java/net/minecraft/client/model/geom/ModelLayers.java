// Stand-in for Minecraft's ModelLayers: the vanilla model layers the mod's renderers use.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public final class ModelLayers {
    public static final ModelLayerLocation f_171150_ = create("ghast");
    public static final ModelLayerLocation f_171197_ = create("magma_cube");
    public static final ModelLayerLocation f_171186_ = create("skeleton_horse");
    public static final ModelLayerLocation WITHER_SKELETON = create("wither_skeleton");

    /**
     * Only builds the location; Minecraft also records each layer in a set and throws on a
     * duplicate.
     */
    private static ModelLayerLocation create(String model) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", model), "main");
    }
}
