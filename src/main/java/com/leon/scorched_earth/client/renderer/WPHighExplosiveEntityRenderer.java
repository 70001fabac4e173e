package com.leon.scorched_earth.client.renderer;

import com.leon.scorched_earth.block.ModBlocks;
import com.leon.scorched_earth.entity.custom.WPHighExplosiveEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the primed white phosphorus high explosive as its own block, like HighExplosiveEntityRenderer.
 */
public class WPHighExplosiveEntityRenderer extends EntityRenderer<WPHighExplosiveEntity> {
    private final BlockRenderDispatcher blockRenderer;

    public WPHighExplosiveEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.5F;
        this.blockRenderer = context.getBlockRenderDispatcher();
    }

    @Override
    public void m_7392_(WPHighExplosiveEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        HighExplosiveEntityRenderer.renderPrimedBlock(this.blockRenderer, ModBlocks.WP_HIGH_EXPLOSIVE_BLOCK.get().m_49966_(), entity, partialTicks, poseStack, buffer, packedLight);
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(WPHighExplosiveEntity entity) {
        return HighExplosiveEntityRenderer.BLOCK_ATLAS;
    }
}
