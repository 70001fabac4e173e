/*
 * Restores a player to full health and adds two 200-tick effects when use of the item finishes on
 * the side where level.f_46443_ is false; on the side where it is true, it spawns a random
 * particle near a player holding the stack. m_5922_ changes the player only after super has
 * produced the stack it returns, and m_6883_ always delegates to super last.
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

public class EnergyAmethystItem extends Item {

    public EnergyAmethystItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level level, LivingEntity livingEntity) {
        // The stack from super is what the method returns; the healing below does not alter it.
        ItemStack result = super.m_5922_(itemstack, level, livingEntity);
        // Unlike the sibling foods, this branch leaves the food data alone; it sets health to
        // m_21233_() as read at this moment, then adds the two effects.
        if (!level.f_46443_ && livingEntity instanceof Player player) {
            // Heal to full maximum health
            player.m_21153_(player.m_21233_());

            // Apply Nausea for 10 seconds (200 ticks)
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0));

            // Apply Blindness for 10 seconds (200 ticks)
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 0));
        }
        return result;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.f_46443_ && entity instanceof Player player) {
            // Only a selected stack, or the exact m_21206_() object, triggers the particle.
            if (isSelected || player.m_21206_() == stack) {
                RandomSource random = player.m_217043_();
                // With a draw of 0.1, the x offset is (0.1 - 0.5) * 1.5 = -0.6; y uses 0.1 * 2.0 =
                // 0.2.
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
                // f_123784_ occupies three of the five slots, so it comes up more often than the
                // other two types.
                ParticleOptions particle = particles[random.m_188503_(particles.length)];
                level.m_7106_(particle, x, y, z, 0.0D, 0.0D, 0.0D);
            }
        }
        // super runs each tick on both sides after the particle step.
        super.m_6883_(stack, level, entity, slotId, isSelected);
    }
}
