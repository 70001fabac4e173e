/*
 * Amethyst-cluster ore block whose m_214162_ override spawns five particles per call at one random
 * point tied to the block position. The super constructor receives 7.0F and 3.0F along with the
 * given properties.
 */
package com.leon.scorched_earth.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class EnergyAmethystOre extends AmethystClusterBlock {

    public EnergyAmethystOre(BlockBehaviour.Properties properties) {
        super(7.0F, 3.0F, properties);
    }

    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        // Each coordinate adds its own m_188500_ draw, and the single x, y, z result is shared by
        // all five spawn calls. For example, block (4, 20, 8) with draws 0.25, 0.5 and 0.75 gives
        // (4.25, 20.5, 8.75).
        double x = pPos.m_123341_() + pRandom.m_188500_();
        double y = pPos.m_123342_() + pRandom.m_188500_();
        double z = pPos.m_123343_() + pRandom.m_188500_();

        // Three f_123784_ particles come first, then one f_175830_ and one f_123760_, each with
        // zero for the last three arguments.
        pLevel.m_7106_(ParticleTypes.f_123784_, x, y, z, 0.0D, 0.0D, 0.0D);
        pLevel.m_7106_(ParticleTypes.f_123784_, x, y, z, 0.0D, 0.0D, 0.0D);
        pLevel.m_7106_(ParticleTypes.f_123784_, x, y, z, 0.0D, 0.0D, 0.0D);
        pLevel.m_7106_(ParticleTypes.f_175830_, x, y, z, 0.0D, 0.0D, 0.0D);
        pLevel.m_7106_(ParticleTypes.f_123760_, x, y, z, 0.0D, 0.0D, 0.0D);
    }
}
