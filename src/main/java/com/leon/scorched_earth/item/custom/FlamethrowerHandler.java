/*
 * Handles the flamethrower on both logical sides through item-use events. On the client, starting
 * use begins a looping sound, each use tick spawns flame and lava particles, and stopping use or a
 * later player tick ends the sound. On the server, each use tick advances a durability counter
 * kept in the stack's tag. While durability remains, it then sets fire in air blocks along random
 * rays in a 30° cone and damages, ignites and pushes back living entities in that cone. A
 * per-target cooldown is stored in each target's persistent data, and a static flag in the nested
 * client class tracks whether the loop is playing.
 */
package com.leon.scorched_earth.item.custom;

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

/**
 * Registering with the event bus lets the static handlers below receive use events from every
 * living entity; each handler filters for players itself.
 */
@Mod.EventBusSubscriber(modid = "scorched_earth")
public class FlamethrowerHandler {

    // --- 平衡性配置 ---

    // 每消耗1点耐久的间隔刻数 (20 ticks = 1秒)
    private static final int DURABILITY_COST_INTERVAL = 20;

    // 同一目标两次伤害之间的最小间隔
    // 10 ticks = 0.5秒
    private static final int DAMAGE_INTERVAL = 10;

    // 怪物燃烧时间 (ticks)
    private static final int FIRE_DURATION = 60000;

    // 喷射距离
    private static final double RANGE = 25.0;

    // 喷射锥形角度 (弧度) - 30度
    private static final double CONE_ANGLE = Math.toRadians(30);

    /**
     * This is a fraction of the target's maximum health. A target with 20 max health takes 1.0 per
     * hit, and with the 10-tick cooldown that is at most 2.0 per second from this weapon.
     */
    private static final float PERCENT_DAMAGE = 0.05F ;

    // NBT 标签 Key
    private static final String TAG_USE_TICKS = "flamethrower_use_ticks";
    /**
     * This key is stored on the target, not the attacker, so a target has one shared cooldown no
     * matter which player last burned it.
     */
    private static final String TAG_LAST_HURT_TIME = "flamethrower_last_hurt_time";

    /**
     * Applies only to block ignition. Entities are hit from zero distance outward.
     */
    private static final double IGNITE_MIN_DISTANCE = 5.0; // 点燃方块的最小距离
    private static final int IGNITE_RAYS = 20; // 锥体内随机射线数量（数量越多点火概率越大）
    /**
     * Each ray loop adds this step until the distance passes RANGE. A step of zero or less would
     * keep the distance from growing, and that loop would never end.
     */
    private static final double IGNITE_STEP = 1.0; // 方块查找步长（必须 >0）

    /**
     * Multiplies the x and z parts of the unit direction from player to target. The upward push is
     * a fixed 0.1.
     */
    private static final double KNOCKBACK_STRENGTH = 0.5;

    @SubscribeEvent
    public static void onItemUseStart(LivingEntityUseItemEvent.Start event) {
        ItemStack stack = event.getItem();
        if (!(stack.m_41720_() instanceof Flamethrower)) return;

        LivingEntity user = event.getEntity();
        if (!(user instanceof Player player)) return;

        // The sound is started only on the client side. The server gets this event too but does
        // nothing here.
        if (player.m_9236_().f_46443_) {
            // 运行在客户端，播放音效
            ClientFlamethrowerHandler.playLoopingSound(player);
        }
    }

    /**
     * Unlike the start handler, this one does not check the item. Ending use of any item calls
     * stopSound, which does nothing when no loop is flagged as playing.
     */
    @SubscribeEvent
    public static void onItemUseStop(LivingEntityUseItemEvent.Stop event) {
        LivingEntity user = event.getEntity();
        if (!(user instanceof Player player)) return;

        if (player.m_9236_().f_46443_) {
            // 运行在客户端，停止音效
            ClientFlamethrowerHandler.stopSound();
        }
    }

