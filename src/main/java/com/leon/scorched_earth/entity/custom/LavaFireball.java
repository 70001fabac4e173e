/*
 * Defines a fireball whose impact is handled on the server only, without the parent's impact
 * handling. It plays a sound, hurts and debuffs living entities within 10 blocks, carves a sphere
 * of radius 10 out of the terrain, places one block at the bottom of each carved column, adds a
 * particle and removes itself. Damage comes before carving, so entities are hit while the blocks
 * around them are still in place.
 */
package com.leon.scorched_earth.entity.custom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;

public class LavaFireball extends Fireball {
    public LavaFireball(EntityType<? extends Fireball> entityType, Level level) {
        super(entityType, level);
    }

    public LavaFireball(EntityType<? extends Fireball> entityType, double x, double y, double z,
                        double vx, double vy, double vz, Level level) {
        super(entityType, x, y, z, vx, vy, vz, level);
    }

    public LavaFireball(EntityType<? extends Fireball> entityType, LivingEntity shooter,
                        double vx, double vy, double vz, Level level) {
        super(entityType, shooter, vx, vy, vz, level);
    }

    @Override
    protected void m_6532_(HitResult result) {
        // There is no super call, so only the steps below run on impact.
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.BLOCKS, 5.0F, 1.0F);
            applyDamageAndEffects();
            createCrater();
            this.m_9236_().m_7106_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_() + 0.5D,
                    this.m_20189_(), 0.0D, 0.0D, 0.0D);
            this.m_146870_();
        }
    }

    private void applyDamageAndEffects() {
        Level level = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        int radius = 10;
        // The box query is coarse; the distance test below trims it to a sphere.
        AABB area = new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
        List<LivingEntity> entities = level.m_45976_(LivingEntity.class, area);

        Entity owner = this.m_19749_();
        // One source, built from this projectile and its owner (which may be null), serves every
        // target.
        DamageSource damageSource = level.m_269111_().m_269036_(this, owner);

        for (LivingEntity target : entities) {
            double dx = target.m_20185_() - x;
            double dy = target.m_20186_() - y;
            double dz = target.m_20189_() - z;
            // Squared distance is compared with 100: an offset of (8, 6, 0) gives 100 and is kept,
            // while (8, 6, 1) gives 101 and is skipped.
            if (dx * dx + dy * dy + dz * dz > radius * radius) continue;

            // A tenth of the target's m_21233_ value, so 20 gives 2.
            float damage = target.m_21233_() * 0.1F;
            target.m_6469_(damageSource, damage);

            // Durations in ticks are 60, 600, 6000 and 900, that is 3 s, 30 s, 5 min and 45 s, all
            // at amplifier 0.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 600, 0));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 6000, 0));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 900, 0));
            target.m_7311_(Integer.MAX_VALUE);
        }
    }

    private void createCrater() {
        Level level = this.m_9236_();
        BlockPos center = BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        int radius = 10;
        int radiusSq = radius * radius;

        // Track lowest cleared block per (x, z) column
        Map<BlockPos, Integer> lowestYMap = new HashMap<>();

        // Visits 21 × 21 × 21 = 9261 positions; the test below keeps those whose integer offset
        // from the centre is at most 10 away.
        for (int x = center.m_123341_() - radius; x <= center.m_123341_() + radius; x++) {
            for (int y = center.m_123342_() - radius; y <= center.m_123342_() + radius; y++) {
                for (int z = center.m_123343_() - radius; z <= center.m_123343_() + radius; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    double dx = x - center.m_123341_();
                    double dy = y - center.m_123342_();
                    double dz = z - center.m_123343_();

                    if (dx * dx + dy * dy + dz * dz <= radiusSq) {
                        BlockState state = level.m_8055_(pos);
                        // Positions where m_60795_ is true, and the f_50752_ block, are left in
                        // place; flag 3 updates neighbours and sends the change to clients.
                        if (!state.m_60795_() && !state.m_60713_(Blocks.f_50752_)) {
                            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                            // Record lowest Y for this (x, z)
                            BlockPos columnKey = new BlockPos(x, 0, z);
                            lowestYMap.merge(columnKey, y, Math::min);
                        }
                    }
                }
            }
        }

        // Place a block at the bottom of each cleared column in a second pass
        for (Map.Entry<BlockPos, Integer> entry : lowestYMap.entrySet()) {
            BlockPos columnKey = entry.getKey();
            int lowestY = entry.getValue();
            BlockPos magmaPos = new BlockPos(columnKey.m_123341_(), lowestY, columnKey.m_123343_());
            // The block is placed only where the lowest cleared position still reads m_60795_ as
            // true.
            if (level.m_8055_(magmaPos).m_60795_()) {
                level.m_7731_(magmaPos, Blocks.f_49991_.m_49966_(), 3);
            }
        }
    }

    @Override
    public ItemStack m_7846_() {
        // Returns a new stack on each call.
        return new ItemStack(Items.f_42542_);
    }
}
