/*
 * Skeleton horse subclass whose only change is its attribute builder.
 */
package com.leon.scorched_earth.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.level.Level;

public class WitheredSkeletonHorseEntity extends SkeletonHorse {

    public WitheredSkeletonHorseEntity(EntityType<? extends SkeletonHorse> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from SkeletonHorse.m_30918_ and replaces two values with 340.0 and 0.38; being
     * static, it hides the parent method rather than overriding it, so it applies only where
     * called through this class.
     */
    public static AttributeSupplier.Builder m_30918_() {
        return SkeletonHorse.m_30918_()
                .m_22268_(Attributes.f_22276_, 340.0)
                .m_22268_(Attributes.f_22279_, 0.38);
    }
}
