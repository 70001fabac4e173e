// Stand-in for Minecraft's Enchantment (+ Forge's hooks): rarity, category, slots, level range, costs and compatibility.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    public final EnchantmentCategory category;

    /**
     * Rarity and slots are dropped here, unlike Minecraft's, which keeps them for its rarity and
     * slot queries.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.category = category;
    }

    public int m_44702_() { return 1; }

    public int m_6586_() { return 1; }

    public int m_6183_(int level) { return 1 + level * 10; }

    public int m_6175_(int level) { return m_6183_(level) + 5; }

    protected boolean m_5975_(Enchantment other) { return this != other; }

    public final boolean isCompatibleWith(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }

    public boolean m_6081_(ItemStack stack) { return canApplyAtEnchantingTable(stack); }

    public boolean canApplyAtEnchantingTable(ItemStack stack) { return category.canEnchant(stack.m_41720_()); }

    public boolean isAllowedOnBooks() { return true; }

    public String getDescriptionId() {
        ResourceLocation id = EnchantmentHelper.getEnchantmentId(this);
        return id == null ? "enchantment.unregistered" : "enchantment." + id.m_135827_() + "." + id.getPath();
    }

    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE
    }
}
