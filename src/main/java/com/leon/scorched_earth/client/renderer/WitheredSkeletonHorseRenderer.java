/*
 * Draws any AbstractHorse passed to it with the vanilla horse model and the vanilla skeleton horse
 * texture, so it adds no visuals of its own.
 */
package com.leon.scorched_earth.client.renderer;

import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AbstractHorseRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public class WitheredSkeletonHorseRenderer extends AbstractHorseRenderer<AbstractHorse, HorseModel<AbstractHorse>> {
    private static final ResourceLocation SKELETON_HORSE_TEXTURE = new ResourceLocation("minecraft", "textures/entity/horse/horse_skeleton.png");

    public WitheredSkeletonHorseRenderer(EntityRendererProvider.Context context) {
        // Bakes the vanilla horse layer and sets a shadow radius of 1.3.
        super(context, new HorseModel<>(context.m_174023_(ModelLayers.f_171186_)), 1.3F);
    }

    @Override
    public ResourceLocation m_5478_(AbstractHorse entity) {
        // Always the vanilla skeleton horse texture from the minecraft namespace, whatever the
        // horse's type or state.
        return SKELETON_HORSE_TEXTURE;
    }
}
