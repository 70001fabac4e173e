// Stand-in for Minecraft's EnchantedBookItem: a book that keeps its own (stored) enchantments.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

/**
 * Unlike Minecraft's, this book overrides nothing from Item, so it has no glint and its tooltip
 * does not list the stored enchantments.
 */
public class EnchantedBookItem extends Item {
    public static final String TAG_STORED_ENCHANTMENTS = "StoredEnchantments";

    public EnchantedBookItem(Properties properties) { super(properties); }

    public static ListTag getEnchantments(ItemStack book) {
        CompoundTag tag = book.getTag();
        return tag == null ? new ListTag() : tag.m_128437_(TAG_STORED_ENCHANTMENTS, 10);
    }

    /** Stores the enchantment on the book; an already stored one keeps the higher level. */
    public static void addEnchantment(ItemStack book, EnchantmentInstance instance) {
        ListTag list = getEnchantments(book);
        ResourceLocation id = EnchantmentHelper.getEnchantmentId(instance.enchantment);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            if (String.valueOf(id).equals(entry.getString("id"))) {
                if (entry.m_128451_("lvl") < instance.level) entry.putShort("lvl", (short) instance.level);
                return;
            }
        }
        list.add(EnchantmentHelper.storeEnchantment(id, instance.level));
        book.m_41784_().m_128365_(TAG_STORED_ENCHANTMENTS, list);
    }

    public static ItemStack m_41161_(EnchantmentInstance instance) {
        ItemStack book = new ItemStack(Items.f_42690_);
        addEnchantment(book, instance);
        return book;
    }
}
