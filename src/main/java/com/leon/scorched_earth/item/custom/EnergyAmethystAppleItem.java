/*
 * Turns the end of using this item into a capped max-health boost, a full food bar and a 6000-tick
 * effect for players on the side where level.f_46443_ is false; where it is true, it shows
 * particles around a player holding the stack. m_5922_ lets super build the returned stack before
 * it edits the player, while m_6883_ spawns its particle before delegating to super. The only
 * shared state is the fixed HEALTH_MODIFIER_UUID, which lets each use find and replace the bonus
 * the previous use added.
 */
package com.leon.scorched_earth.item.custom;

import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EnergyAmethystAppleItem extends Item {
    /**
     * A fixed id for the one health modifier this item owns; because it never changes, each use
     * removes the previous use's modifier instead of adding a second one.
     */
    private static final UUID HEALTH_MODIFIER_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-1234-567890abcdef");

    public EnergyAmethystAppleItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level level, LivingEntity livingEntity) {
        // The stack from super is returned unchanged at the end, so the player edits below never
        // change what the caller gets back.
        ItemStack result = super.m_5922_(itemstack, level, livingEntity);
        // Other living entities, and the side where f_46443_ is true, get only super's result.
        if (!level.f_46443_ && livingEntity instanceof Player player) {
            // Get the max health attribute
            AttributeInstance healthAttr = player.m_21051_(Attributes.f_22276_);
            if (healthAttr != null) {
                // Remove existing modifier to prevent stacking
                healthAttr.m_22120_(HEALTH_MODIFIER_UUID);

                // Read after the removal above, so this value leaves out the item's own earlier
                // bonus: with a base of 20, every use lands back on 26 instead of climbing to 32.
                double currentMax = player.m_21233_(); // Includes all bonuses
                // The cap of 40 bounds the total: a max of 36 gets only 4 more, and a max already
                // at 40 or above gets nothing.
                double newMax = Math.min(currentMax + 6.0, 40.0); // 3 hearts = 6.0
                double amount = newMax - currentMax;

                // When the amount is 0 or less, no modifier is added, and the old one is already
                // gone, so a player whose other bonuses reach 40 loses this item's earlier bonus.
                if (amount > 0) {
                    AttributeModifier modifier = new AttributeModifier(
                            HEALTH_MODIFIER_UUID,
                            "Energy Amethyst Apple Health Boost",
                            amount,
                            AttributeModifier.Operation.ADDITION
                    );
                    healthAttr.addPermanentModifier(modifier);
                }
            }

            // Fill the hunger bar (20 hunger points = full bar)
            player.m_36324_().m_38707_(20, 20.0f);

            // Apply Absorption V for 300 seconds (6000 ticks)
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 6000, 4)); // Level 5 Absorption (amplifier 4)
        }
        return result;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.f_46443_ && entity instanceof Player player) {
            // A particle appears only while the stack is selected or is the very same object as
            // m_21206_(); == compares identity, not contents.
            if (isSelected || player.m_21206_() == stack) {
                RandomSource random = player.m_217043_();
                // Offsets scatter the spawn point around the player: a draw of 0.9 gives an x
                // offset of (0.9 - 0.5) * 1.5 = 0.6 and, on y, 0.9 * 2.0 = 1.8 above m_20186_().
                double x = player.m_20185_() + (random.m_188500_() - 0.5D) * 1.5D;
                double y = player.m_20186_() + random.m_188500_() * 2.0D;
                double z = player.m_20189_() + (random.m_188500_() - 0.5D) * 1.5D;
                // f_123784_ fills three of the five slots, so the random index lands on it more
                // often than on either other type.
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
        // super runs on every tick and on both sides, after the optional particle.
        super.m_6883_(stack, level, entity, slotId, isSelected);
    }
}
