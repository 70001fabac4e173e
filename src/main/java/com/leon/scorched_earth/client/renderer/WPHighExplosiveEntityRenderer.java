package com.leon.scorched_earth.client.renderer;

import com.leon.scorched_earth.block.ModBlocks;
import com.leon.scorched_earth.entity.custom.WPHighExplosiveEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the primed white phosphorus high explosive as its own block, like HighExplosiveEntityRenderer.
 */
public class WPHighExplosiveEntityRenderer extends HighExplosiveEntityRenderer<WPHighExplosiveEntity> {
    public WPHighExplosiveEntityRenderer(EntityRendererProvider.Context context) {
        super(context, ModBlocks.WP_HIGH_EXPLOSIVE_BLOCK);
    }
}
