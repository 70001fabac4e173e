/*
 * Drives the extinguisher through Forge item-use events. Start and stop only toggle a looping
 * sound on the side where f_46443_ is true. Each use tick on that side spawns spray particles. On
 * the other side, a tick charges durability, clears fire blocks along random rays in a 30-degree
 * cone up to 25 blocks, and douses and pushes living entities in that cone. Durability progress
 * lives in the stack tag shared with Extinguisher, and each target's knockback cooldown lives in
 * its persistent data. The nested client class keeps one isPlaying flag, so the loop is started
 * once and stopped once.
 */
package com.leon.scorched_earth.item.custom;

import com.leon.scorched_earth.advancement.ModAdvancements;
import com.leon.scorched_earth.block.ModBlocks;
import com.leon.scorched_earth.sound.ModSounds;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "scorched_earth")
public class ExtinguisherHandler {
    /**
     * One durability point is charged for every 20 use ticks.
     */
    private static final int DURABILITY_COST_INTERVAL = 20;
    /**
     * Minimum ticks between two knockbacks on the same target, tracked with
     * TAG_LAST_KNOCKBACK_TIME.
     */
    private static final int KNOCKBACK_INTERVAL = 10;
    private static final double RANGE = 25.0;
    /**
     * Half-angle around the look vector; both cone tests compare dot products against cos(30°) ≈
     * 0.866.
     */
    private static final double CONE_ANGLE = Math.toRadians(30);
    private static final String TAG_USE_TICKS = "extinguisher_use_ticks";
    private static final String TAG_LAST_KNOCKBACK_TIME = "extinguisher_last_knockback_time";
    private static final double EXTINGUISH_MIN_DISTANCE = 1.0;
    private static final int EXTINGUISH_RAYS = 20;
    private static final double EXTINGUISH_STEP = 1.0;
    private static final double KNOCKBACK_STRENGTH = 0.1;

    @SubscribeEvent
    public static void onItemUseStart(LivingEntityUseItemEvent.Start event) {
        ItemStack stack = event.getItem();
        if (!(stack.m_41720_() instanceof Extinguisher)) return;

        LivingEntity entity = event.getEntity();
        if (entity instanceof Player player) {
            if (player.m_9236_().f_46443_) {
                ClientExtinguisherHandler.playLoopingSound(player);
            }
        }
    }

    @SubscribeEvent
    public static void onItemUseStop(LivingEntityUseItemEvent.Stop event) {
        // Unlike start, this does not check the item type; stopSound does nothing while isPlaying
        // is false.
        LivingEntity entity = event.getEntity();
        if (entity instanceof Player player) {
            if (player.m_9236_().f_46443_) {
                ClientExtinguisherHandler.stopSound();
            }
        }
    }

    @SubscribeEvent
    public static void onItemUseTick(LivingEntityUseItemEvent.Tick event) {
        ItemStack stack = event.getItem();
        if (stack.m_41619_() || !(stack.m_41720_() instanceof Extinguisher)) return;

        LivingEntity entity = event.getEntity();
        if (!(entity instanceof Player player)) return;
        Level level = entity.m_9236_();

        if (level.f_46443_) {
            spawnExtinguishParticles(player);
            return;
        }

        // handleDurability may empty the stack. The check below also catches damage at or past
        // m_41776_. In either case the use ends through m_5810_ before any extinguishing happens
        // on this tick.
        handleDurability(stack, player, level);
        if (stack.m_41619_() || stack.m_41773_() >= stack.m_41776_()) {
            if (!stack.m_41619_()) {
                stack.m_41774_(1);
            }
            player.m_5810_();
            return;
        }

        // The level's tick value serves as the clock for each target's knockback cooldown.
        long currentTick = level.m_46467_();
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20154_().m_82541_();

        // Extinguish and remove fire blocks in cone
        extinguishBlocks(player, level, eyePos, lookVec);

        // Apply knockback and extinguish entities
        AABB detectionBox = player.m_20191_().m_82400_(RANGE);
        // The box of player bounds grown by 25 is a coarse prefilter; isInCone then applies the
        // exact distance and angle test from the eye position.
        List<LivingEntity> targets = level.m_6443_(LivingEntity.class, detectionBox,
                target -> target != player && target.m_6084_() &&
                        isInCone(eyePos, lookVec, target, RANGE, CONE_ANGLE));

        // Grant advancement if any targets are affected
        if (!targets.isEmpty()) {
            ModAdvancements.grantAdvancement(player, ModAdvancements.CALM_DOWN);
        }

        for (LivingEntity target : targets) {
            CompoundTag tag = target.getPersistentData();
            long lastKnockbackTime = tag.m_128454_(TAG_LAST_KNOCKBACK_TIME);

            // Extinguish burning entities
            if (target.m_20094_() > 0) {
                target.m_7311_(0);
            }

            // Apply knockback
            if (currentTick < lastKnockbackTime || currentTick - lastKnockbackTime >= KNOCKBACK_INTERVAL) {
                // Only the x and z parts of the normalized player-to-target direction are used,
                // scaled by 0.1; the vertical part is a fixed 0.3.
                Vec3 knockback = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                target.m_5997_(knockback.f_82479_ * KNOCKBACK_STRENGTH, 0.3, knockback.f_82481_ * KNOCKBACK_STRENGTH);
                target.f_19864_ = true;
                tag.m_128356_(TAG_LAST_KNOCKBACK_TIME, currentTick);
            }
        }
    }

