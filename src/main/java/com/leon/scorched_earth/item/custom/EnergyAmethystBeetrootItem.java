/*
 * Gives a player two effects lasting Integer.MAX_VALUE ticks, a full food bar and a 2400-tick
 * effect when use of the item finishes on the side where level.f_46443_ is false; on the side
 * where it is true, it shows random particles around a player holding the stack. m_5922_ applies
 * its changes only after super has produced the stack it returns, and m_6883_ always ends by
 * calling super.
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

public class EnergyAmethystBeetrootItem extends Item {

    public EnergyAmethystBeetrootItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        // This stack is kept and returned untouched; the effects below are applied only after
        // super has produced it.
        ItemStack result = super.m_5922_(stack, level, livingEntity);
        // Non-player entities, and the side where f_46443_ is true, get only super's result.
        if (!level.f_46443_ && livingEntity instanceof Player player) {
            // Grant permanent Luck X (level 10, which is amplifier 9)
            player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, Integer.MAX_VALUE, 9));

            // Grant permanent Hero of the Village I (amplifier 0)
            player.m_7292_(new MobEffectInstance(MobEffects.f_19595_, Integer.MAX_VALUE, 0));

            // Fill the hunger bar
            player.m_36324_().m_38707_(20, 20.0f);

            // Apply Slow Falling for 120 seconds (2400 ticks)
            player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 2400, 0));
        }
        return result;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.f_46443_ && entity instanceof Player player) {
            // Only the selected slot or an identity match with m_21206_() shows a particle;
            // holding the stack anywhere else in the inventory shows nothing.
            if (isSelected || player.m_21206_() == stack) {
                RandomSource random = player.m_217043_();
                // A draw of 0.2 gives an x offset of (0.2 - 0.5) * 1.5 = -0.45; a y draw of 0.2
                // lifts the particle 0.4 above m_20186_().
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
                // The index is bounded by particles.length, so adding or removing entries keeps
                // the pick in range; the three f_123784_ entries weight it toward that type.
                ParticleOptions particle = particles[random.m_188503_(particles.length)];
                level.m_7106_(particle, x, y, z, 0.0D, 0.0D, 0.0D);
            }
        }
        // Delegation to super happens on every tick and on both sides, after the optional
        // particle.
        super.m_6883_(stack, level, entity, slotId, isSelected);
    }
}
