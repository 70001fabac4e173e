package com.leon.scorched_earth.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The fire the white-phosphorus charges lay. Like fire it sets what stands in it alight (entityInside
 * comes from BaseFireBlock), but it never burns out or spreads; only the extinguisher or losing its
 * ground removes it.
 */
public class EternalFireBlock extends BaseFireBlock {

    public EternalFireBlock(BlockBehaviour.Properties properties) {
        super(properties, 1.0F);
    }

    /**
     * It stands on ground that is solid (a redstone conductor) or that burns on its upper face.
     */
    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        BlockState belowState = level.m_8055_(below);
        return belowState.m_60804_(level, below) || belowState.isFlammable(level, below, Direction.UP);
    }

    /**
     * When the ground goes, so does the fire.
     */
    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (!this.canSurvive(state, level, pos)) {
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }
}
