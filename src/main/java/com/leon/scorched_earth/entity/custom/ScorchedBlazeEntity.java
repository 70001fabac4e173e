/*
 * A blaze variant with its own attack goal, which deals melee hits up close and fires wide bursts
 * of small fireballs at range. It ignores harm from either scorched mob type and from five
 * fire-related damage types, and it takes no fall damage. m_8099_ registers
 * ScorchedBlazeAttackGoal with the movement and look goals. It also registers a retaliation goal
 * that skips scorched attackers. On every call to m_8119_ where the level's m_5776_ check is true,
 * setupAnimationStates restarts idleAnimationState once every 161 calls.
 */
package com.leon.scorched_earth.entity.custom;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;

public class ScorchedBlazeEntity extends Blaze {
    public ScorchedBlazeEntity(EntityType<? extends Blaze> entityType, Level level) {
        super(entityType, level);
    }
    /**
     * Restarted by setupAnimationStates each time idleAnimationTimeout runs out, with the entity's
     * f_19797_ counter passed to the start call.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Starts at 0, so the first call to setupAnimationStates starts the animation at once.
     */
    private int idleAnimationTimeout = 0;
    /**
     * Builds on the Monster.m_33035_ base set. The 4000 given to f_22277_ is what
     * getFollowDistance reads, so it sets how far away the ranged bursts can reach.
     */
    public static AttributeSupplier.Builder m_32238_() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22279_, 0.6F)
                .m_22268_(Attributes.f_22277_, 4000.0D)
                .m_22268_(Attributes.f_22276_, 185.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    /**
     * Lower priority numbers win in the goal selector, so the attack goal at 4 outranks the
     * movement goals and both look goals at 8.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(4, new ScorchedBlazeAttackGoal(this));
        this.f_21345_.m_25352_(5, new MoveTowardsRestrictionGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0.0F));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Retaliate against attackers, but never against other scorched mobs
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this) {
            @Override
            public boolean m_8036_() {
                // No attacker recorded means there is nothing to retaliate against, so the goal is
                // not started.
                LivingEntity attacker = this.f_26135_.m_21188_();
                if (attacker == null) {
                    return false;
                }
                if (attacker instanceof ScorchedBlazeEntity) {
                    return false;
                }
                if (attacker instanceof ScorchedGhast) {
                    return false;
                }
                return super.m_8036_();
            }
        }).m_26044_());
        // Player targeting sits at priority 2, below retaliation at 1.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * attackTime is a cooldown in ticks that is lowered on every tick. attackStep counts through
     * the burst cycle. lastSeen counts consecutive ticks without line of sight.
     */
    static class ScorchedBlazeAttackGoal extends Goal {
        private final ScorchedBlazeEntity blaze;
        private int attackStep;
        private int attackTime;
        private int lastSeen;

        public ScorchedBlazeAttackGoal(ScorchedBlazeEntity blaze) {
            this.blaze = blaze;
            // Claiming MOVE and LOOK keeps other goals that need either flag from running while
            // this one does.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        public boolean m_8036_() {
            LivingEntity target = this.blaze.m_5448_();
            // Starts only for a live target that the blaze's m_6779_ check accepts.
            return target != null && target.m_6084_() && this.blaze.m_6779_(target);
        }

        public void m_8056_() {
            this.attackStep = 0;
        }

        public void m_8041_() {
            this.attackStep = 0;
            this.lastSeen = 0;
        }

        /**
         * Returning true ticks this goal on every tick, so attackTime and lastSeen count real
         * ticks.
         */
        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            // Lowered before the null check, so the cooldown keeps running even on ticks with no
            // target.
            --this.attackTime;
            LivingEntity target = this.blaze.m_5448_();
            if (target == null) {
                return;
            }
            boolean hasLineOfSight = this.blaze.m_21574_().m_148306_(target);
            if (hasLineOfSight) {
                this.lastSeen = 0;
            } else {
                ++this.lastSeen;
            }
            double distanceSq = this.blaze.m_20280_(target);
            // A squared distance under 4 means the target is within 2 blocks, which is melee
            // range. Without sight the whole tick is skipped.
            if (distanceSq < 4.0D) {
                if (!hasLineOfSight) {
                    return;
                }
                // At most one hit per 20 ticks.
                if (this.attackTime <= 0) {
                    this.attackTime = 20;
                    this.blaze.m_7327_(target);
                }
                this.blaze.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0D);
            } else if (distanceSq < this.getFollowDistance() * this.getFollowDistance() && hasLineOfSight) {
                double dx = target.m_20185_() - this.blaze.m_20185_();
                double dy = target.m_20227_(0.5D) - this.blaze.m_20227_(0.5D);
                double dz = target.m_20189_() - this.blaze.m_20189_();
                // Cycle trace: step 1 sets a 15-tick wind-up and fires nothing. Steps 2, 3 and 4
                // each fire a burst one tick apart. Step 5 sets a 15-tick cooldown and resets the
                // step to 0 before the check below, so it fires nothing. That gives three bursts
                // per cycle.
                if (this.attackTime <= 0) {
                    ++this.attackStep;
                    if (this.attackStep == 1) {
                        this.attackTime = 15;
                    } else if (this.attackStep <= 4) {
                        this.attackTime = 1;
                    } else {
                        this.attackTime = 15;
                        this.attackStep = 0;
                    }
                    if (this.attackStep > 1) {
                        // The square root is taken twice, giving the fourth root of distanceSq,
                        // times 1.5. For example, distanceSq 256 (16 blocks) gives 4 × 1.5 = 6, so
                        // each axis spreads by 2.297 × 6 ≈ 13.8.
                        double spreadFactor = Math.sqrt(Math.sqrt(distanceSq)) * 1.5D;
                        if (!this.blaze.m_20067_()) {
                            this.blaze.m_9236_().m_5898_(null, 1018, this.blaze.m_20183_(), 0);
                        }
                        // Fire a spread burst of small fireballs towards the target
                        for(int i = 0; i < 100; ++i) {
                            // Each axis is drawn independently around the offset to the target, so
                            // a burst of 100 fireballs fans out wider the farther away the target
                            // is.
                            double randomX = this.blaze.m_217043_().m_216328_(dx, 2.297 * spreadFactor);
                            double randomY = this.blaze.m_217043_().m_216328_(dy, 2.297 * spreadFactor);
                            double randomZ = this.blaze.m_217043_().m_216328_(dz, 2.297 * spreadFactor);
                            SmallFireball fireball = new SmallFireball(this.blaze.m_9236_(), this.blaze, randomX, randomY, randomZ);
                            // Keeps the spawned x and z but lifts the fireball to 0.5 above the
                            // blaze's 0.5-height point.
                            fireball.m_6034_(fireball.m_20185_(), this.blaze.m_20227_(0.5D) + 0.5D, fireball.m_20189_());
                            this.blaze.m_9236_().m_7967_(fireball);
                        }
                    }
                }
                this.blaze.m_21563_().m_24960_(target, 10.0F, 10.0F);
            } else if (this.lastSeen < 5) {
                this.blaze.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0D);
            }
            super.m_8037_();
        }

        /**
         * Read fresh on each use and squared by the caller, so it compares against distanceSq.
         */
        private double getFollowDistance() {
            return this.blaze.m_21133_(Attributes.f_22277_);
        }
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) {
            this.setupAnimationStates();
        }
    }

    /**
     * Returns false for every fall, so no fall damage is applied.
     */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    public boolean m_6785_(double distance) {
        return false;
    }

    /**
     * Returning false refuses the damage. Anything caused by either scorched type is refused
     * first, before the damage type is looked at.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_7639_() instanceof ScorchedBlazeEntity) {
            return false;
        } else if (source.m_7639_() instanceof ScorchedGhast) {
            return false;
        }
        // Fire-based damage is ignored
        String damageType = source.m_19385_();
        if (!damageType.equals("inFire") && !damageType.equals("onFire") && !damageType.equals("lava") &&
                !damageType.equals("hotFloor") && !damageType.equals("fireball")) {
            return super.m_6469_(source, amount);
        }
        return false;
    }

    @Override
    public void m_20254_(int seconds) {
    }


    /**
     * Trace: at 0 the timeout is set to 160 and the animation starts. The next 160 calls count it
     * down to 0, and the call after that restarts it, so there is one restart per 161 calls.
     */
    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = 160;
            this.idleAnimationState.m_216977_(this.f_19797_);
        } else {
            --this.idleAnimationTimeout;
        }
    }
}
