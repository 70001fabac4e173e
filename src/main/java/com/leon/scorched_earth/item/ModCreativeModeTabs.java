/*
 * Registers one creative-mode tab for the scorched_earth namespace through a DeferredRegister and
 * fills it with the mod's enchanted books, items and blocks. The tab is built lazily. The supplier
 * given to register runs only after register(IEventBus) has attached CREATIVE_MODE_TABS to the bus
 * and the registry event fires. The icon and contents lambdas inside it run later still, so each
 * RegistryObject.get() they call sees entries that ModItems, ModBlocks and ModEnchantments have
 * already registered.
 */
package com.leon.scorched_earth.item;

import com.leon.scorched_earth.block.ModBlocks;
import com.leon.scorched_earth.enchantment.ModEnchantments;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    /**
     * Collects tab entries under the scorched_earth namespace; nothing reaches the game registry
     * until register(IEventBus) is called.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "scorched_earth");

    /**
     * Registered under the name "----", and a second register call with that same name on this
     * DeferredRegister would throw. The whole builder chain sits inside the supplier, so it runs
     * once, at registration, and the result of the final m_257652_ call is the CreativeModeTab
     * that CRE_TAB holds. The lambda given to m_257737_ makes a fresh ItemStack on every call.
     * Calling ModItems.FLAMETHROWER.get() only inside that lambda keeps it from running before the
     * item exists.
     */
    public static final RegistryObject<CreativeModeTab> CRE_TAB = CREATIVE_MODE_TABS.register("----",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModItems.FLAMETHROWER.get()))
                    .m_257941_(Component.m_237115_("itemGroup.scorched_earth_tab"))
                    .m_257501_((pParameters, pOutput) -> {
                        // Each book wraps one EnchantmentInstance of an enchantment and a level:
                        // LIFESTEAL is added twice, at level 1 and at level 2, giving two separate
                        // books, while ETERNAL_BURN appears only at level 1.
                        pOutput.m_246342_(EnchantedBookItem.m_41161_(new EnchantmentInstance(
                                ModEnchantments.ETERNAL_BURN.get(),1)));
                        pOutput.m_246342_(EnchantedBookItem.m_41161_(new EnchantmentInstance(
                                ModEnchantments.LIFESTEAL.get(),1)));
                        pOutput.m_246342_(EnchantedBookItem.m_41161_(new EnchantmentInstance(
                                ModEnchantments.LIFESTEAL.get(),2)));

                        // From here on each entry is a plain item or block handed to pOutput
                        // through its registry object; the calls run in source order, so moving a
                        // line moves its position among the entries.
                        pOutput.m_246326_(ModItems.MERCURY.get());
                        pOutput.m_246326_(ModItems.RAW_MERCURY.get());
                        pOutput.m_246326_(ModItems.SULFUR.get());
                        pOutput.m_246326_(ModItems.RED_PHOSPHORUS.get());
                        pOutput.m_246326_(ModItems.WHITE_PHOSPHORUS.get());

                        // Blocks are handed over as the block objects from ModBlocks, and the ore
                        // block at the end is passed the same way even though ModItems defines
                        // ENERGY_AMETHYST_ORE_ITEM for it.
                        pOutput.m_246326_(ModBlocks.MERCURY_ORE.get());
                        pOutput.m_246326_(ModBlocks.SULFUR_ORE.get());
                        pOutput.m_246326_(ModBlocks.RED_PHOSPHORUS_ORE.get());
                        pOutput.m_246326_(ModBlocks.MERCURY_BLOCK.get());
                        pOutput.m_246326_(ModBlocks.SULFUR_BLOCK.get());
                        pOutput.m_246326_(ModBlocks.CHARCOAL_BLOCK.get());

                        pOutput.m_246326_(ModItems.DETONATOR.get());
                        pOutput.m_246326_(ModItems.OXYMETHOLONE.get());

                        pOutput.m_246326_(ModBlocks.HIGH_EXPLOSIVE_BLOCK.get());
                        pOutput.m_246326_(ModBlocks.WP_HIGH_EXPLOSIVE_BLOCK.get());
                        pOutput.m_246326_(ModBlocks.SPLASH_WP_HIGH_EXPLOSIVE_BLOCK.get());
                        pOutput.m_246326_(ModBlocks.RED_PHOSPHORUS_BLOCK.get());

                        pOutput.m_246326_(ModItems.OBSIDIAN_SWORD.get());
                        pOutput.m_246326_(ModItems.NITER.get());
                        pOutput.m_246326_(ModItems.FLASHBANG.get());
                        pOutput.m_246326_(ModItems.WPFLASHBANG.get());

                        pOutput.m_246326_(ModItems.ENERGY_AMETHYST_APPLE.get());
                        pOutput.m_246326_(ModItems.ENERGY_AMETHYST_CARROTS.get());
                        pOutput.m_246326_(ModItems.ENERGY_AMETHYST_MELON_SLICE.get());
                        pOutput.m_246326_(ModItems.ENERGY_AMETHYST_SWEET_BERRIES.get());
                        pOutput.m_246326_(ModItems.ENERGY_AMETHYST_BEETROOT.get());
                        pOutput.m_246326_(ModItems.ENERGY_AMETHYST_MILK_BUCKET.get());
                        pOutput.m_246326_(ModItems.ENERGY_AMETHYST_CHORUS_FRUIT.get());

                        pOutput.m_246326_(ModItems.EXTINGUISHER.get());
                        pOutput.m_246326_(ModItems.ENERGY_AMETHYST.get());
                        pOutput.m_246326_(ModBlocks.CRYING_SAPLING.get());

                        pOutput.m_246326_(ModItems.HIGH_GUNPOWDER.get());
                        // FLAMETHROWER also supplies the tab icon above, so it both appears in the
                        // list and stands for the tab.
                        pOutput.m_246326_(ModItems.FLAMETHROWER.get());

                        pOutput.m_246326_(ModItems.GIANTBLAZEROD.get());
                        pOutput.m_246326_(ModItems.GIANTGHASTTEAR.get());
                        pOutput.m_246326_(ModItems.GIANTMAGMACORE.get());
                        pOutput.m_246326_(ModItems.BIOMASS.get());

                        pOutput.m_246326_(ModItems.CUSTOM_HELMET.get());
                        pOutput.m_246326_(ModItems.CUSTOM_CHESTPLATE.get());
                        pOutput.m_246326_(ModItems.CUSTOM_LEGGINGS.get());
                        pOutput.m_246326_(ModItems.CUSTOM_BOOTS.get());

                        // Last entry; pParameters is never read in this lambda, so the contents
                        // are the same whatever parameters the tab is built with.
                        pOutput.m_246326_(ModBlocks.ENERGY_AMETHYST_ORE.get());
                    }).m_257652_());


    public static void register(IEventBus eventBus){
        // Must run on the mod's event bus before the creative-tab registry event fires; if it is
        // skipped, CRE_TAB never gets a value and its get() fails.
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
