// Stand-in for Minecraft's MoveTowardsRestrictionGoal: walks back to the mob's home area when outside it.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

public class MoveTowardsRestrictionGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;

    public MoveTowardsRestrictionGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() { return !mob.isWithinRestriction(); }

    @Override
    public boolean m_8045_() { return !mob.isWithinRestriction() && mob.m_21566_().m_24995_(); }

    @Override
    public void m_8056_() {
        BlockPos home = mob.getRestrictCenter();
        // Minecraft paths to a random spot towards home; this stub heads straight for its center.
        mob.m_21566_().m_6849_(home.m_123341_() + 0.5, home.m_123342_(), home.m_123343_() + 0.5, speedModifier);
    }
}