    @SubscribeEvent
    public static void onItemUseTick(LivingEntityUseItemEvent.Tick event) {
        ItemStack stack = event.getItem();
        if (stack.m_41619_() || !(stack.m_41720_() instanceof Flamethrower)) return;

        LivingEntity user = event.getEntity();
        if (!(user instanceof Player player)) return;

        Level level = user.m_9236_();

        // The client only draws particles and returns early. Durability, fire and damage are
        // decided on the server alone, so they are not applied twice.
        if (level.f_46443_) {
            // 运行在客户端，生成火焰
            spawnFlameParticles(player);
            return;
        }

        // === 执行主要逻辑 ===
        handleDurability(stack, player, level);
        
        // 耐久检查，如果物品被消耗了就停止
        if (!stack.m_41619_() && stack.m_41773_() < stack.m_41776_()) {
            // Game time is read once here, so every target hit on this tick records the same
            // timestamp.
            long gameTime = level.m_46467_();
            // 喷射战斗逻辑
            Vec3 eyePos = player.m_20299_(1.0F);
            // The look vector is normalised so its dot product with another unit vector equals the
            // cosine of the angle between them, which is what the cone tests compare against.
            Vec3 lookVec = player.m_20154_().m_82541_();

            igniteBlocks(player, level, eyePos, lookVec);

            // 1. 获取范围内实体 (使用AABB粗略过滤)
            AABB searchBox = player.m_20191_().m_82400_(RANGE);
            // 过滤条件: 是生物 && 活着 && 在锥形范围内 && 不是自己
            List<LivingEntity> targets = level.m_6443_(LivingEntity.class, searchBox, entity ->
                    entity != player && entity.m_6084_() && isInCone(eyePos, lookVec, entity, RANGE, CONE_ANGLE)
            );

            // 2. 应用伤害与燃烧
            for (LivingEntity target : targets) {
                // --- 伤害间隔控制 ---
                CompoundTag persistentData = target.getPersistentData();
                // A target is skipped only while the stored time is at or before now and less than
                // DAMAGE_INTERVAL ticks old. With lastHurt 100, tick 105 skips and tick 110 hits.
                // A stored time ahead of the current time fails the first test, so that target is
                // hit.
                long lastHurt = persistentData.m_128454_(TAG_LAST_HURT_TIME);

                // 检查是否可以造成伤害
                if (gameTime >= lastHurt && gameTime - lastHurt < DAMAGE_INTERVAL) {
                    continue;
                }
                // -----------------------------------

                // --- 百分比伤害计算 ---
                // 获取目标最大生命值，计算5%
                float percentDamage = target.m_21233_() * PERCENT_DAMAGE;

                // 应用百分比伤害 (生命值不低于0)
                target.m_6469_(player.damageSources().playerAttack(player), percentDamage);

                // 设置燃烧时间
                target.m_7311_(FIRE_DURATION);
                // 记录本次对该目标造成伤害的时间
                persistentData.m_128356_(TAG_LAST_HURT_TIME, gameTime);
                // ----------------------------

                // 火焰喷射器击退逻辑
                Vec3 knockbackDir = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                // 稍微给点向上的力，防止被卡住，水平推力
                target.m_5997_(knockbackDir.f_82479_ * KNOCKBACK_STRENGTH, 0.1, knockbackDir.f_82481_ * KNOCKBACK_STRENGTH);
                // 标记需要发包，确保客户端看到位移
                target.f_19864_ = true;
            }

        } else {
            // 3. 耐久耗尽处理
            if (!stack.m_41619_()) {
                // This branch runs when the durability check fails: a stack still present is
                // lowered by one before use is stopped.
                stack.m_41774_(1);
            }
            player.m_5810_(); // 停止使用
        }
    }

    /**
     * 处理耐久消耗逻辑
     */
    private static void handleDurability(ItemStack stack, Player player, Level level) {
        if (stack.m_41619_()) return;

        CompoundTag tag = stack.m_41784_();
        // The counter lives in the stack's tag and is reset only when it reaches the interval.
        // Progress from an earlier, interrupted use carries over, so short bursts still add up to
        // durability costs.
        int useTicks = tag.m_128451_(TAG_USE_TICKS);

        useTicks++;

        // 达到设定间隔，消耗耐久
        if (useTicks >= DURABILITY_COST_INTERVAL) {
            useTicks = 0; // 重置计时

            // 调用原版方法，1点耐久
            // 如果物品拥有 Unbreaking 附魔，这个方法会随机忽略耐久消耗
            if (player instanceof ServerPlayer serverPlayer) {
                stack.m_220157_(1, level.f_46441_, serverPlayer);
            } else {
                stack.m_220157_(1, level.f_46441_, null);
            }

            // 如果在消耗后物品被销毁(变为了空气)，就直接返回，不再保存 NBT
            if (stack.m_41619_()) return;
        }

        // 保存更新后的计时器
        tag.m_128405_(TAG_USE_TICKS, useTicks);
        // 重新写入 Tag
        stack.m_41751_(tag);
    }

