/*
 * Declares each item of the scorched_earth namespace in one DeferredRegister, pairing a name with
 * a supplier that builds the item. The results are exposed as RegistryObject fields that
 * ModCreativeModeTabs reads through get(). Suppliers run only after register(IEventBus) has
 * attached ITEMS to the bus and the item registry event fires. The Item.Properties chains,
 * ModFoods constants and ModBlocks lookup inside them are therefore evaluated then, not at class
 * load. Food items take their values from ModFoods, and the four armor pieces share one
 * CustomArmorMaterial.
 */
package com.leon.scorched_earth.item;

import com.leon.scorched_earth.block.ModBlocks;
import com.leon.scorched_earth.item.custom.CustomArmorItem;
import com.leon.scorched_earth.item.custom.EnergyAmethystAppleItem;
import com.leon.scorched_earth.item.custom.EnergyAmethystBeetrootItem;
import com.leon.scorched_earth.item.custom.EnergyAmethystCarrotsItem;
import com.leon.scorched_earth.item.custom.EnergyAmethystChorusFruitItem;
import com.leon.scorched_earth.item.custom.EnergyAmethystItem;
import com.leon.scorched_earth.item.custom.EnergyAmethystMelonSliceItem;
import com.leon.scorched_earth.item.custom.EnergyAmethystMilkBucketItem;
import com.leon.scorched_earth.item.custom.EnergyAmethystSweetBerriesItem;
import com.leon.scorched_earth.item.custom.Extinguisher;
import com.leon.scorched_earth.item.custom.Flamethrower;
import com.leon.scorched_earth.item.custom.FlashbangItem;
import com.leon.scorched_earth.item.custom.GiantMagmaCore;
import com.leon.scorched_earth.item.custom.MercuryItem;
import com.leon.scorched_earth.item.custom.ObsidianSword;
import com.leon.scorched_earth.item.custom.OxymetholoneItem;
import com.leon.scorched_earth.item.custom.WPFlashbangItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Each name passed to ITEMS.register becomes the path of an id under scorched_earth and must
     * be unique within this register; a repeated name throws at registration.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "scorched_earth");

    /**
     * MERCURY is both a MercuryItem and edible through ModFoods.MERCURY; RAW_MERCURY and the other
     * plain Item entries get default Properties and no behavior of their own.
     */
    public static final RegistryObject<Item> MERCURY = ITEMS.register("mercury",
            () -> new MercuryItem(new Item.Properties().m_41489_(ModFoods.MERCURY)));
    public static final RegistryObject<Item> RAW_MERCURY = ITEMS.register("raw_mercury",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SULFUR = ITEMS.register("sulfur",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> RED_PHOSPHORUS = ITEMS.register("red_phosphorus",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> WHITE_PHOSPHORUS = ITEMS.register("white_phosphorus",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> DETONATOR = ITEMS.register("detonator",
            () -> new Item(new Item.Properties()));
    /**
     * The four giant-part entries all call m_41486_() and then m_41487_ with 4 for the blaze rod
     * and ghast tear but 1 for the magma core and biomass; only GIANTMAGMACORE uses its own class.
     */
    public static final RegistryObject<Item> GIANTBLAZEROD = ITEMS.register("giant_blaze_rod",
            () -> new Item(new Item.Properties().m_41486_().m_41487_(4)));
    public static final RegistryObject<Item> GIANTGHASTTEAR = ITEMS.register("giant_ghast_tear",
            () -> new Item(new Item.Properties().m_41486_().m_41487_(4)));
    public static final RegistryObject<Item> GIANTMAGMACORE = ITEMS.register("giant_magma_core",
            () -> new GiantMagmaCore(new Item.Properties().m_41486_().m_41487_(1)));
    public static final RegistryObject<Item> BIOMASS = ITEMS.register("biomass",
            () -> new Item(new Item.Properties().m_41486_().m_41487_(1)));
    /**
     * ObsidianSword gets no Properties argument here, so any settings it has come from its own
     * constructor.
     */
    public static final RegistryObject<Item> OBSIDIAN_SWORD = ITEMS.register("obsidian_sword",
            () -> new ObsidianSword());
    public static final RegistryObject<Item> NITER = ITEMS.register("niter",
            () -> new Item(new Item.Properties()));
    /**
     * Both flashbang types pass m_41487_(16), unlike the 4, 1 and 64 used elsewhere in this class.
     */
    public static final RegistryObject<Item> FLASHBANG = ITEMS.register("flashbang",
            () -> new FlashbangItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> WPFLASHBANG = ITEMS.register("wpflashbang",
            () -> new WPFlashbangItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> ENERGY_AMETHYST_APPLE = ITEMS.register("energy_amethyst_apple",
            () -> new EnergyAmethystAppleItem(new Item.Properties().m_41489_(ModFoods.ENERGY_AMETHYST_APPLE)));
    public static final RegistryObject<Item> ENERGY_AMETHYST_CARROTS = ITEMS.register("energy_amethyst_carrots",
            () -> new EnergyAmethystCarrotsItem(new Item.Properties().m_41489_(ModFoods.ENERGY_AMETHYST_CARROTS)));
    public static final RegistryObject<Item> OXYMETHOLONE = ITEMS.register("oxymetholone",
            () -> new OxymetholoneItem(new Item.Properties().m_41489_(ModFoods.OXYMETHOLONE)));
    /**
     * The supplier calls ModBlocks.ENERGY_AMETHYST_ORE.get(), so it works only because Forge
     * registers blocks before items. Moving that call out of the lambda would run it at class
     * load, before the block exists, and it would fail.
     */
    public static final RegistryObject<Item> ENERGY_AMETHYST_ORE_ITEM = ITEMS.register("energy_amethyst_ore",
            () -> new BlockItem(ModBlocks.ENERGY_AMETHYST_ORE.get(),new Item.Properties()));
    public static final RegistryObject<Item> ENERGY_AMETHYST_MELON_SLICE = ITEMS.register("energy_amethyst_melon_slice",
            () -> new EnergyAmethystMelonSliceItem(new Item.Properties().m_41489_(ModFoods.ENERGY_AMETHYST_MELON_SLICE)));
    public static final RegistryObject<Item> ENERGY_AMETHYST_SWEET_BERRIES = ITEMS.register("energy_amethyst_sweet_berries",
            () -> new EnergyAmethystSweetBerriesItem(new Item.Properties().m_41489_(ModFoods.ENERGY_AMETHYST_SWEET_BERRIES)));
    public static final RegistryObject<Item> ENERGY_AMETHYST_BEETROOT = ITEMS.register("energy_amethyst_beetroot",
            () -> new EnergyAmethystBeetrootItem(new Item.Properties().m_41489_(ModFoods.ENERGY_AMETHYST_BEETROOT)));
    /**
     * The milk bucket is the only food that also sets m_41487_(1); the chorus fruit below sets 64
     * explicitly, while the other foods keep the default.
     */
    public static final RegistryObject<Item> ENERGY_AMETHYST_MILK_BUCKET = ITEMS.register("energy_amethyst_milk_bucket",
            () -> new EnergyAmethystMilkBucketItem(new Item.Properties().m_41489_(ModFoods.ENERGY_AMETHYST_MILK_BUCKET).m_41487_(1)));
    public static final RegistryObject<Item> ENERGY_AMETHYST_CHORUS_FRUIT = ITEMS.register("energy_amethyst_chorus_fruit",
            () -> new EnergyAmethystChorusFruitItem(new Item.Properties().m_41489_(ModFoods.ENERGY_AMETHYST_CHORUS_FRUIT).m_41487_(64)));
    /**
     * FLAMETHROWER and EXTINGUISHER below use the same m_41487_(1).m_41503_(56) chain, written out
     * separately, so changing one does not change the other.
     */
    public static final RegistryObject<Item> FLAMETHROWER = ITEMS.register("flamethrower",
            () -> new Flamethrower(new Item.Properties().m_41487_(1).m_41503_(56)));
    public static final RegistryObject<Item> ENERGY_AMETHYST = ITEMS.register("energy_amethyst",
            () -> new EnergyAmethystItem(new Item.Properties().m_41489_(ModFoods.ENERGY_AMETHYST)));
    public static final RegistryObject<Item> HIGH_GUNPOWDER = ITEMS.register("high_gunpowder",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EXTINGUISHER = ITEMS.register("extinguisher",
            () -> new Extinguisher(new Item.Properties().m_41487_(1).m_41503_(56)));

    /**
     * The four armor pieces differ only in ArmorItem.Type and all share
     * CustomArmorMaterial.CUSTOM, so a change to that material affects the whole set.
     */
    public static final RegistryObject<Item> CUSTOM_HELMET = ITEMS.register("custom_helmet",
            () -> new CustomArmorItem(CustomArmorMaterial.CUSTOM,ArmorItem.Type.HELMET,
                    new Item.Properties()));
    public static final RegistryObject<Item> CUSTOM_CHESTPLATE = ITEMS.register("custom_chestplate",
            () -> new CustomArmorItem(CustomArmorMaterial.CUSTOM,ArmorItem.Type.CHESTPLATE,
                    new Item.Properties()));

    public static final RegistryObject<Item> CUSTOM_LEGGINGS = ITEMS.register("custom_leggings",
            () -> new CustomArmorItem(CustomArmorMaterial.CUSTOM,ArmorItem.Type.LEGGINGS,
                    new Item.Properties()));
    public static final RegistryObject<Item> CUSTOM_BOOTS = ITEMS.register("custom_boots",
            () -> new CustomArmorItem(CustomArmorMaterial.CUSTOM,ArmorItem.Type.BOOTS,
                    new Item.Properties()));

    public static void register(IEventBus eventBus){
        // Must be called on the mod's event bus before item registration. Until then, or if it is
        // skipped, every RegistryObject here stays empty and get() on it fails, including the
        // calls in ModCreativeModeTabs.
        ITEMS.register(eventBus);
    }
}
