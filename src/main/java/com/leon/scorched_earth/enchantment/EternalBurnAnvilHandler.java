package com.leon.scorched_earth.enchantment;

import com.leon.scorched_earth.item.ModItems;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus, where AnvilUpdateEvent is posted.
 */
@Mod.EventBusSubscriber(modid = "scorched_earth", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EternalBurnAnvilHandler {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // Only allow enchanted book + energy amethyst
        if (left.m_41720_() != Items.f_42690_ || right.m_41720_() != ModItems.ENERGY_AMETHYST.get()) {
            // Returning without setting an output leaves the anvil to its normal handling.
            return;
        }

        // Must have Fire Aspect to use this anvil recipe
        Map<Enchantment, Integer> leftEnchants = EnchantmentHelper.m_44831_(left);
        if (!leftEnchants.containsKey(Enchantments.f_44981_)) {
            return;
        }

        // Start with a fresh book each time, so we don't stack repeats
        ItemStack output = new ItemStack(Items.f_42690_);

        // Apply Eternal Burn once, level 1
        Map<Enchantment, Integer> outputEnchants = Map.of(
                ModEnchantments.ETERNAL_BURN.get(), 1
        );

        // The result is a fresh stack, not a copy of left, so every enchantment on the input is
        // dropped. That includes Enchantments.f_44981_, which ETERNAL_BURN refuses to sit
        // alongside.
        EnchantmentHelper.m_44865_(outputEnchants, output);

        // Cost and material use are fixed, whatever else the input book carries.
        event.setOutput(output);

        // how expensive the anvil job is
        event.setCost(25);
        event.setMaterialCost(1); // uses one amethyst
    }
}
