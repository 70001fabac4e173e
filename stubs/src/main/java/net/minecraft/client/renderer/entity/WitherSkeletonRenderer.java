// Stand-in for Minecraft's WitherSkeletonRenderer: the wither skeleton texture on the skeleton model, drawn 1.2 times larger.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.WitherSkeleton;

public class WitherSkeletonRenderer extends MobRenderer<WitherSkeleton, SkeletonModel<WitherSkeleton>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/skeleton/wither_skeleton.png");

    /**
     * Adds no armor or held-item layers, unlike Minecraft's wither skeleton renderer.
     */
    public WitherSkeletonRenderer(EntityRendererProvider.Context context) {
        super(context, new SkeletonModel<>(context.m_174023_(ModelLayers.WITHER_SKELETON)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(WitherSkeleton entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(WitherSkeleton entity, PoseStack poseStack, float partialTickTime) {
        poseStack.m_85841_(1.2F, 1.2F, 1.2F);
    }
}
