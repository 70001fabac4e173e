package com.leon.scorched_earth.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class EnergyAmethystChorusFruitItem extends Item {
    /**
     * Length of the ray, in blocks, cast from the eyes along the look vector.
     */
    private static final int MAX_TELEPORT_DISTANCE = 1000;

    public EnergyAmethystChorusFruitItem(Properties properties) {
        super(properties);
    }

    /**
     * Eating takes 100 ticks whatever the stack size.
     */
    @Override
    public int m_8105_(ItemStack stack) {
        return 100; // 5 seconds (100 ticks)
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level level, LivingEntity livingEntity) {
        ItemStack result = super.m_5922_(itemstack, level, livingEntity);
        // Needs a ServerPlayer; any other eater gets neither teleport nor Nausea.
        if (!level.f_46443_ && livingEntity instanceof ServerPlayer player) {
            boolean teleported = attemptTeleport(player);
            if (!teleported) {
                // Apply Nausea for 120 seconds (2400 ticks) if teleport fails
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 2400, 0));
            }
        }
        return result;
    }

    /**
     * Returns true only if the player was actually moved. It returns false when no air-air-solid
     * column is found or the move is rejected.
     */
    private boolean attemptTeleport(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        Vec3 eyePosition = player.m_20299_(1.0F);
        Vec3 lookVector = player.m_20154_();
        // If the look vector has length 1, the target is 1000 blocks out from the eyes.
        Vec3 targetPosition = eyePosition.m_82520_(
                lookVector.f_82479_ * MAX_TELEPORT_DISTANCE,
                lookVector.f_82480_ * MAX_TELEPORT_DISTANCE,
                lookVector.f_82481_ * MAX_TELEPORT_DISTANCE
        );

        // Perform ray trace (ignores fluids)
        BlockHitResult hitResult = level.m_45547_(new ClipContext(
                eyePosition, targetPosition,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player
        ));

        // teleportPos is later floored to the block that holds it, so -3.7 becomes -4.
        Vec3 teleportPos;
        if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
            Vec3 hitLocation = hitResult.m_82450_();
            // Normalised so the step back is exactly 1 block even if the look vector is not unit
            // length.
            Vec3 direction = lookVector.m_82541_();
            teleportPos = hitLocation.m_82546_(direction.m_82490_(1.0)); // Teleport 1 block before hit
        } else {
            teleportPos = targetPosition; // No block hit, try to teleport to max distance
        }

        // Find valid teleport position
        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos(
                (int) Math.floor(teleportPos.f_82479_),
                (int) Math.floor(teleportPos.f_82480_),
                (int) Math.floor(teleportPos.f_82481_)
        );

        // Move up to find air blocks (while above the minimum build height)
        while (checkPos.m_123342_() > level.m_141937_() &&
                !level.m_8055_(checkPos).m_60795_() && // Not air
                level.m_8055_(checkPos.m_7494_()).m_60795_()) { // Space above is air
            // Rises at most one block, because after a step the current block is the one that was
            // air. Two stacked solid blocks stop it at once.
            checkPos.m_122184_(0, 1, 0);
        }

        // Move down to find solid ground (while above the minimum build height)
        while (checkPos.m_123342_() > level.m_141937_() &&
                level.m_8055_(checkPos.m_7495_()).m_60795_()) { // Space below is air
            // Drops with no step limit until the block below is not air or the minimum build
            // height is reached. A target over open air scans all the way down.
            checkPos.m_122184_(0, -1, 0);
        }

        BlockPos finalPos = checkPos.m_7949_();
        // If the scans leave the position inside blocks or over air, this fails and the caller
        // applies Nausea.
        if (level.m_8055_(finalPos).m_60795_() && // Feet space is air
                level.m_8055_(finalPos.m_7494_()).m_60795_() && // Head space is air
                !level.m_8055_(finalPos.m_7495_()).m_60795_()) { // Ground is solid
            // Preserve rotation
            float yRot = player.m_146908_();
            float xRot = player.m_146909_();

            // Teleport to the block centre; returns false if the target spot is rejected
            boolean success = player.m_20984_(
                    finalPos.m_123341_() + 0.5D,
                    finalPos.m_123342_(),
                    finalPos.m_123343_() + 0.5D,
                    true
            );

            // Rotation is restored only after a successful move; on failure nothing else is
            // changed.
            if (success) {
                player.m_146922_(yRot); // Restore yaw
                player.m_146926_(xRot); // Restore pitch
                player.m_5616_(yRot); // Set head yaw to match body
            }
            return success;
        }
        return false;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.f_46443_ && entity instanceof Player player) {
            if (isSelected || player.m_21206_() == stack) {
                RandomSource random = player.m_217043_();
                double x = player.m_20185_() + (random.m_188500_() - 0.5D) * 1.5D;
                double y = player.m_20186_() + random.m_188500_() * 2.0D;
                double z = player.m_20189_() + (random.m_188500_() - 0.5D) * 1.5D;
                ParticleOptions[] particles = {
                        ParticleTypes.f_123784_,
                        ParticleTypes.f_123784_,
                        ParticleTypes.f_123784_,
                        ParticleTypes.f_175830_,
                        ParticleTypes.f_123760_
                };
                ParticleOptions particle = particles[random.m_188503_(particles.length)];
                level.m_7106_(particle, x, y, z, 0.0D, 0.0D, 0.0D);
            }
        }
        super.m_6883_(stack, level, entity, slotId, isSelected);
    }
}
