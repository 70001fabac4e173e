// Stand-in for Minecraft's MoveControl: where a mob wants to go; each tick steps it straight towards that place.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    protected final Mob mob;
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected double speedModifier;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) { this.mob = mob; }

    public boolean m_24995_() { return f_24981_ == Operation.MOVE_TO; }

    public void m_6849_(double x, double y, double z, double speed) {
        f_24975_ = x;
        f_24976_ = y;
        f_24977_ = z;
        speedModifier = speed;
        if (f_24981_ != Operation.JUMPING) f_24981_ = Operation.MOVE_TO;
    }

    public double m_25000_() { return f_24975_; }

    public double m_25001_() { return f_24976_; }

    public double m_25002_() { return f_24977_; }

    public void m_8126_() {
        if (f_24981_ != Operation.MOVE_TO) return;
        f_24981_ = Operation.WAIT;
        double dx = f_24975_ - mob.m_20185_(), dz = f_24977_ - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 1.0E-4) return;
        // Unlike Minecraft, which eases the turn and sets a forward speed for physics, this stub
        // snaps the facing and sets the position directly, ignoring blocks.
        mob.m_146922_((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
        double speed = mob.getAttributes().hasAttribute(Attributes.f_22279_) ? mob.m_21133_(Attributes.f_22279_) : 0.0;
        double step = Math.min(dist, speed * speedModifier);
        mob.m_6034_(mob.m_20185_() + dx / dist * step, mob.m_20186_(), mob.m_20189_() + dz / dist * step);
    }

    public enum Operation { WAIT, MOVE_TO, STRAFE, JUMPING }
}
