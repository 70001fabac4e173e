/*
 * A flying hostile mob that locks onto the nearest eligible player, flies toward that player when
 * far away, and shoots LavaFireball projectiles on a charge cycle. When it has no target it drifts
 * around at random. ForceTargetPlayerGoal sets the shared mob target, which the movement, shooting
 * and look goals all read. ScorchedGhastShootFireballGoal also writes the synced DATA_IS_CHARGING
 * flag. The movement goals only set a wanted position, and ScorchedGhastMoveControl turns that
 * into velocity nudges after testing the path for collisions. A large fireball sent back by a
 * player gets past invulnerability and deals 1000 damage.
 */
package com.leon.scorched_earth.entity.custom;

import com.leon.scorched_earth.entity.ModEntities;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ScorchedGhast extends FlyingMob implements Enemy {
    /**
     * Registered with a default of false in m_8097_, which must happen before isCharging or
     * setCharging touch it.
     */
    private static final EntityDataAccessor<Boolean> DATA_IS_CHARGING =
            SynchedEntityData.m_135353_(ScorchedGhast.class, EntityDataSerializers.f_135035_);

    public ScorchedGhast(EntityType<? extends ScorchedGhast> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 5;
        // Replaces the default move control, so every wanted position set by the goals below goes
        // through the collision-checked steering.
        this.f_21342_ = new ScorchedGhastMoveControl(this);
    }

    /**
     * The drifting goal at 4 and the chase goal at 5 both need MOVE. They don't compete in
     * practice, because drifting requires no target. The shooting goal claims no flags, so it runs
     * alongside the others.
     */
    protected void m_8099_() {
        this.f_21346_.m_25352_(0, new ForceTargetPlayerGoal(this));
        this.f_21345_.m_25352_(5, new MoveTowardsTargetGoal(this));
        this.f_21345_.m_25352_(7, new ScorchedGhastShootFireballGoal(this));
        this.f_21345_.m_25352_(6, new ScorchedGhastLookGoal(this));
        this.f_21345_.m_25352_(4, new RandomFloatAroundGoal(this));
    }

    public boolean isCharging() {
        return this.f_19804_.m_135370_(DATA_IS_CHARGING);
    }

    public void setCharging(boolean charging) {
        this.f_19804_.m_135381_(DATA_IS_CHARGING, charging);
    }

    protected void m_8097_() {
        super.m_8097_();
        // The parent's data is defined first, then this flag is added with a default of false.
        this.f_19804_.m_135372_(DATA_IS_CHARGING, false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22277_, 3000.0D)
                .m_22268_(Attributes.f_22279_, 0.7);
    }

    public SoundSource m_5720_() {
        return SoundSource.HOSTILE;
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_11919_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11921_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11920_;
    }

    protected float m_6121_() {
        return 5.0F;
    }

    public static boolean checkScorchedGhastSpawnRules(EntityType<ScorchedGhast> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // All three checks must pass: the difficulty is not peaceful, a 1-in-20 roll succeeds, and
        // the base m_217057_ check allows the spawn.
        return level.m_46791_() != Difficulty.PEACEFUL && random.m_188503_(20) == 0 && m_217057_(type, level, spawnType, pos, random);
    }

    public int m_5792_() {
        return 1;
    }

    // A large fireball sent back by a player
    private static boolean isReflectedFireball(DamageSource source) {
        return source.m_7640_() instanceof LargeFireball && source.m_7639_() instanceof Player;
    }

    /**
     * A reflected fireball is never treated as invulnerable; for every other source the parent
     * decides.
     */
    public boolean m_6673_(DamageSource source) {
        return !isReflectedFireball(source) && super.m_6673_(source);
    }

    /**
     * A reflected fireball always reports a hit, whatever the parent returns, and deals a flat
     * 1000 instead of the given amount. Other sources are refused when m_6673_ is true.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (isReflectedFireball(source)) {
            super.m_6469_(source, 1000.0F);
            return true;
        } else {
            return this.m_6673_(source) ? false : super.m_6469_(source, amount);
        }
    }

    public boolean m_6785_(double distanceToPlayer) {
        return false;
    }

    protected boolean m_8028_() {
        return true;
    }

    protected float m_6431_(Pose pose, EntityDimensions size) {
        // Returns the same value for every pose and size.
        return 2.6F;
    }

    /**
     * Uses TARGET only. The start check searches a box grown by 212 on each side, but each tick
     * re-searches a box grown by 3000. So once the goal is running it keeps switching to whichever
     * eligible player is nearest within the much larger area.
     */
    static class ForceTargetPlayerGoal extends Goal {
        private final ScorchedGhast ghast;
        private Player target;

        public ForceTargetPlayerGoal(ScorchedGhast ghast) {
            this.ghast = ghast;
            this.m_7021_(EnumSet.of(Flag.TARGET));
        }

        public boolean m_8036_() {
            List<Player> players = this.ghast.m_9236_().m_45976_(Player.class, this.ghast.m_20191_().m_82400_(212.0));
            Player nearest = null;
            double nearestDist = Double.MAX_VALUE;

            for(Player player : players) {
                // A player is eligible only when m_6084_ is true and both m_5833_ and m_7500_ are
                // false.
                if (player.m_6084_() && !player.m_5833_() && !player.m_7500_()) {
                    double dist = this.ghast.m_20280_(player);
                    // The strict comparison keeps the first player in list order when two are at
                    // the same distance.
                    if (dist < nearestDist) {
                        nearestDist = dist;
                        nearest = player;
                    }
                }
            }

            this.target = nearest;
            return this.target != null;
        }

        /**
         * Continues while the stored player is still eligible, even if a nearer player has
         * appeared; the tick re-picks anyway.
         */
        public boolean m_8045_() {
            return this.target != null && this.target.m_6084_() && !this.target.m_5833_() && !this.target.m_7500_();
        }

        public void m_8056_() {
            this.ghast.m_6710_(this.target);
        }

        public void m_8037_() {
            List<Player> players = this.ghast.m_9236_().m_45976_(Player.class, this.ghast.m_20191_().m_82400_(3000.0));
            Player nearest = null;
            double nearestDist = Double.MAX_VALUE;

            for(Player player : players) {
                if (player.m_6084_() && !player.m_5833_() && !player.m_7500_()) {
                    double dist = this.ghast.m_20280_(player);
                    if (dist < nearestDist) {
                        nearestDist = dist;
                        nearest = player;
                    }
                }
            }

            this.target = nearest;
            // When nobody is found, the mob target and the stored player are both set to null, so
            // the next continue check fails and m_8041_ runs.
            if (this.target != null) {
                this.ghast.m_6710_(this.target);
            } else {
                this.ghast.m_6710_(null);
            }

        }

        public void m_8041_() {
            this.ghast.m_6710_(null);
            this.target = null;
        }
    }

    /**
     * floatDuration delays re-steering. Between steering updates, the velocity from the last nudge
     * carries the ghast.
     */
    static class ScorchedGhastMoveControl extends MoveControl {
        private final ScorchedGhast ghast;
        private int floatDuration;

        public ScorchedGhastMoveControl(ScorchedGhast ghast) {
            super(ghast);
            this.ghast = ghast;
        }

        public void m_8126_() {
            if (this.f_24981_ == Operation.MOVE_TO) {
                // Checks the value before the decrement. Once it reaches 0 it becomes -1, and
                // adding 2 to 6 leaves 1 to 5, so the next steer comes 2 to 6 ticks later.
                if (this.floatDuration-- <= 0) {
                    this.floatDuration += this.ghast.m_217043_().m_188503_(5) + 2;
                    Vec3 offset = new Vec3(this.f_24975_ - this.ghast.m_20185_(), this.f_24976_ - this.ghast.m_20186_(), this.f_24977_ - this.ghast.m_20189_());
                    double length = offset.m_82553_();
                    offset = offset.m_82541_();
                    // The length is rounded up to whole steps for the path test. Only the
                    // normalized direction scaled by 0.3 is added to the current velocity.
                    if (this.canReach(offset, Mth.m_14165_(length))) {
                        this.ghast.m_20256_(this.ghast.m_20184_().m_82549_(offset.m_82490_(0.3)));
                    } else {
                        // Switching to WAIT drops the wanted position, which lets
                        // RandomFloatAroundGoal pick a new one on its next start check.
                        this.f_24981_ = Operation.WAIT;
                    }
                }

            }
        }

        /**
         * Slides the bounding box one unit along the direction, steps minus 1 times, and fails at
         * the first overlap. For example, a length of 5.2 rounds up to 6 and tests 5 positions.
         * With steps of 1 or less the loop is skipped and it returns true.
         */
        private boolean canReach(Vec3 direction, int steps) {
            AABB aabb = this.ghast.m_20191_();

            for(int i = 1; i < steps; ++i) {
                aabb = aabb.m_82383_(direction);
                if (!this.ghast.m_9236_().m_45756_(this.ghast, aabb)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Active only while the target is alive and at least 64 blocks away (a squared distance of
     * 4096). Inside that range the ghast holds position unless something else moves it.
     */
    static class MoveTowardsTargetGoal extends Goal {
        private final ScorchedGhast ghast;

        public MoveTowardsTargetGoal(ScorchedGhast ghast) {
            this.ghast = ghast;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        public boolean m_8036_() {
            LivingEntity target = this.ghast.m_5448_();
            if (target != null && target.m_6084_()) {
                return this.ghast.m_20280_(target) >= 4096.0;
            } else {
                return false;
            }
        }

        public boolean m_8045_() {
            LivingEntity target = this.ghast.m_5448_();
            if (target != null && target.m_6084_()) {
                return this.ghast.m_20280_(target) >= 4096.0;
            } else {
                return false;
            }
        }

        public void m_8056_() {
            LivingEntity target = this.ghast.m_5448_();
            if (target != null) {
                this.ghast.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0D);
            }

        }

        /**
         * The wanted position is reset every tick, so the chase follows a moving target.
         */
        public void m_8037_() {
            LivingEntity target = this.ghast.m_5448_();
            if (target != null) {
                this.ghast.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0D);
            }

        }
    }

    /**
     * With no flags and a start check that is always true, this goal runs on every tick next to
     * the movement goals.
     */
    static class ScorchedGhastShootFireballGoal extends Goal {
        private final ScorchedGhast ghast;
        /**
         * Counts up on each tick with a valid target. The sound plays at 5 and the shot fires at
         * 10, then the count drops to -40, so shots after the first come 50 ticks apart.
         */
        public int chargeTime;
        /**
         * Capped at LOST_TIMEOUT so it cannot grow without bound while no target exists.
         */
        private int lostTargetTimer;
        private static final int LOST_TIMEOUT = 40;

        public ScorchedGhastShootFireballGoal(ScorchedGhast ghast) {
            this.ghast = ghast;
        }

        public boolean m_8036_() {
            return true;
        }

        public void m_8056_() {
            this.chargeTime = 0;
            this.lostTargetTimer = 0;
        }

        public void m_8041_() {
            this.ghast.setCharging(false);
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            LivingEntity target = this.ghast.m_5448_();
            boolean hasValidTarget = false;
            // Any live target that fails m_5833_ counts, but a player must also fail m_7500_.
            if (target != null && target.m_6084_() && !target.m_5833_()) {
                if (target instanceof Player player) {
                    if (!player.m_7500_()) {
                        hasValidTarget = true;
                    }
                } else {
                    hasValidTarget = true;
                }
            }

            if (hasValidTarget) {
                this.lostTargetTimer = 0;
                Level level = this.ghast.m_9236_();
                ++this.chargeTime;
                if (this.chargeTime == 5 && !this.ghast.m_20067_()) {
                    level.m_5594_(null, this.ghast.m_20183_(), SoundEvents.f_11924_, this.ghast.m_5720_(), 32.0F, this.ghast.m_217043_().m_188501_() * 0.4F + 0.8F);
                }

                if (this.chargeTime == 10) {
                    Vec3 look = this.ghast.m_20252_(1.0F);
                    // The aim is measured from a point 4 blocks ahead along the ghast's look
                    // direction in x and z, the same point the fireball is placed at below.
                    double dx = target.m_20185_() - (this.ghast.m_20185_() + look.f_82479_ * 4.0);
                    double dy = target.m_20227_(0.5D) - (0.5D + this.ghast.m_20227_(0.5D));
                    double dz = target.m_20189_() - (this.ghast.m_20189_() + look.f_82481_ * 4.0);
                    if (!this.ghast.m_20067_()) {
                        level.m_5594_(null, this.ghast.m_20183_(), SoundEvents.f_11923_, this.ghast.m_5720_(), 32.0F, this.ghast.m_217043_().m_188501_() * 0.4F + 0.8F);
                    }

                    LavaFireball fireball = new LavaFireball(ModEntities.LAVA_FIREBALL.get(), this.ghast, dx, dy, dz, level);
                    // Placed 4 blocks out along the look direction and 0.5 above the ghast's
                    // 0.5-height point. This matches the origin used for dx, dy and dz.
                    fireball.m_6034_(this.ghast.m_20185_() + look.f_82479_ * 4.0, this.ghast.m_20227_(0.5D) + 0.5D, this.ghast.m_20189_() + look.f_82481_ * 4.0);
                    level.m_7967_(fireball);
                    this.chargeTime = -40;
                }

                // True only for charge values 6 to 9; on the firing tick the count is already -40,
                // so the flag drops back to false.
                this.ghast.setCharging(this.chargeTime > 5);
            } else {
                // The count is held in place for the first 39 ticks without a target. On the 40th
                // tick it resets to 0, so a new target always starts a full charge.
                if (this.lostTargetTimer < LOST_TIMEOUT) {
                    ++this.lostTargetTimer;
                }

                if (this.lostTargetTimer >= LOST_TIMEOUT) {
                    this.chargeTime = 0;
                    this.ghast.setCharging(false);
                }
            }

        }
    }

    /**
     * Sets yaw only, never pitch. -atan2(dx, dz) × 57.295776 turns the heading into degrees.
     */
    static class ScorchedGhastLookGoal extends Goal {
        private final ScorchedGhast ghast;

        public ScorchedGhastLookGoal(ScorchedGhast ghast) {
            this.ghast = ghast;
            this.m_7021_(EnumSet.of(Flag.LOOK));
        }

        public boolean m_8036_() {
            return true;
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            if (this.ghast.m_5448_() == null) {
                Vec3 velocity = this.ghast.m_20184_();
                // A squared speed above 0.01 means a speed above 0.1. Slower drifting leaves the
                // yaw unchanged, which avoids jitter from tiny velocities.
                if (velocity.m_82556_() > 0.01) {
                    this.ghast.m_146922_(-((float)Mth.m_14136_(velocity.f_82479_, velocity.f_82481_)) * 57.295776F);
                    // The new yaw from m_146908_ is copied into f_20883_ so both fields agree.
                    this.ghast.f_20883_ = this.ghast.m_146908_();
                }
            } else {
                LivingEntity target = this.ghast.m_5448_();
                double dx = target.m_20185_() - this.ghast.m_20185_();
                double dz = target.m_20189_() - this.ghast.m_20189_();
                this.ghast.m_146922_(-((float)Mth.m_14136_(dx, dz)) * 57.295776F);
                this.ghast.f_20883_ = this.ghast.m_146908_();
            }

        }
    }

    /**
     * Starts only when there is no target and the move control holds no wanted position (m_24995_
     * false). It continues while there is still no target and a wanted position remains.
     */
    static class RandomFloatAroundGoal extends Goal {
        private final ScorchedGhast ghast;

        public RandomFloatAroundGoal(ScorchedGhast ghast) {
            this.ghast = ghast;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        public boolean m_8036_() {
            return this.ghast.m_5448_() == null && !this.ghast.m_21566_().m_24995_();
        }

        public boolean m_8045_() {
            return this.ghast.m_5448_() == null && this.ghast.m_21566_().m_24995_();
        }

        public void m_8056_() {
            this.setRandomPosition();
        }

        public void m_8037_() {
            // Picks a new point when the wanted position was dropped, when it is within 1 block,
            // or when it is more than 60 blocks away (squared 1 and 3600).
            if (!this.ghast.m_21566_().m_24995_() || this.ghast.m_20275_(this.ghast.m_21566_().m_25000_(), this.ghast.m_21566_().m_25001_(), this.ghast.m_21566_().m_25002_()) < 1.0D || this.ghast.m_20275_(this.ghast.m_21566_().m_25000_(), this.ghast.m_21566_().m_25001_(), this.ghast.m_21566_().m_25002_()) > 3600.0D) {
                this.setRandomPosition();
            }

        }

        /**
         * Random offsets lie within ±16 blocks on x and z and ±8 on y, around the current
         * position.
         */
        private void setRandomPosition() {
            RandomSource random = this.ghast.m_217043_();
            double x = this.ghast.m_20185_() + (random.m_188500_() - 0.5) * 32.0;
            double y = this.ghast.m_20186_() + (random.m_188500_() - 0.5) * 16.0;
            double z = this.ghast.m_20189_() + (random.m_188500_() - 0.5) * 32.0;
            this.ghast.m_21566_().m_6849_(x, y, z, 1.0D);
        }
    }
}
