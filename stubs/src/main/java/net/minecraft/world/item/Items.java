// Stand-in for Minecraft's Items: the vanilla items the mod names (and the config default, iron_ingot), registered under minecraft:<name>.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Most of these are plain Item here, where Minecraft uses block, hoe, bucket, fire charge and
 * written book classes; only the stack sizes and durability carry over.
 */
public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item f_41999_ = register("obsidian", new Item(new Item.Properties()));
    public static final Item f_42397_ = register("netherite_hoe", new Item(new Item.Properties().m_41503_(2031).m_41486_()));
    public static final Item f_42409_ = register("flint_and_steel", new FlintAndSteelItem(new Item.Properties().m_41503_(64)));
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item NETHERITE_INGOT = register("netherite_ingot", new Item(new Item.Properties().m_41486_()));
    public static final Item f_42480_ = register("netherite_helmet", armor(ArmorItem.Type.HELMET));
    public static final Item f_42481_ = register("netherite_chestplate", armor(ArmorItem.Type.CHESTPLATE));
    public static final Item f_42482_ = register("netherite_leggings", armor(ArmorItem.Type.LEGGINGS));
    public static final Item f_42483_ = register("netherite_boots", armor(ArmorItem.Type.BOOTS));
    public static final Item f_42542_ = register("magma_cream", new Item(new Item.Properties()));
    public static final Item f_42613_ = register("fire_charge", new Item(new Item.Properties()));
    public static final Item f_42615_ = register("written_book", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42690_ = register("enchanted_book", new EnchantedBookItem(new Item.Properties().m_41487_(1)));

    private static Item armor(ArmorItem.Type type) { return new ArmorItem(ArmorMaterials.NETHERITE, type, new Item.Properties().m_41486_()); }

    private static Item register(String name, Item item) { return Registry.register(BuiltInRegistries.f_257033_, name, item); }
}
