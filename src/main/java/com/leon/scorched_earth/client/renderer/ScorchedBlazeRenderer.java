/*
 * Renders the scorched blaze as a mob, using ScorchedBlazeModel baked from LAYER_LOCATION and a
 * single texture.
 */
package com.leon.scorched_earth.client.renderer;

import com.leon.scorched_earth.client.ScorchedBlazeModel;
import com.leon.scorched_earth.entity.custom.ScorchedBlazeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ScorchedBlazeRenderer extends MobRenderer<ScorchedBlazeEntity, ScorchedBlazeModel<ScorchedBlazeEntity>>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("scorched_earth", "textures/entity/scorched_blaze.png");

    public ScorchedBlazeRenderer(EntityRendererProvider.Context context)
    {
        // The model layer must already be registered under LAYER_LOCATION when this runs, since
        // the model is baked here.
        super(context, new ScorchedBlazeModel<>(context.m_174023_(ScorchedBlazeModel.LAYER_LOCATION)), 0.5F);  // Initialize with the model and shadow radius
    }

    @Override
    public ResourceLocation m_5478_(ScorchedBlazeEntity entity)
    {
        // Same texture for every entity, whatever its state.
        return TEXTURE;
    }
}
