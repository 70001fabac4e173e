/*
 * Renders the scorched magma cube with the vanilla lava slime model. Shadow size and body scale
 * both follow the entity's size from m_33632_. The body squashes and stretches by a per-frame
 * value, and block light is forced to full.
 */
package com.leon.scorched_earth.client.renderer;

import com.leon.scorched_earth.entity.custom.ScorchedMagmaCube;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.LavaSlimeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ScorchedMagmaCubeRenderer extends MobRenderer<ScorchedMagmaCube, LavaSlimeModel<ScorchedMagmaCube>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("scorched_earth", "textures/entity/scorched_magma_cube.png");

    public ScorchedMagmaCubeRenderer(EntityRendererProvider.Context context) {
        // The 0.25 shadow radius here is only a start value; the render override replaces it every
        // frame.
        super(context, new LavaSlimeModel<>(context.m_174023_(ModelLayers.f_171197_)), 0.25F);
    }

    public ResourceLocation m_5478_(ScorchedMagmaCube entity) {
        return TEXTURE;
    }

    protected int m_6086_(ScorchedMagmaCube entity, BlockPos pos) {
        // Always 15 whatever pos holds, so the cube renders fully lit even in darkness.
        return 15;
    }

    /**
     * Renders the desired {@code T} type Entity.
     */
    public void m_7392_(ScorchedMagmaCube entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Grows the shadow with size: size 1 gives 0.25, size 4 gives 1.0.
        this.f_114477_ = 0.25F * entity.m_33632_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    protected void m_7546_(ScorchedMagmaCube entity, PoseStack poseStack, float partialTickTime) {
        int size = entity.m_33632_();
        // The Mth value over partialTickTime, f_33585_ and f_33584_ is damped by size: for size 2
        // and a value of 0.5, 0.5 / (2 * 0.5 + 1) = 0.25.
        float squishFactor = Mth.m_14179_(partialTickTime, entity.f_33585_, entity.f_33584_) / (size * 0.5F + 1.0F);
        // Continuing, 1 / (0.25 + 1) = 0.8; a value of 0 gives 1, which leaves the scale uniform.
        float invSquish = 1.0F / (squishFactor + 1.0F);
        // Width and depth shrink as height grows: with invSquish 0.8 and size 2, x and z scale by
        // 1.6 and y by 2.5.
        poseStack.m_85841_(invSquish * size, 1.0F / invSquish * size, invSquish * size);
    }
}
