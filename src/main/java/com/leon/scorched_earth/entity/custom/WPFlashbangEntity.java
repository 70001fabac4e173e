/*
 * A thrown projectile shown as ModItems.WPFLASHBANG. On impact, and only when f_46443_ is false,
 * it creates a 5.0-power explosion with ExplosionInteraction.NONE. It then applies four 300-tick
 * effects to every LivingEntity in its box grown by 8, and removes itself. The three constructors
 * cover the registry path, a throw by a shooter, and a throw from explicit coordinates.
 */
package com.leon.scorched_earth.entity.custom;

import com.leon.scorched_earth.advancement.ModAdvancements;
import com.leon.scorched_earth.entity.ModEntities;
import com.leon.scorched_earth.item.ModItems;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;

public class WPFlashbangEntity extends ThrowableItemProjectile
{
    public WPFlashbangEntity(EntityType<? extends ThrowableItemProjectile> entityType, Level level)
    {
        super(entityType, level);
    }

    public WPFlashbangEntity(Level level, LivingEntity shooter)
    {
        super(ModEntities.WPFLASHBANG.get(), shooter, level);
    }

    public WPFlashbangEntity(Level level, double x, double y, double z)
    {
        // No shooter is passed here, so an entity built this way earns no advancement unless an
        // owner is set elsewhere.
        super(ModEntities.WPFLASHBANG.get(), x, y, z, level);
    }

    @Override
    protected Item m_7881_()
    {
        return ModItems.WPFLASHBANG.get();
    }

    @Override
    protected void m_6532_(HitResult pResult)
    {
        super.m_6532_(pResult);
        if (!this.m_9236_().f_46443_)
        {
            // Create explosion that leaves blocks intact
            this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 5.0F, true, Level.ExplosionInteraction.NONE);

            // Apply effects to nearby entities (e.g., 8 block radius)
            AABB aabb = this.m_20191_().m_82400_(8.0D);
            // The grown box is a cube, not a sphere, so entities near its corners, about 8√3 ≈
            // 13.9 blocks away, are included, and the thrower is not excluded.
            List<LivingEntity> entities = this.m_9236_().m_45976_(LivingEntity.class, aabb);

            // if any entity is affected, give the shooter RINGING_HEAD
            if(!entities.isEmpty())
            {
                // The owner comes from the parent class.
                Entity owner = this.m_19749_();
                if(owner instanceof Player player)
                {
                    ModAdvancements.grantAdvancement(player, ModAdvancements.RINGING_HEAD);
                }
            }

            entities.forEach(entity ->
            {
                // Two effects use amplifier 254 and two use amplifier 0, each lasting 300 ticks,
                // which is 15 seconds.
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 300, 254));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 300, 254));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 300, 0));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 0));
            });

            // Discard the entity after impact
            this.m_146870_();
        }
    }
}
