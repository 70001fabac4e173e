/*
 * Strips each effect whose category is HARMFUL from a player when use of the item finishes on the
 * side where level.f_46443_ is false, keeping all others, and hands back either the same stack or
 * a fresh Items.f_42446_ stack. Unlike the other consumables here, m_5922_ never calls super, so
 * the return value is decided entirely by the m_7500_ check. m_6883_ adds the shared particle
 * effect on the side where f_46443_ is true.
 */
package com.leon.scorched_earth.item.custom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class EnergyAmethystMilkBucketItem extends Item {
    public EnergyAmethystMilkBucketItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level level, LivingEntity livingEntity) {
        // Effect removal happens only on the side where f_46443_ is false, but the return choice
        // below runs on both sides.
        if (!level.f_46443_ && livingEntity instanceof Player player) {
            // Remove all harmful effects
            Collection<MobEffectInstance> activeEffects = player.m_21220_();
            // Removals are gathered here first and applied in a second loop, so the first loop
            // never removes from the collection it is iterating over.
            List<MobEffect> effectsToRemove = new ArrayList<>();

            for (MobEffectInstance instance : activeEffects) {
                // Only HARMFUL effects are queued; beneficial and neutral ones stay active.
                if (instance.m_19544_().m_19483_() == MobEffectCategory.HARMFUL) {
                    effectsToRemove.add(instance.m_19544_());
                }
            }

            // With no harmful effects active, this list is empty and nothing is removed.
            for (MobEffect effect : effectsToRemove) {
                player.m_21195_(effect);
            }
        }

        // The pattern variable rebinds player, because the one from the block above is out of
        // scope here; when m_7500_() is true, the same stack goes back untouched.
        if (livingEntity instanceof Player player && player.m_7500_()) {
            return itemstack;
        } else {
            // Any other user, including a non-player, gets a new one-item Items.f_42446_ stack in
            // place of the one used.
            return new ItemStack(Items.f_42446_);
        }
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.f_46443_ && entity instanceof Player player) {
            // A particle shows only for the selected stack or for the exact m_21206_() object.
            if (isSelected || player.m_21206_() == stack) {
                RandomSource random = player.m_217043_();
                // A draw of 0.3 gives an x offset of (0.3 - 0.5) * 1.5 = -0.3; y becomes 0.6 above
                // m_20186_().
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
                // Three of the five entries are f_123784_, which weights the random pick toward
                // it.
                ParticleOptions particle = particles[random.m_188503_(particles.length)];
                level.m_7106_(particle, x, y, z, 0.0D, 0.0D, 0.0D);
            }
        }
        // super runs every tick on both sides, after the optional particle.
        super.m_6883_(stack, level, entity, slotId, isSelected);
    }
}
