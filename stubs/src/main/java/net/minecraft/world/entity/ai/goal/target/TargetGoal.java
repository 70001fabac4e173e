// Stand-in for Minecraft's TargetGoal: a goal that picks the mob's target and keeps it while it stays valid.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean mustSee;
    @Nullable protected LivingEntity targetMob;
    private int unseenTicks;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
        this.mustSee = mustSee;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    protected double m_7623_() {
        // The 16 fallback is only this stub's; Minecraft reads the follow range and throws if the
        // mob lacks it.
        return f_26135_.getAttributes().hasAttribute(Attributes.f_22277_) ? f_26135_.m_21133_(Attributes.f_22277_) : 16.0;
    }

    // Whether the candidate may become this mob's target.
    protected boolean canAttack(@Nullable LivingEntity candidate) {
        if (candidate == null || candidate == f_26135_ || !f_26135_.m_6779_(candidate)) return false;
        return !mustSee || f_26135_.m_21574_().m_148306_(candidate);
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_() != null ? f_26135_.m_5448_() : targetMob;
        if (target == null || !f_26135_.m_6779_(target)) return false;
        double range = m_7623_();
        if (f_26135_.m_20280_(target) > range * range) return false;
        if (mustSee) {
            if (f_26135_.m_21574_().m_148306_(target)) unseenTicks = 0;
            else if (++unseenTicks > 60) return false;
        }
        f_26135_.m_6710_(target);
        return true;
    }

    @Override
    public void m_8056_() { unseenTicks = 0; }

    @Override
    public void m_8041_() {
        f_26135_.m_6710_(null);
        targetMob = null;
    }
}
