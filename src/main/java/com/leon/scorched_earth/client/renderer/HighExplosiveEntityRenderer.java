package com.leon.scorched_earth.client.renderer;

import java.util.function.Supplier;

import com.leon.scorched_earth.block.ModBlocks;
import com.leon.scorched_earth.entity.custom.HighExplosiveEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Draws the primed high explosive ({@link HighExplosiveEntity}) as its own block, the way primed TNT is drawn.
 * The white phosphorus charges' renderers extend it with their own block.
 */
public class HighExplosiveEntityRenderer<T extends PrimedTnt> extends EntityRenderer<T> {
    private static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
    private final BlockRenderDispatcher blockRenderer;
    private final Supplier<Block> block;

    public HighExplosiveEntityRenderer(EntityRendererProvider.Context context) {
        this(context, ModBlocks.HIGH_EXPLOSIVE_BLOCK);
    }

    protected HighExplosiveEntityRenderer(EntityRendererProvider.Context context, Supplier<Block> block) {
        super(context);
        this.f_114477_ = 0.5F;
        this.blockRenderer = context.getBlockRenderDispatcher();
        this.block = block;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        renderPrimedBlock(this.blockRenderer, this.block.get().m_49966_(), entity, partialTicks, poseStack, buffer, packedLight);
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * In the last 10 ticks of the fuse the block swells by up to 30%, and it flashes white every
     * other 5 ticks. The block is drawn with its corner at the entity's position shifted half a
     * block back, so it is centred on the entity.
     */
    private static void renderPrimedBlock(BlockRenderDispatcher blockRenderer, BlockState state, PrimedTnt entity, float partialTicks,
            PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        int fuse = entity.getFuse();
        poseStack.pushPose();
        float left = fuse - partialTicks + 1.0F;
        if (left < 10.0F) {
            float swell = Math.max(0.0F, Math.min(1.0F, 1.0F - left / 10.0F));
            swell *= swell;
            swell *= swell;
            float scale = 1.0F + swell * 0.3F;
            poseStack.m_85841_(scale, scale, scale);
        }
        poseStack.translate(-0.5D, 0.0D, -0.5D);
        int overlay = fuse / 5 % 2 == 0 ? OverlayTexture.pack(OverlayTexture.u(1.0F), 10) : OverlayTexture.NO_OVERLAY;
        blockRenderer.renderSingleBlock(state, poseStack, buffer, packedLight, overlay);
        poseStack.popPose();
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return BLOCK_ATLAS;
    }
}
