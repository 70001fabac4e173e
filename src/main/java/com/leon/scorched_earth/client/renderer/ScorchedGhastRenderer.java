/*
 * Renders the scorched ghast with the vanilla ghast model and layer. It picks one of two textures
 * by the entity's charging state and scales the model up uniformly before drawing it.
 */
package com.leon.scorched_earth.client.renderer;

import com.leon.scorched_earth.entity.custom.ScorchedGhast;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.GhastModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ScorchedGhastRenderer extends MobRenderer<ScorchedGhast, GhastModel<ScorchedGhast>> {
    private static final ResourceLocation GHAST_LOCATION = new ResourceLocation("scorched_earth", "textures/entity/scorched_ghast.png");
    private static final ResourceLocation GHAST_SHOOTING_LOCATION = new ResourceLocation("scorched_earth", "textures/entity/scorched_ghast_shooting.png");

    public ScorchedGhastRenderer(EntityRendererProvider.Context context) {
        // Reuses the vanilla ghast layer, so only texture and scale set this entity apart
        // visually.
        super(context, new GhastModel<>(context.m_174023_(ModelLayers.f_171150_)), 1.5F);
    }

    public ResourceLocation m_5478_(ScorchedGhast ghast) {
        // While isCharging is true the shooting texture is used, so both textures must follow the
        // ghast model's layout.
        return ghast.isCharging() ? GHAST_SHOOTING_LOCATION : GHAST_LOCATION;
    }

    protected void m_7546_(ScorchedGhast ghast, PoseStack poseStack, float partialTickTime) {
        // Scales all three axes by 18.5, so one model unit draws as 18.5.
        float scale = 18.5F;
        poseStack.m_85841_(scale, scale, scale);
    }
}
