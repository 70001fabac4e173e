/*
 * Defines a thrown projectile that, when it hits something on the server, triggers an explosion
 * that leaves blocks alone. It then applies four effects for 300 ticks to every living entity in a
 * box around it and removes itself. The thrower gets an advancement when the thrower is a player
 * and the box holds at least one living entity.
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

public class FlashbangEntity extends ThrowableItemProjectile {
    public FlashbangEntity(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Records the thrower, which m_19749_ later returns for the advancement check.
     */
    public FlashbangEntity(Level level, LivingEntity shooter) {
        super(ModEntities.FLASHBANG.get(), shooter, level);
    }

    /**
     * No thrower is set, so impacts from projectiles made this way grant no advancement.
     */
    public FlashbangEntity(Level level, double x, double y, double z) {
        super(ModEntities.FLASHBANG.get(), x, y, z, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.FLASHBANG.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // The explosion, effects and removal all run only on the server.
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    5.0F, false, Level.ExplosionInteraction.NONE);

            // The box is the projectile's own bounds grown by 8 on every side; being a cube, its
            // corners lie farther than 8 away, and the thrower is included when inside it.
            AABB aabb = this.m_20191_().m_82400_(8.0);
            List<LivingEntity> entities = this.m_9236_().m_45976_(LivingEntity.class, aabb);

            if (!entities.isEmpty()) {
                Entity shooter = this.m_19749_();
                if (shooter instanceof Player player) {
                    ModAdvancements.grantAdvancement(player, ModAdvancements.RINGING_HEAD);
                }
            }

            entities.forEach(entity -> {
                // Each effect lasts 300 ticks, 15 seconds; amplifier 254 gives level 255 for the
                // first two, and 0 gives level 1 for the other two.
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 300, 254));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 300, 254));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 300, 0));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 300, 0));
            });

            // Removal happens only inside the server branch.
            this.m_146870_();
        }
    }
}
