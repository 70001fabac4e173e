// Stand-in for Minecraft's LevelAccessor: read and write access to a level (blocks, difficulty).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    Difficulty m_46791_();

    /** Sets the state; flag 1 updates the six neighbours. Answers whether anything changed. */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
}
