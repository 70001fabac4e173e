/*
 * Defines a primed-TNT variant that keeps its own igniter, returned by its m_19749_ override, and
 * on detonation runs a CustomExplosion of configurable power that destroys blocks. Detonation work
 * happens only on the server: it grants an advancement if the igniter is a player, plays the same
 * sound five times at volume 500, then explodes. On the client, each update emits two particle
 * kinds half a block above the entity.
 */
package com.leon.scorched_earth.entity.custom;

import com.leon.scorched_earth.CustomExplosion;
import com.leon.scorched_earth.advancement.ModAdvancements;
import com.leon.scorched_earth.entity.ModEntities;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public class HighExplosiveEntity extends PrimedTnt {
    /**
     * Read only at detonation, so setExplosionPower must be called before then to take effect.
     */
    private float explosionPower = 64.0F;
    /**
     * Kept in this class, not the parent; null means no igniter and so no advancement.
     */
    @Nullable
    private LivingEntity owner;

    public HighExplosiveEntity(EntityType<? extends PrimedTnt> entityType, Level level) {
        super(entityType, level);
    }

    public HighExplosiveEntity(Level level, double x, double y, double z, @Nullable LivingEntity igniter) {
        this(ModEntities.HIGH_EXPLOSIVE_ENTITY.get(), level);
        this.m_6034_(x, y, z);
        this.owner = igniter;
        this.m_32085_(800);
        // A random angle within a full turn picks the horizontal direction; the push is 0.02
        // sideways and 0.2 up, so angle 0 gives (0, 0.2, -0.02).
        double angle = level.f_46441_.m_188500_() * Math.PI * 2.0D;
        this.m_20334_(-Math.sin(angle) * 0.02D, 0.2D, -Math.cos(angle) * 0.02D);
    }

    @Override
    protected void m_32103_() {
        if (!this.m_9236_().f_46443_) {
            Entity owner = this.m_19749_();
            if (owner instanceof Player player) {
                ModAdvancements.grantAdvancement(player, ModAdvancements.FIGHT_FIRE_WITH_FIRE);
            }

            // Five overlapping plays of one sound: the first two at pitch 0.1, then 0.2, 0.3 and
            // 0.4.
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.BLOCKS, 500.0F, 0.1F);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.BLOCKS, 500.0F, 0.1F);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.BLOCKS, 500.0F, 0.2F);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.BLOCKS, 500.0F, 0.3F);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.BLOCKS, 500.0F, 0.4F);

            CustomExplosion explosion = new CustomExplosion(
                    this.m_9236_(), this, this.m_20185_(), this.m_20227_(0.0625D),
                    this.m_20189_(), this.explosionPower, false, Explosion.BlockInteraction.DESTROY
            );
            explosion.explode();
            explosion.finalizeExplosion(true);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Particles are spawned only on the client copy.
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 0.5D,
                    this.m_20189_(), 0.0D, 0.0D, 0.0D);
            this.m_9236_().m_7106_(ParticleTypes.f_123756_, this.m_20185_(), this.m_20186_() + 0.5D,
                    this.m_20189_(), 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    @Nullable
    public LivingEntity m_19749_() {
        return this.owner;
    }

    /**
     * Replaces the igniter; this affects only later detonation checks.
     */
    public void setOwner(@Nullable LivingEntity owner) {
        this.owner = owner;
    }

    public void setExplosionPower(float power) {
        this.explosionPower = power;
    }
}
