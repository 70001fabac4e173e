// Stand-in for Minecraft's ServerLevelAccessor: a level accessor on the server, with its ServerLevel.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
    /** Adds the entity (and, in the game, its passengers). */
    void m_47205_(Entity entity);
}
