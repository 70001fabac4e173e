package com.leon.scorched_earth.enchantment;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "scorched_earth", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LifestealAnvilHandler {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // Only allow enchanted books for this combination
        if (left.m_41720_() != Items.f_42690_ || right.m_41720_() != Items.f_42690_) {
            // Both inputs must be Items.f_42690_; anything else falls through to normal anvil
            // handling.
            return;
        }

        // Check if both books have lifesteal level 1
        Map<Enchantment, Integer> leftEnchants = EnchantmentHelper.m_44831_(left);
        Map<Enchantment, Integer> rightEnchants = EnchantmentHelper.m_44831_(right);

        Integer leftLevel = leftEnchants.get(ModEnchantments.LIFESTEAL.get());
        Integer rightLevel = rightEnchants.get(ModEnchantments.LIFESTEAL.get());

        // Both must have lifesteal level 1 (and nothing higher)
        if (leftLevel == null || rightLevel == null ||
                leftLevel != 1 || rightLevel != 1) {
            // Each side must be exactly level 1, so a missing entry or any other level aborts. The
            // null checks must come first, because comparing an Integer with an int literal
            // unboxes it and would throw on null.
            return;
        }

        // Create output book with lifesteal 2
        ItemStack output = new ItemStack(Items.f_42690_);

        // Set the enchantment to level 2
        Map<Enchantment, Integer> outputEnchants = Map.of(
                ModEnchantments.LIFESTEAL.get(), 2
        );

        // The output holds only LIFESTEAL at level 2, so other enchantments on either input are
        // not carried over.
        EnchantmentHelper.m_44865_(outputEnchants, output);

        event.setOutput(output);

        // how expensive the anvil job is (based on upgrading)
        event.setCost(25);  // Base cost for the upgrade
        event.setMaterialCost(1); // Uses one book
    }
}
