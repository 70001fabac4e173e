// Stand-in for Minecraft's EnchantmentHelper: reads and writes a stack's enchantments (an enchanted book's stored ones).
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    @Nullable public static ResourceLocation getEnchantmentId(Enchantment enchantment) { return ForgeRegistries.ENCHANTMENTS.getKey(enchantment); }

    public static CompoundTag storeEnchantment(@Nullable ResourceLocation id, int level) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", String.valueOf(id));
        tag.putShort("lvl", (short) level);
        return tag;
    }

    private static String listKey(ItemStack stack) { return stack.m_41720_() instanceof EnchantedBookItem ? EnchantedBookItem.TAG_STORED_ENCHANTMENTS : "Enchantments"; }

    private static ListTag list(ItemStack stack, String key) {
        CompoundTag tag = stack.getTag();
        return tag == null ? new ListTag() : tag.m_128437_(key, 10);
    }

    /** Level of the enchantment in the stack's "Enchantments" tag (0 when absent). */
    public static int getTagEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_()) return 0;
        String id = String.valueOf(getEnchantmentId(enchantment));
        ListTag list = list(stack, "Enchantments");
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            if (id.equals(entry.getString("id"))) return Math.max(0, Math.min(255, entry.m_128451_("lvl")));
        }
        return 0;
    }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) { return deserializeEnchantments(list(stack, listKey(stack))); }

    public static Map<Enchantment, Integer> deserializeEnchantments(ListTag list) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            // An id that does not parse throws here and levels are not clamped; Minecraft skips
            // bad ids and clamps each level to 0..255.
            Enchantment e = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(entry.getString("id")));
            if (e != null) map.put(e, entry.m_128451_("lvl"));
        }
        return map;
    }

    /** Replaces the stack's enchantments (a book's stored ones) with the map. */
    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        // On a book this replaces the stored list; Minecraft merges into it, and an empty map
        // clears only the Enchantments tag.
        ListTag list = new ListTag();
        enchantments.forEach((e, level) -> { if (e != null) list.add(storeEnchantment(getEnchantmentId(e), level)); });
        String key = listKey(stack);
        if (list.isEmpty() && stack.getTag() != null) stack.getTag().m_128473_(key);
        else if (!list.isEmpty()) stack.m_41784_().m_128365_(key, list);
    }
}
