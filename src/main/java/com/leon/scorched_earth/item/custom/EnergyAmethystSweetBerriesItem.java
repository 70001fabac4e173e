/*
 * Adds a consumable-style item with two overrides that each call the parent first or last. The
 * m_5922_ override keeps the parent's result and adds effects and food only where level.f_46443_
 * is false. The m_6883_ override runs only where f_46443_ is true. While the stack is selected or
 * equals m_21206_(), it spawns one random particle near the holding player per call.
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

public class EnergyAmethystSweetBerriesItem extends Item {

    public EnergyAmethystSweetBerriesItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        // The parent's result is taken first and returned unchanged, so the effects below add to
        // the base outcome instead of replacing it.
        ItemStack result = super.m_5922_(itemStack, level, livingEntity);

        if (!level.f_46443_ && livingEntity instanceof Player player) {
            // Integer.MAX_VALUE as the duration makes this effect practically endless; amplifier 1
            // means the second level.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, Integer.MAX_VALUE, 1));

            // Restore food and saturation
            player.m_36324_().m_38707_(20, 20.0F);

            // 2400 ticks at amplifier 0, which at the standard 20 ticks per second is two minutes.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 2400, 0));
        }

        return result;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Non-player holders, and the side where f_46443_ is false, get only the parent behavior.
        if (!level.f_46443_ || !(entity instanceof Player player)) {
            super.m_6883_(stack, level, entity, slot, selected);
            return;
        }

        if (selected || player.m_21206_() == stack) {
            RandomSource random = player.m_217043_();
            // Each random draw r from m_188500_ is shifted by -0.5 and scaled by 1.5 for x and z,
            // so r = 0.9 gives an offset of 0.6; y uses r * 2.0 with no shift.
            double x = player.m_20185_() + (random.m_188500_() - 0.5) * 1.5;
            double y = player.m_20186_() + random.m_188500_() * 2.0;
            double z = player.m_20189_() + (random.m_188500_() - 0.5) * 1.5;
            // f_123784_ fills three of the five slots, so it is chosen with probability 3/5 and
            // each of the other two with 1/5.
            ParticleOptions[] particleTypes = {
                    ParticleTypes.f_123784_,
                    ParticleTypes.f_123784_,
                    ParticleTypes.f_123784_,
                    ParticleTypes.f_175830_,
                    ParticleTypes.f_123760_
            };
            ParticleOptions particleType = particleTypes[random.m_188503_(particleTypes.length)];
            level.m_7106_(particleType, x, y, z, 0.0, 0.0, 0.0);
        }
        super.m_6883_(stack, level, entity, slot, selected);
    }
}
