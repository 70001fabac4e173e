// Stand-in for Minecraft's RandomStrollGoal: now and then walks to a random nearby place.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected final int interval;
    @Nullable private Vec3 wanted;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) { this(mob, speedModifier, 120); }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_20160_() || mob.m_217043_().m_188503_(interval) != 0) return false;
        wanted = getPosition();
        return wanted != null;
    }

    @Nullable
    protected Vec3 getPosition() {
        // Minecraft picks a reachable spot within 10 across and 7 up or down, or null if none;
        // this stub never gives null and keeps the mob's height.
        double x = mob.m_20185_() + mob.m_217043_().m_188503_(21) - 10;
        double z = mob.m_20189_() + mob.m_217043_().m_188503_(21) - 10;
        return new Vec3(x, mob.m_20186_(), z);
    }

    @Override
    public boolean m_8045_() { return wanted != null && !mob.m_20160_(); }

    @Override
    public void m_8056_() {
        if (wanted != null) mob.m_21566_().m_6849_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, speedModifier);
    }

    @Override
    public void m_8037_() {
        if (wanted != null && mob.distanceToSqr(wanted) > 1.0) mob.m_21566_().m_6849_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, speedModifier);
        else wanted = null;
    }

    @Override
    public void m_8041_() { wanted = null; }
}
