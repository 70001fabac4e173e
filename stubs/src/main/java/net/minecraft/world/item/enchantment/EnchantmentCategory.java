// Stand-in for Minecraft's EnchantmentCategory: which items an enchantment fits.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

/**
 * Only three of Minecraft's many categories exist here.
 */
public enum EnchantmentCategory {
    ARMOR(i -> i instanceof ArmorItem), WEAPON(i -> i instanceof SwordItem), BREAKABLE(Item::canBeDepleted);

    private final Predicate<Item> test;

    EnchantmentCategory(Predicate<Item> test) { this.test = test; }

    public boolean canEnchant(Item item) { return test.test(item); }
}
