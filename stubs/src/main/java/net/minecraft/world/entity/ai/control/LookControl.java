// Stand-in for Minecraft's LookControl: turns a mob's head and body to face what it looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected boolean lookAtRequested;

    public LookControl(Mob mob) { this.mob = mob; }

    public void m_24960_(Entity entity, float yMax, float xMax) { setLookAt(entity.m_20185_(), entity.getEyeY(), entity.m_20189_(), yMax, xMax); }

    /**
     * yMax and xMax are ignored and tick turns the head all at once, unlike Minecraft, where they
     * cap the turn per tick.
     */
    public void setLookAt(double x, double y, double z, float yMax, float xMax) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        lookAtRequested = true;
    }

    public void tick() {
        if (!lookAtRequested) return;
        lookAtRequested = false;
        double dx = wantedX - mob.m_20185_(), dy = wantedY - mob.getEyeY(), dz = wantedZ - mob.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (horizontal > 1.0E-5 || Math.abs(dy) > 1.0E-5) {
            float yRot = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
            mob.m_5616_(yRot);
            mob.m_146926_((float) -(Math.atan2(dy, horizontal) * 180.0 / Math.PI));
        }
    }
}