    /**
     * Adds one to the stored count, and at 20 it resets to 0 and applies one damage through
     * m_220157_. Calls 1 to 19 just store 1 to 19; the 20th charges and stores 0.
     */
    private static void handleDurability(ItemStack stack, Player player, Level level) {
        if (stack.m_41619_()) return;

        CompoundTag tag = stack.m_41784_();
        int useTicks = tag.m_128451_(TAG_USE_TICKS);
        useTicks++;

        if (useTicks >= DURABILITY_COST_INTERVAL) {
            useTicks = 0;
            // The ServerPlayer is passed when available, and null otherwise.
            if (player instanceof ServerPlayer serverPlayer) {
                stack.m_220157_(1, level.f_46441_, serverPlayer);
            } else {
                stack.m_220157_(1, level.f_46441_, null);
            }

            // If that damage emptied the stack, the count is not written back.
            if (stack.m_41619_()) return;
        }

        tag.m_128405_(TAG_USE_TICKS, useTicks);
        stack.m_41751_(tag);
    }

    /**
     * Casts 20 random rays in the cone and samples each every 1.0 block from 1 to 25. That is 25
     * samples per ray and up to 500 block lookups per tick, at new random directions each tick.
     */
    private static void extinguishBlocks(Player player, Level level, Vec3 eyePos, Vec3 lookVec) {
        for (int i = 0; i < EXTINGUISH_RAYS; i++) {
            Vec3 direction = getRandomConeVector(player.m_217043_(), lookVec, CONE_ANGLE);

            for (double distance = EXTINGUISH_MIN_DISTANCE; distance <= RANGE; distance += EXTINGUISH_STEP) {
                Vec3 point = eyePos.m_82549_(direction.m_82490_(distance));
                if (!isPointInCone(eyePos, lookVec, point, RANGE, CONE_ANGLE, EXTINGUISH_MIN_DISTANCE)) continue;

                // Math.floor before the cast keeps negative coordinates in the right block: -0.5
                // becomes -1, while a plain cast would give 0.
                BlockPos pos = new BlockPos((int) Math.floor(point.f_82479_), (int) Math.floor(point.f_82480_), (int) Math.floor(point.f_82481_));
                // Matching blocks are replaced with the default state of Blocks.f_50016_.
                if (level.m_8055_(pos).m_60734_() == Blocks.f_50083_ || level.m_8055_(pos).m_60734_() == ModBlocks.ETERNAL_FIRE.get()) {
                    level.m_46597_(pos, Blocks.f_50016_.m_49966_());
                }
            }
        }
    }

    /**
     * Accepts points between minDistance and range whose direction lies within angle of lookVec.
     * lookVec has to be normalized for the dot product to equal the angle's cosine.
     */
    private static boolean isPointInCone(Vec3 sourcePos, Vec3 lookVec, Vec3 point, double range, double angle, double minDistance) {
        Vec3 toPoint = point.m_82546_(sourcePos);
        double distance = toPoint.m_82553_();
        if (distance > range || distance < minDistance) return false;

        Vec3 toPointNormalized = toPoint.m_82541_();
        double dotProduct = lookVec.m_82526_(toPointNormalized);
        return dotProduct >= Math.cos(angle);
    }

    /**
     * Spawns 30 particles at random cone directions, each at distance 0.5 + r * 22.5 for a draw r.
     * Even indices use f_123769_ with no motion, and odd ones use f_123796_ with an upward 0.1.
     */
    private static void spawnExtinguishParticles(Player player) {
        Level level = player.m_9236_();
        if (!level.f_46443_) return;

        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20154_().m_82541_();
        int particleCount = 30;

        for (int i = 0; i < particleCount; i++) {
            Vec3 offset = getRandomConeVector(player.m_217043_(), lookVec, CONE_ANGLE);
            double distance = 0.5 + player.m_217043_().m_188500_() * RANGE * 0.9;
            Vec3 particlePos = eyePos.m_82549_(offset.m_82490_(distance));

            if (i % 2 == 0) {
                level.m_7106_(ParticleTypes.f_123769_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 0.0, 0.0, 0.0);
            } else {
                level.m_7106_(ParticleTypes.f_123796_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 0.0, 0.1, 0.0);
            }
        }
    }

