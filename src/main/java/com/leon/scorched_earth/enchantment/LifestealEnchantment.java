/*
 * Defines the lifesteal enchantment with levels 1 to 2, allowed on books and on every stack;
 * LifestealHandler turns its level into a conversion rate and ModEnchantments registers it.
 */
package com.leon.scorched_earth.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LifestealEnchantment extends Enchantment {

    public LifestealEnchantment() {
        super(Rarity.COMMON, EnchantmentCategory.WEAPON,
                new EquipmentSlot[] { EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND });
    }

    @Override
    public int m_44702_() { // getMinLevel
        return 1;
    }

    @Override
    public int m_6586_() { // getMaxLevel
        return 2;
    }

    @Override
    public int m_6183_(int level) { // getMinCost
        // Each level starts 10 higher than the last: level 1 gives 1, level 2 gives 11.
        return 1 + (level - 1) * 10;
    }

    @Override
    public int m_6175_(int level) { // getMaxCost
        // The maximum stays 20 above the minimum: 21 for level 1, 31 for level 2.
        return m_6183_(level) + 20;
    }

    @Override
    protected boolean m_5975_(Enchantment other) { // checkCompatibility
        return super.m_5975_(other);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return true;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return true;
    }

    @Override
    public boolean isAllowedOnBooks() {
        return true;
    }
}
