/*
 * Spawns a primed-TNT entity with an 800-tick fuse. When the fuse ends, m_32103_ plays five
 * layered sounds and fires a CustomExplosion of explosionPower, then placeEternalFire fills open
 * positions within a radius-100 sphere with eternal fire. The second constructor positions the
 * entity, stores its owner, and gives it a small drift in a random horizontal direction plus an
 * upward push. On the server it also grants RUN_FAST_RUN_FASTER to a Player owner. m_19749_
 * returns the owner from this class's own field, so the advancements depend on that field being
 * set through the constructor or setOwner.
 */
package com.leon.scorched_earth.entity.custom;

import com.leon.scorched_earth.CustomExplosion;
import com.leon.scorched_earth.advancement.ModAdvancements;
import com.leon.scorched_earth.block.ModBlocks;
import com.leon.scorched_earth.entity.ModEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class SplashWPHighExplosiveEntity extends PrimedTnt
{
    /**
     * Defaults to 64; setExplosionPower can change it any time before m_32103_ reads it.
     */
    private float explosionPower = 64.0f;

    @Nullable
    private LivingEntity owner;

    public SplashWPHighExplosiveEntity(EntityType<? extends PrimedTnt> entityType, Level level)
    {
        super(entityType, level);
    }

    public SplashWPHighExplosiveEntity(Level level, double x, double y, double z, @Nullable LivingEntity owner)
    {
        this(ModEntities.SPLASH_WP_HIGH_EXPLOSIVE_ENTITY.get(), level);
        this.m_6034_(x, y, z);
        this.owner = owner;
        this.m_32085_(800); // fuse 40 sec

        // A random angle in [0, 2π) sets a horizontal push of length 0.02 in that direction, plus
        // 0.2 upward. For example, angle 0 gives (0, 0.2, -0.02).
        double angle = level.f_46441_.m_188500_() * (Math.PI * 2); // spread
        this.m_20334_(-Math.sin(angle) * 0.02D, 0.2d, -Math.cos(angle) * 0.02D);

        // Grant RUN_FAST_RUN_FASTER advancement
        if (!level.f_46443_ && owner instanceof Player player)
        {
            ModAdvancements.grantAdvancement(player, ModAdvancements.RUN_FAST_RUN_FASTER);
        }
    }

    @Override
    protected void m_32103_()
    {
        // The advancement, sounds and explosion run only when f_46443_ is false. placeEternalFire
        // is called after this block regardless of that flag.
        if (!this.m_9236_().f_46443_)
        {
            // Give DESOLATE_LAND advancement
            Entity owner = this.m_19749_();
            if (owner instanceof Player player)
            {
                ModAdvancements.grantAdvancement(player, ModAdvancements.DESOLATE_LAND);
            }

            // The same sound plays five times at volume 500, with pitches 0.1, 0.1, 0.2, 0.3 and
            // 0.4, all at the entity's position.
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.BLOCKS, 500.0f, 0.1F);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.BLOCKS, 500.0f, 0.1F);

            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.BLOCKS, 500.0f, 0.2F);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.BLOCKS, 500.0f, 0.3F);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.BLOCKS, 500.0f, 0.4F);

            // The explosion is centred at m_20227_(0.0625), uses explosionPower, passes false for
            // its flag, and destroys blocks.
            CustomExplosion explosion = new CustomExplosion(this.m_9236_(), this,
                    this.m_20185_(), this.m_20227_(0.0625D), this.m_20189_(),
                    explosionPower, false, Explosion.BlockInteraction.DESTROY);
            explosion.explode();
            explosion.finalizeExplosion(true);
        }

        placeEternalFire();
    }

    /**
     * Scans every offset in a 201-block cube around the centre, which is 8,120,601 positions per
     * call. It keeps only those inside the sphere, and sets eternal fire with flag 3 where the
     * position passes m_60795_ and the block below supports it.
     */
    private void placeEternalFire()
    {
        BlockPos center = BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        int radiusCeil = 100;

        for(int x = -radiusCeil; x <= radiusCeil; x++)
        {
            for(int y = -radiusCeil; y <= radiusCeil; y++)
            {
                for(int z = -radiusCeil; z <= radiusCeil; z++)
                {
                    BlockPos pos = center.m_7918_(x, y, z);

                    // Squared distances are compared, so no square root is needed. Offset
                    // (100,0,0) gives 10000 and is kept, while (71,71,0) gives 10082 and is
                    // skipped.
                    if(center.m_123331_(pos) > radiusCeil * radiusCeil) continue;

                    BlockState state = this.m_9236_().m_8055_(pos);
                    if(!state.m_60795_()) continue;

                    BlockPos below = pos.m_7495_();
                    BlockState belowState = this.m_9236_().m_8055_(below);
                    // The block below must pass m_60804_ or report itself flammable on its UP
                    // face, so fire sits only on top of such blocks.
                    if(belowState.m_60804_(this.m_9236_(), below) || belowState.isFlammable(this.m_9236_(), below, Direction.UP))
                    {
                        this.m_9236_().m_7731_(pos, ModBlocks.ETERNAL_FIRE.get().m_49966_(), 3);
                    }
                }
            }
        }
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        if(this.m_9236_().f_46443_)
        {
            // These two particles are emitted only when f_46443_ is true, once per tick, half a
            // block above the entity and with zero velocity.
            this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 0.0D, 0.0D, 0.0D);
            this.m_9236_().m_7106_(ParticleTypes.f_123756_, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 0.0D, 0.0D, 0.0D);
        }
    }

    @Nullable
    public LivingEntity m_19749_()
    {
        // Returns this class's field, not any owner kept by the parent class.
        return this.owner;
    }

    public void setOwner(@Nullable LivingEntity livingEntity)
    {
        this.owner = livingEntity;
    }

    public void setExplosionPower(float power)
    {
        // Only explosions that happen after this call use the new value.
        this.explosionPower = power;
    }
}
