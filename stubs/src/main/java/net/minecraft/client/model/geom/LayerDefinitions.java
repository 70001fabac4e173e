// Stand-in for Minecraft's LayerDefinitions: the vanilla layer definitions (those the mod's renderers bake).
package net.minecraft.client.model.geom;

import java.util.Map;
import net.minecraft.client.model.GhastModel;
import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.LavaSlimeModel;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class LayerDefinitions {
    /**
     * Only four layers here; Minecraft's returns a definition for every vanilla model layer.
     */
    public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
        return Map.of(ModelLayers.f_171150_, GhastModel.createBodyLayer(), ModelLayers.f_171197_, LavaSlimeModel.createBodyLayer(),
                ModelLayers.f_171186_, HorseModel.createBodyLayer(), ModelLayers.WITHER_SKELETON, SkeletonModel.createBodyLayer());
    }
}
