/*
 * Gives a player an amplifier-1 effect lasting Integer.MAX_VALUE ticks, a full food bar and a
 * 2400-tick amplifier-1 effect when use of the item finishes on the side where level.f_46443_ is
 * false. On the side where it is true, each tick spawns at most one random particle near a player
 * holding the stack. Both overrides defer to super: m_5922_ before editing the player, m_6883_
 * after the particle.
 */
package com.leon.scorched_earth.item.custom;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EnergyAmethystMelonSliceItem extends Item {

    public EnergyAmethystMelonSliceItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level level, LivingEntity livingEntity) {
        // The stack from super is built before any effect is applied and is returned as is.
        ItemStack result = super.m_5922_(itemstack, level, livingEntity);
        // Non-players, and the side where f_46443_ is true, skip the effects and food refill.
        if (!level.f_46443_ && livingEntity instanceof Player player) {
            // Apply Strength II permanently (amplifier 1)
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, Integer.MAX_VALUE, 1));

            // Fill the hunger bar
            player.m_36324_().m_38707_(20, 20.0f);

            // Apply Jump Boost II for 120 seconds (2400 ticks)
            player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 2400, 1));
        }
        return result;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.f_46443_ && entity instanceof Player player) {
            // Holding the stack in a non-selected slot shows nothing unless it is the very
            // m_21206_() object.
            if (isSelected || player.m_21206_() == stack) {
                RandomSource random = player.m_217043_();
                // A draw of 0.7 gives an x offset of (0.7 - 0.5) * 1.5 = 0.3; y rises 0.7 * 2.0 =
                // 1.4 above m_20186_().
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
                // The index is drawn against particles.length, so it always stays inside the
                // five-entry array, three of which are f_123784_.
                ParticleOptions particle = particles[random.m_188503_(particles.length)];
                level.m_7106_(particle, x, y, z, 0.0D, 0.0D, 0.0D);
            }
        }
        // super still runs on each tick and on both sides.
        super.m_6883_(stack, level, entity, slotId, isSelected);
    }
}
