/*
 * Turns part of each hit's damage into healing for a living attacker, and for players also into
 * food, when the target's f_46443_ flag is false. The level comes from the m_21205_ stack, with
 * m_21206_ read only when the first has none, and getConversionRate turns that level into the
 * fraction applied to event.getAmount().
 */
package com.leon.scorched_earth.enchantment;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "scorched_earth")
public class LifestealHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return; // server only

        DamageSource source = event.getSource();
        Entity attacker = source.m_7639_();

        if (!(attacker instanceof LivingEntity livingAttacker)) return;

        // Get total damage dealt
        float damage = event.getAmount();

        // Check main hand and offhand for Lifesteal level
        int level = getLifestealLevel(livingAttacker.m_21205_());
        // Levels are not summed: level 1 in the first stack wins even if the other holds level 2.
        if (level == 0) {
            level = getLifestealLevel(livingAttacker.m_21206_());
        }

        if (level == 0) return; // No Lifesteal enchantment found

        // Determine heal/feed rate: 5% per level (level 1 = 5%, level 2 = 10%)
        float conversionRate = getConversionRate(level);

        // Heal attacker
        float healAmount = damage * conversionRate;
        // Example: 20 damage at level 2 heals 20 × 0.10 = 2.0; 8 damage at level 1 heals 0.4.
        livingAttacker.m_5634_(healAmount);

        // Feed player (hunger/saturation points)
        if (livingAttacker instanceof Player player) {
            // Convert damage to food points
            int foodToAdd = (int) (damage * conversionRate);
            // The cast truncates, so food is added only once damage times rate reaches 1: 8 damage
            // at level 2 gives 0.8, which becomes 0 and adds nothing, while 20 damage gives 2.
            if (foodToAdd > 0) {
                player.m_36324_().m_38707_(foodToAdd, 0.0f);
            }
        }
    }

    private static int getLifestealLevel(ItemStack stack) {
        // Empty stacks return 0 without reading enchantments.
        if (stack.m_41619_()) return 0;
        return stack.getEnchantmentLevel(ModEnchantments.LIFESTEAL.get());
    }

    /**
     * Any level other than 1, including levels above 2, maps to 0.10.
     */
    private static float getConversionRate(int level) {
        // Level 1: 5%, Level 2: 10%
        return level == 1 ? 0.05f : 0.10f;
    }
}