    //燃烧方块逻辑
    private static void igniteBlocks(Player player, Level level, Vec3 eyePos, Vec3 lookVec) {
        // Twenty rays, each checked at 1.0-block steps from 5.1 up to 24.1, give at most 400 block
        // positions per server tick.
        for (int i = 0; i < IGNITE_RAYS; i++) {
            // 生成锥形内随机方向
            Vec3 randomDir = getRandomConeVector(player.m_217043_(), lookVec, CONE_ANGLE);
            // Starting at 5.1 keeps the first sample just past IGNITE_MIN_DISTANCE, so the cone
            // check below does not reject it as too close.
            double dist = 5.1;
            // 沿射线点燃所有空气方块（直到最大RANGE）
            while (dist <= RANGE) {
                Vec3 point = eyePos.m_82549_(randomDir.m_82490_(dist));
                // 必须在锥中且超过最小距离
                if (!isPointInCone(eyePos, lookVec, point, RANGE, CONE_ANGLE, IGNITE_MIN_DISTANCE)) {
                    dist += IGNITE_STEP;
                    continue;
                }
                // Flooring each coordinate maps the sample point to the block that contains it,
                // including negative coordinates.
                BlockPos bp = new BlockPos((int) Math.floor(point.f_82479_), (int) Math.floor(point.f_82480_),
                        (int) Math.floor(point.f_82481_));
                // Fire is placed only where the air check passes. Solid blocks on the ray do not
                // stop it, so later samples behind them can still be set alight.
                if (level.m_8055_(bp).m_60795_()) {
                    level.m_46597_(bp, Blocks.f_50083_.m_49966_());// 放置火焰
                }
                dist += IGNITE_STEP;
            }
        }
    }

    // 判断点是否在锥形内
    private static boolean isPointInCone(Vec3 source, Vec3 lookVec, Vec3 point, double range, double coneAngle, double innerSafeRange) {
        // Works like isInCone but with a lower distance bound. A point is accepted only when its
        // distance is between innerSafeRange and range and its angle from the look vector is at
        // most coneAngle. With a 30° cone the dot product must be at least about 0.866.
        Vec3 toPoint = point.m_82546_(source);
        double distance = toPoint.m_82553_();

        if (distance > range || distance < innerSafeRange) {
            return false;
        }

        Vec3 toPointNorm = toPoint.m_82541_();
        double dot = lookVec.m_82526_(toPointNorm);

        // 锥形判定
        return dot >= Math.cos(coneAngle);
    }

    /**
     * 客户端粒子生成
     */
    private static void spawnFlameParticles(Player player) {
        Level level = player.m_9236_();
        // This guard repeats the caller's client check, so calling the method on the server draws
        // nothing.
        if (!(level.f_46443_)) return;

        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20154_().m_82541_();

        // 生成更多粒子使效果更明显
        for (int i = 0; i < 30; i++) {
            // 获取基于视线的随机锥形向量
            Vec3 randomOffset = getRandomConeVector(player.m_217043_(), lookVec, CONE_ANGLE);

            // 随机距离，让粒子分布有层次
            double distance = 0.5 + player.m_217043_().m_188500_() * RANGE * 0.9;

            // 计算粒子出生点
            Vec3 particlePos = eyePos.m_82549_(randomOffset.m_82490_(distance));

            // 速度方向 = (视线方向 + 一点随机偏移) * 速度大小
            // 这样喷出去的方向会跟原本的锥形轮廓大致一致
            Vec3 velocity = lookVec.m_82490_(1.0).m_82549_(randomOffset.m_82490_(0.2));

            // 生成火焰粒子，直接传入速度向量
            level.m_7106_(ParticleTypes.f_123744_,
                    particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_,
                    velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);

            // 偶尔生成几个岩浆粒子增加细节
            if (i % 3 == 0) {
                // Lava particles are added on iterations 0, 3, …, 27, which is 10 of the 30. Their
                // velocity is small sideways, within ±0.05, and mostly upward, between 0.1 and
                // 0.3.
                Vec3 lavaVelocity = new Vec3(
                        (player.m_217043_().m_188500_() - 0.5) * 0.1,
                        0.1 + player.m_217043_().m_188500_() * 0.2,
                        (player.m_217043_().m_188500_() - 0.5) * 0.1);

                level.m_7106_(ParticleTypes.f_123756_,
                        particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, lavaVelocity.f_82479_, lavaVelocity.f_82480_, lavaVelocity.f_82481_);
            }
        }
    }

