// Stand-in for Minecraft's EntityRendererProvider: makes a renderer from the renderer context.
package net.minecraft.client.renderer.entity;

import java.util.function.Supplier;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.EntityRenderersEvent;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        /**
         * Each context makes its own dispatcher, whereas Minecraft's context hands out the game's
         * shared one.
         */
        private final BlockRenderDispatcher blockRenderDispatcher = new BlockRenderDispatcher();

        public BlockRenderDispatcher getBlockRenderDispatcher() {
            return blockRenderDispatcher;
        }

        // Bakes a layer registered through RegisterLayerDefinitions, else a vanilla one.
        public ModelPart m_174023_(ModelLayerLocation layer) {
            Supplier<LayerDefinition> registered = EntityRenderersEvent.LAYER_DEFINITIONS.get(layer);
            LayerDefinition definition = registered != null ? registered.get() : LayerDefinitions.createRoots().get(layer);
            if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
            return definition.bakeRoot();
        }
    }
}
