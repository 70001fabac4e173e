// Stand-in for Minecraft's LookControl: turns a mob's head and body to face what it looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob f_24937_;
    protected double f_24940_;
    protected double f_24941_;
    protected double f_24942_;
    protected boolean lookAtRequested;

    public LookControl(Mob mob) { this.f_24937_ = mob; }

    public void m_24960_(Entity entity, float yMax, float xMax) { m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), yMax, xMax); }

    public void m_24950_(double x, double y, double z, float yMax, float xMax) {
        f_24940_ = x;
        f_24941_ = y;
        f_24942_ = z;
        lookAtRequested = true;
    }

    public void m_8128_() {
        if (!lookAtRequested) return;
        lookAtRequested = false;
        double dx = f_24940_ - f_24937_.m_20185_(), dy = f_24941_ - f_24937_.m_20188_(), dz = f_24942_ - f_24937_.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (horizontal > 1.0E-5 || Math.abs(dy) > 1.0E-5) {
            float yRot = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
            f_24937_.m_5616_(yRot);
            f_24937_.m_146926_((float) -(Math.atan2(dy, horizontal) * 180.0 / Math.PI));
        }
    }
}