    /**
     * 数学工具：生成一个在以 direction 为轴，maxAngle 为最大弧度的锥形内的随机向量
     */
    private static Vec3 getRandomConeVector(RandomSource random, Vec3 direction, double maxAngle) {
        // 1. 生成随机角度
        double theta = random.m_188500_() * 2 * Math.PI; // 绕轴旋转角度
        // Phi is uniform in angle, not in solid angle, so sampled directions bunch toward the axis
        // rather than spreading evenly over the cone.
        double phi = random.m_188500_() * maxAngle;      // 偏离轴的角度

        // 2. 构建坐标系 (基于当前的视线方向)
        // 找到两个垂直于 direction 的轴
        Vec3 up = new Vec3(0, 1, 0);
        // The cross product of the direction with world up gives a unit vector at right angles to
        // the look direction. It is the first axis of a local frame whose z axis is the direction.
        Vec3 axisX = direction.m_82537_(up).m_82541_();
        // 处理視线直上直下的情况
        if (axisX.m_82556_() < 0.1) {
            // When the look is near straight up or down, the cross product with (0,1,0) is close
            // to zero. The x axis is used as the reference instead so the frame stays usable.
            up = new Vec3(1, 0, 0);
            axisX = direction.m_82537_(up).m_82541_();
        }
        // The second axis is perpendicular to both the direction and axisX, completing the frame.
        Vec3 axisY = direction.m_82537_(axisX).m_82541_();

        // 3. 计算最终方向
        // 球坐标转笛卡尔坐标
        double x = Math.sin(phi) * Math.cos(theta);
        double y = Math.sin(phi) * Math.sin(theta);
        // With phi = 0 the local vector is (0,0,1), the look direction itself. With phi = maxAngle
        // it lies on the cone's edge.
        double z = Math.cos(phi);

        // 将局部坐标系变换回世界坐标系
        // 注意：这里使用 axisX 和 axisY 组合，以 direction 为 z 轴
        return axisX.m_82490_(x).m_82549_(axisY.m_82490_(y)).m_82549_(direction.m_82490_(z)).m_82541_();
    }

    /**
     * 判定目标是否在视线锥形范围内
     */
    private static boolean isInCone(Vec3 source, Vec3 lookVec, LivingEntity target, double range, double coneAngle) {
        // 获取从玩家源到目标的向量，这里简化使用 position
        Vec3 toTarget = target.m_20182_().m_82546_(source);

        // Distance is measured from the eye to the entity's position point, not to its hitbox. A
        // tall target whose position point is outside the cone is missed even if part of its body
        // is inside.
        double distance = toTarget.m_82553_();

        // 距离判定
        if (distance > range) return false;
        // 离得太近（在脸上）也算命中
        if (distance < 0.5) return true;

        // Targets closer than 0.5 have already been accepted above without any angle test.
        Vec3 toTargetNorm = toTarget.m_82541_();

        // 计算视线向量与目标向量的点积
        // 夹角越小点积越大 (1.0表示完全重合)
        double dot = lookVec.m_82526_(toTargetNorm);

        // 角度判定
        // 如果点积大于锥角的余弦值，说明在范围内
        return dot >= Math.cos(coneAngle);
    }

    /**
     * The nested class holds client-only sound state. The outer handlers call it only after the
     * client check.
     */
    @OnlyIn(Dist.CLIENT)
    @Mod.EventBusSubscriber(modid = "scorched_earth", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ClientFlamethrowerHandler {

        /**
         * One static flag serves all players on this client. It stops a second loop from being
         * started while one is flagged as playing.
         */
        private static boolean isPlaying = false;

        public static void playLoopingSound(Player player) {
            if (!isPlaying) {
                SimpleSoundInstance sound = new SimpleSoundInstance(
                        ModSounds.SOUND_FLAMETHROWER.get().m_11660_(),
                        SoundSource.PLAYERS,
                        1.0F, 1.0F,
                        player.m_217043_(),
                        true, // 循环
                        0,
                        SoundInstance.Attenuation.NONE,// 不衰减
                        0.0, 0.0, 0.0,
                        true // 相对于玩家
                );
                // The loop is played with no attenuation and positioned relative to the listener,
                // so its volume does not change as the player moves.
                Minecraft.m_91087_().m_91106_().m_120367_(sound);
                isPlaying = true;
            }
        }

        public static void stopSound() {
            if (isPlaying) {
                // Stopping is done by sound event and source rather than by the instance, so any
                // sound of this event in the PLAYERS source is stopped.
                Minecraft.m_91087_().m_91106_().m_120386_(ModSounds.SOUND_FLAMETHROWER.get().m_11660_(), SoundSource.PLAYERS);
                isPlaying = false;
            }
        }

        // 额外的清理逻辑：如果玩家因为死亡/断开连接停止使用，确保关闭声音
        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // 本地玩家 Tick，检查状态变更
            if (event.phase == TickEvent.Phase.END && event.player.m_7578_()) {
                // Runs once per tick after the player update, only for the player the comment
                // marks as local. It catches the sound still being flagged as playing after use
                // has ended without a stop event reaching the handler above.
                Player player = event.player;
                // 如果当前没有使用喷火器，或者根本没举着
                if (!player.m_6117_() || !(player.m_21211_().m_41720_() instanceof Flamethrower)) {
                    if (isPlaying) stopSound();
                }
            }
        }
    }
}
