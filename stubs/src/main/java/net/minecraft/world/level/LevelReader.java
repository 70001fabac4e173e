// Stand-in for Minecraft's LevelReader: read access to a level's blocks, bounds and registries.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    int m_141937_();

    RegistryAccess m_9598_();

    /** Whether no other live entity's box meets the entity's box. */
    boolean m_45784_(Entity entity);

    default boolean m_46855_(AABB box) { return anyBlock(box, true); }

    /** True when no non-air block meets the box. */
    default boolean m_45756_(Entity entity, AABB box) { return !anyBlock(box, false); }

    private boolean anyBlock(AABB box, boolean liquidOnly) {
        for (int x = Mth.floor(box.minX); x < Math.ceil(box.maxX); x++)
            for (int y = Mth.floor(box.minY); y < Math.ceil(box.maxY); y++)
                for (int z = Mth.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
                    var state = m_8055_(new BlockPos(x, y, z));
                    if (liquidOnly ? state.isLiquid() : !state.m_60795_()) return true;
                }
        return false;
    }
}
