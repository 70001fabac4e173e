/*
 * Sets hit entities burning: on each hurt event where the target's f_46443_ flag is false and the
 * source's m_7639_ is a living entity, it checks the attacker's m_21205_ and m_21206_ stacks and,
 * if either carries the enchantment, passes Integer.MAX_VALUE to the target's m_7311_.
 */
package com.leon.scorched_earth.enchantment;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "scorched_earth")
public class EternalBurnHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return; // server only

        DamageSource source = event.getSource();
        Entity attacker = source.m_7639_();

        // Null or non-living sources fail the pattern test and stop here.
        if (!(attacker instanceof LivingEntity livingAttacker)) return;

        // Check if attacker is holding an Eternal Burn item
        if (hasEternalBurn(livingAttacker.m_21205_()) ||
                hasEternalBurn(livingAttacker.m_21206_())) {

            LivingEntity target = event.getEntity();

            // Set the target on fire for the longest possible time
            target.m_7311_(Integer.MAX_VALUE);
        }
    }

    private static boolean hasEternalBurn(ItemStack stack) {
        // Empty stacks short-circuit to false before the lookup; any level above zero counts.
        if (stack.m_41619_()) return false;
        return stack.getEnchantmentLevel(ModEnchantments.ETERNAL_BURN.get()) > 0;
    }
}
