// Stand-in for Minecraft's RandomStrollGoal: now and then walks to a random nearby place.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_;
    protected final double f_25729_;
    protected final int f_25730_;
    @Nullable private Vec3 wanted;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) { this(mob, speedModifier, 120); }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.f_25725_ = mob;
        this.f_25729_ = speedModifier;
        this.f_25730_ = interval;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (f_25725_.m_20160_() || f_25725_.m_217043_().m_188503_(f_25730_) != 0) return false;
        wanted = m_7037_();
        return wanted != null;
    }

    @Nullable
    protected Vec3 m_7037_() {
        double x = f_25725_.m_20185_() + f_25725_.m_217043_().m_188503_(21) - 10;
        double z = f_25725_.m_20189_() + f_25725_.m_217043_().m_188503_(21) - 10;
        return new Vec3(x, f_25725_.m_20186_(), z);
    }

    @Override
    public boolean m_8045_() { return wanted != null && !f_25725_.m_20160_(); }

    @Override
    public void m_8056_() {
        if (wanted != null) f_25725_.m_21566_().m_6849_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, f_25729_);
    }

    @Override
    public void m_8037_() {
        if (wanted != null && f_25725_.m_20238_(wanted) > 1.0) f_25725_.m_21566_().m_6849_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, f_25729_);
        else wanted = null;
    }

    @Override
    public void m_8041_() { wanted = null; }
}
