/*
 * Filters an explosion's block list before it goes off, so that blasts whose m_253049_ value is
 * one of this mod's three high-explosive entity types leave shulker boxes and a fixed set of other
 * blocks in place. Forge fires ExplosionEvent.Detonate after the affected blocks are worked out
 * and destroys only the positions still in that list, so removing entries here is what spares
 * those blocks.
 */
package com.leon.scorched_earth;

import com.leon.scorched_earth.entity.custom.HighExplosiveEntity;
import com.leon.scorched_earth.entity.custom.SplashWPHighExplosiveEntity;
import com.leon.scorched_earth.entity.custom.WPHighExplosiveEntity;

import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ScorchedEarth.MOD_ID)
public class ModEventHandlers {

    /**
     * Registered on the Forge game bus through the class annotation; any other explosion passes
     * through with its block list unchanged.
     */
    @SubscribeEvent
    public static void onEntityExplode(ExplosionEvent.Detonate event) {
        // Only explosions whose m_253049_ result is a HighExplosiveEntity, a
        // SplashWPHighExplosiveEntity or a WPHighExplosiveEntity are filtered; a null result fails
        // all three instanceof checks and is left alone.
        if (event.getExplosion().m_253049_() instanceof HighExplosiveEntity || event.getExplosion().m_253049_() instanceof SplashWPHighExplosiveEntity || event.getExplosion().m_253049_() instanceof WPHighExplosiveEntity) {
            List<BlockPos> blockList = event.getAffectedBlocks();
            // Keep shulker boxes and the listed blocks from being destroyed by these explosives
            Iterator<BlockPos> iterator = blockList.iterator();
            // An explicit iterator is used so entries can be dropped mid-loop; calling
            // blockList.remove inside a for-each loop would throw ConcurrentModificationException.
            while (iterator.hasNext()) {
                BlockPos pos = iterator.next();
                BlockState state = event.getLevel().m_8055_(pos);
                // The ShulkerBoxBlock class test covers any block of that class, while each
                // m_60713_ call matches one listed block; the first match short-circuits the rest
                // of the chain.
                if (state.m_60734_() instanceof ShulkerBoxBlock ||
                        state.m_60713_(Blocks.f_50087_) ||
                        state.m_60713_(Blocks.f_50618_) ||
                        state.m_60713_(Blocks.f_50325_) ||
                        state.m_60713_(Blocks.f_50075_) ||
                        state.m_60713_(Blocks.f_49996_) ||
                        state.m_60713_(Blocks.f_152468_) ||
                        state.m_60713_(Blocks.f_152506_) ||
                        state.m_60713_(Blocks.f_152505_) ||
                        state.m_60713_(Blocks.f_152504_) ||
                        state.m_60713_(Blocks.f_50330_) ||
                        state.m_60713_(Blocks.f_50173_) ||
                        state.m_60713_(Blocks.f_152473_) ||
                        state.m_60713_(Blocks.f_50060_) ||
                        state.m_60713_(Blocks.f_50059_) ||
                        state.m_60713_(Blocks.f_152472_) ||
                        state.m_60713_(Blocks.f_50090_) ||
                        state.m_60713_(Blocks.f_50089_) ||
                        state.m_60713_(Blocks.f_152474_) ||
                        state.m_60713_(Blocks.f_50074_) ||
                        state.m_60713_(Blocks.f_49995_) ||
                        state.m_60713_(Blocks.f_152467_) ||
                        state.m_60713_(Blocks.f_50722_) ||
                        state.m_60713_(Blocks.f_152599_) ||
                        state.m_60713_(Blocks.f_152600_) ||
                        state.m_60713_(Blocks.f_152598_) ||
                        state.m_60713_(Blocks.f_50265_)) {
                    iterator.remove();
                }
            }
        }
    }
}
