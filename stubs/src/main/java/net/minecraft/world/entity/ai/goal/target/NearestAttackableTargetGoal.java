// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest entity of a class within the follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    @Nullable private final Predicate<LivingEntity> selector;
    @Nullable protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, 10, mustSee, false, null); }

    /**
     * mustReach is ignored here; Minecraft then requires a path to the candidate.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
    }

    @Override
    public boolean m_8036_() {
        if (randomInterval > 0 && f_26135_.m_217043_().m_188503_(randomInterval) != 0) return false;
        findTarget();
        return target != null;
    }

    /**
     * Minecraft grows the box only 4 blocks vertically; here the range applies on every axis.
     */
    protected AABB getTargetSearchArea(double range) { return f_26135_.m_20191_().m_82400_(range); }

    protected void findTarget() {
        target = null;
        double best = Double.MAX_VALUE;
        for (T candidate : f_26135_.m_9236_().m_45976_(targetType, getTargetSearchArea(m_7623_()))) {
            if (selector != null && !selector.test(candidate) || !canAttack(candidate)) continue;
            double dist = f_26135_.m_20280_(candidate);
            if (dist < best) {
                best = dist;
                target = candidate;
            }
        }
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(target);
        super.m_8056_();
    }
}
