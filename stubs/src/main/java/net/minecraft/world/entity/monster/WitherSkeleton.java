// Stand-in for Minecraft's WitherSkeleton: a skeleton whose hits wither.
package net.minecraft.world.entity.monster;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class WitherSkeleton extends AbstractSkeleton {
    public WitherSkeleton(EntityType<? extends WitherSkeleton> type, Level level) { super(type, level); }

    @Override
    public boolean m_7327_(Entity target) {
        if (!super.m_7327_(target)) return false;
        if (target instanceof LivingEntity living) living.addEffect(new MobEffectInstance(MobEffects.f_19615_, 200), this);
        return true;
    }
}
