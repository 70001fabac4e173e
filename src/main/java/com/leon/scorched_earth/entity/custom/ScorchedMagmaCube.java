/*
 * Defines a MagmaCube variant whose size drives most of its behaviour. m_6518_ forces size 50 on
 * spawn, and the m_7839_ override recomputes two attributes from the size. m_6972_ scales the
 * collision box with m_33632_, and m_6135_ adds a size-based vertical boost. spawnChildren creates
 * four cubes of the same entity type, each one size smaller, and each runs through m_7839_ with
 * its health reset. Several hooks test for size exactly 50, so only a top-size cube returns 3000
 * from m_213860_ and runs the parent m_7625_.
 */
package com.leon.scorched_earth.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;

public class ScorchedMagmaCube extends MagmaCube
{
    public ScorchedMagmaCube(EntityType<? extends MagmaCube> entityType, Level level)
    {
        super(entityType, level);
    }

    /**
     * Starts from the Monster builder and sets one attribute to 0.35. The other attributes depend
     * on size and are set later by m_7839_.
     */
    public static AttributeSupplier.Builder m_33000_()
    {
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.35f);
    }

    /**
     * Only difficulty is checked: spawning is allowed whenever the level is not PEACEFUL, and
     * type, spawnType, pos and random are ignored.
     */
    public static boolean checkSpawnRules(EntityType<ScorchedMagmaCube> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random)
    {
        return level.m_46791_() != Difficulty.PEACEFUL;
    }

    public boolean m_6914_(LevelReader level)
    {
        return level.m_45784_(this) && !level.m_46855_(m_20191_());
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag dataTag)
    {
        // The parent call runs first, so any size it sets is replaced by the forced size on the
        // next line.
        spawnData = super.m_6518_(level, difficulty, reason, spawnData, dataTag);
        m_7839_(50, true); // Always spawn at size 50
        m_21530_();
        return spawnData;
    }

    @Override
    public EntityDimensions m_6972_(Pose pose)
    {
        // The side is a 0.52 base plus 0.52 per size step, used for both width and height. Size 50
        // gives 0.52 + 26 = 26.52, and size 0 gives 0.52.
        float side = 0.52F + m_33632_() * 0.52F;
        return EntityDimensions.m_20395_(side, side);
    }

    @Override
    public void m_7839_(int pSize, boolean pResetHealth)
    {
        super.m_7839_(pSize, pResetHealth);
        // This is set after super, so any value the parent call gave this attribute is replaced by
        // 1.0 at every size.
        m_21051_(Attributes.f_22278_).m_22100_(1.0);

        // Health is size * 5 + 1, and size 0 is special-cased to 1, which the formula also gives.
        // Size 50 yields 251 and size 49 yields 246.
        float health = (pSize == 0 ? 1.0f : pSize * 5 + 1.0f);
        m_21051_(Attributes.f_22276_).m_22100_(health);

        // Without pResetHealth only the attribute changes, and m_21153_ is not called.
        if(pResetHealth)
            m_21153_(health);
    }

    /**
     * Does nothing at size 0 or when m_21224_ is true. Otherwise it creates four children of size
     * - 1 from this cube's own type, so they can split again. Size 49 children start at 246 health
     * through m_7839_. Nothing here removes the parent.
     */
    protected void spawnChildren()
    {
        int size = this.m_33632_();
        if (size > 0 && !this.m_21224_())
        {
            int childSize = size - 1;

            for(int corner = 0; corner < 4; ++corner)
            {
                // corner % 2 and corner / 2 pick the four corners of a square; the offset is
                // ±0.125 * size, so at size 50 each child sits 6.25 blocks out on both horizontal
                // axes.
                float offsetX = (corner % 2 - 0.5F) * size * 0.25F;
                float offsetZ = (corner / 2 - 0.5F) * size * 0.25F;
                // m_20615_ can return null, and in that case that corner is skipped without
                // affecting the others.
                ScorchedMagmaCube littleMagmaCube = (ScorchedMagmaCube)this.m_6095_().m_20615_(this.m_9236_());
                if (littleMagmaCube != null)
                {
                    littleMagmaCube.m_7839_(childSize, true);
                    littleMagmaCube.m_21530_();
                    // Children appear half a block above the parent, with a random value times 360
                    // as the first rotation argument and 0 as the second.
                    littleMagmaCube.m_7678_(this.m_20185_() + offsetX, this.m_20186_() + 0.5D, this.m_20189_() + offsetZ, this.f_19796_.m_188501_() * 360.0F, 0.0F);
                    this.m_9236_().m_7967_(littleMagmaCube);
                }
            }
        }
    }

    @Override
    protected void m_8099_()
    {
        super.m_8099_();

        // Added at priority 1 on top of the parent's goals. A player qualifies only within 4
        // blocks vertically of this cube, and the anonymous subclass makes m_7623_ return 500.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<Player>(this, Player.class, 10, true, false, (player) ->
        {
            return Math.abs(player.m_20186_() - m_20186_()) <= 4;
        })
        {
            protected double m_7623_()
            {
                return 500.0;
            }
        });
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Fire is applied only when the parent attack succeeds against a LivingEntity, and the
        // parent's result is returned unchanged.
        boolean success = super.m_7327_(target);
        if (success && target instanceof LivingEntity livingTarget)
        {
            livingTarget.m_20254_(300);
        }
        return success;
    }

    @Override
    public boolean m_142535_(float pFallDistance, float pDamageMultiplier, DamageSource pSource)
    {
        // Returns false without calling super, so the parent's handling never runs, whatever the
        // fall distance.
        return false;
    }

    @Override
    protected int m_7549_()
    {
        // Three times the parent's value.
        return super.m_7549_() * 3;
    }

    @Override
    protected ParticleOptions m_6300_()
    {
        return ParticleTypes.f_123744_;
    }

    @Override
    public boolean m_6060_()
    {
        return false;
    }

    @Override
    protected void m_6135_()
    {
        Vec3 vec3 = this.m_20184_();
        // Keeps the horizontal velocity and adds 0.05 per size step to the vertical value from
        // m_6118_; at size 50 the boost is 2.5. Because super is not called, the method sets
        // f_19812_ and fires the Forge living-jump hook itself.
        float sizeBoost = this.m_33632_() * 0.05f;
        this.m_20334_(vec3.f_82479_, this.m_6118_() + sizeBoost, vec3.f_82481_);
        this.f_19812_ = true;
        ForgeHooks.onLivingJump(this);
    }

    @Override
    protected float m_7566_()
    {
        // Adds 2.0 to the parent's value.
        return super.m_7566_() + 2.0f;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource)
    {
        return this.m_33633_() ? SoundEvents.f_12110_ : SoundEvents.f_12109_;
    }

    @Override
    protected SoundEvent m_5592_()
    {
        return this.m_33633_() ? SoundEvents.f_12101_ : SoundEvents.f_12108_;
    }

    @Override
    protected SoundEvent m_7905_()
    {
        return this.m_33633_() ? SoundEvents.f_12061_ : SoundEvents.f_12112_;
    }

    @Override
    protected SoundEvent m_7903_()
    {
        return SoundEvents.f_12111_;
    }

    @Override
    protected void m_7625_(DamageSource pSource, boolean pAttackedRecently)
    {
        // Only a size-50 cube runs the parent m_7625_; every smaller cube, including split
        // children, skips it.
        if (this.m_33632_() == 50)
        {
            super.m_7625_(pSource, pAttackedRecently);
        }
    }

    @Override
    public int m_213860_()
    {
        // Size 50 yields 3000, and every other size yields 0.
        if (this.m_33632_() == 50)
        {
            return 3000;
        }
        return 0;
    }
}
