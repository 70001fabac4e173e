/*
 * Defines a single-level enchantment that goes on books and on any item stack, keeps a fixed cost
 * window at its one level and refuses to pair with Enchantments.f_44981_; ModEnchantments
 * registers it and EternalBurnHandler reads its level from held stacks.
 */
package com.leon.scorched_earth.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class EternalBurnEnchantment extends Enchantment {

    public EternalBurnEnchantment() {
        super(Rarity.COMMON, EnchantmentCategory.WEAPON,
                new EquipmentSlot[] { EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND });
    }

    @Override
    public int m_44702_() { // getMinLevel
        return 1;
    }

    @Override
    public int m_6586_() { // getMaxLevel
        return 1;
    }

    @Override
    public int m_6183_(int level) { // getMinCost
        // The level argument is ignored, so the window is 30 to 60 for the single level allowed.
        return 30;
    }

    @Override
    public int m_6175_(int level) { // getMaxCost
        return 60;
    }

    @Override
    protected boolean m_5975_(Enchantment other) { // checkCompatibility
        // cannot coexist with vanilla Fire Aspect
        if (other == Enchantments.f_44981_) return false;
        // Every other enchantment falls back to the parent check, which also rejects pairing the
        // enchantment with itself.
        return super.m_5975_(other);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return true;
    }

    @Override
    public boolean m_6081_(ItemStack stack) { // canEnchant
        return true;
    }

    @Override
    public boolean isAllowedOnBooks() {
        return true;
    }
}
