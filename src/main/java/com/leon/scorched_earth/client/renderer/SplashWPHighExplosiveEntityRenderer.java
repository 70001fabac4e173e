package com.leon.scorched_earth.client.renderer;

import com.leon.scorched_earth.block.ModBlocks;
import com.leon.scorched_earth.entity.custom.SplashWPHighExplosiveEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the primed splash white phosphorus high explosive as its own block, like HighExplosiveEntityRenderer.
 */
public class SplashWPHighExplosiveEntityRenderer extends HighExplosiveEntityRenderer<SplashWPHighExplosiveEntity> {
    public SplashWPHighExplosiveEntityRenderer(EntityRendererProvider.Context context) {
        super(context, ModBlocks.SPLASH_WP_HIGH_EXPLOSIVE_BLOCK);
    }
}