    /**
     * Builds two axes u and v perpendicular to center. It draws a full-circle azimuth and a tilt
     * between 0 and maxAngle, then converts them from spherical to cartesian form around center.
     */
    private static Vec3 getRandomConeVector(RandomSource random, Vec3 center, double maxAngle) {
        double horizontalAngle = random.m_188500_() * 2 * Math.PI;
        double verticalAngle = random.m_188500_() * maxAngle;

        Vec3 up = new Vec3(0, 1, 0);
        Vec3 u = center.m_82537_(up).m_82541_();

        // If the cross product with (0,1,0) is near zero, as when center points straight up or
        // down, it gives no usable axis, so (1,0,0) is used instead.
        if (u.m_82556_() < 0.1) {
            up = new Vec3(1, 0, 0);
            u = center.m_82537_(up).m_82541_();
        }

        // Crossing center with u gives the second axis, perpendicular to both.
        Vec3 v = center.m_82537_(u).m_82541_();
        double x = Math.sin(verticalAngle) * Math.cos(horizontalAngle);
        double y = Math.sin(verticalAngle) * Math.sin(horizontalAngle);
        double z = Math.cos(verticalAngle);

        // Returns x·u + y·v + z·center. A tilt of 0 returns center itself, and at maxAngle the dot
        // product with a normalized center is cos(maxAngle).
        return u.m_82490_(x).m_82549_(v.m_82490_(y)).m_82549_(center.m_82490_(z)).m_82541_();
    }

    /**
     * Measures to the target's m_20182_ position. A target closer than 0.5 counts regardless of
     * direction, because so short a vector gives no reliable direction.
     */
    private static boolean isInCone(Vec3 sourcePos, Vec3 lookVec, LivingEntity target, double range, double angle) {
        Vec3 toTarget = target.m_20182_().m_82546_(sourcePos);
        double distance = toTarget.m_82553_();
        if (distance > range) return false;
        if (distance < 0.5) return true;
        Vec3 toTargetNormalized = toTarget.m_82541_();
        double dotProduct = lookVec.m_82526_(toTargetNormalized);
        return dotProduct >= Math.cos(angle);
    }

    @OnlyIn(Dist.CLIENT)
    @Mod.EventBusSubscriber(modid = "scorched_earth", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ClientExtinguisherHandler {
        /**
         * A single flag for all players on this client; it keeps repeated start events from
         * stacking several loops.
         */
        private static boolean isPlaying = false;

        public static void playLoopingSound(Player player) {
            if (!isPlaying) {
                // The true after the random source, delay 0 and Attenuation.NONE at coordinates
                // 0,0,0 give a repeating sound at full volume regardless of distance.
                SimpleSoundInstance soundInstance = new SimpleSoundInstance(
                        ModSounds.SOUND_EXTINGUISHER.get().m_11660_(),
                        SoundSource.PLAYERS,
                        1.0F,
                        1.0F,
                        player.m_217043_(),
                        true,
                        0,
                        SoundInstance.Attenuation.NONE,
                        0.0,
                        0.0,
                        0.0,
                        true
                );
                Minecraft.m_91087_().m_91106_().m_120367_(soundInstance);
                isPlaying = true;
            }
        }

        public static void stopSound() {
            if (isPlaying) {
                // Stops by sound id and source rather than by instance, so any instance of this
                // sound in PLAYERS is stopped.
                Minecraft.m_91087_().m_91106_().m_120386_(
                        ModSounds.SOUND_EXTINGUISHER.get().m_11660_(),
                        SoundSource.PLAYERS
                );
                isPlaying = false;
            }
        }

        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // Only the END phase, and players for whom m_7578_ is true, are checked.
            if (event.phase != TickEvent.Phase.END || !event.player.m_7578_()) return;

            Player player = event.player;
            // Fallback for when no Stop event arrives: if the player is no longer using an
            // extinguisher, a loop still marked as playing is stopped here.
            if (!player.m_6117_() || !(player.m_21211_().m_41720_() instanceof Extinguisher)) {
                if (isPlaying) {
                    stopSound();
                }
            }
        }
    }
}
