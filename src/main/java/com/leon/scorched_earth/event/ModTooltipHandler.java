/*
 * Adds extra lines to item tooltips on the client. A single static handler receives each tooltip
 * event and walks one else-if chain. Listed mod items are matched first, then block items by the
 * block they place, then enchanted books by the enchantments they hold. A match adds one coloured
 * line, and a second coloured line whenever the Screen flag read at the start of the call is true.
 * Nothing is kept between calls; each call only appends to the event's own list, so whatever lines
 * the tooltip already holds stay in front.
 */
package com.leon.scorched_earth.event;

import com.leon.scorched_earth.block.ModBlocks;
import com.leon.scorched_earth.enchantment.ModEnchantments;
import com.leon.scorched_earth.item.ModItems;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "scorched_earth", value = Dist.CLIENT)
public class ModTooltipHandler {

    /**
     * Runs once each time a tooltip is built for a stack. It returns nothing and works only by
     * appending Component entries to the event's list. It does no work for stacks that match none
     * of the branches, so vanilla and other mods' items keep their tooltips exactly as they were.
     */
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {

        // Every branch below compares this Item with == against the value a ModItems or ModBlocks
        // entry's get() returns. It therefore matches only that exact instance, not a subclass or
        // an equal-looking item.
        Item item = event.getItemStack().m_41720_();
        // This is the event's own list, not a copy built here, so each add() below changes what is
        // shown. New lines go after the name and any lines already present.
        List<Component> tooltip = event.getToolTip();
        // Read once per call so that every branch sees the same value. It decides only whether the
        // second, "_shift" line is added; the first line is added regardless.
        boolean isShiftDown = Screen.m_96638_();

        // Each branch follows one pattern: the key "<prefix>.tooltip" goes in first, then
        // "<prefix>.tooltip_shift" when isShiftDown is true. Most entries use GRAY for the first
        // line and WHITE for the second. Because this is an else-if chain, the first match ends
        // the search. Example: a stack of MERCURY gets one gray line, or two lines while the flag
        // is true, and no later branch runs.
        if (item == ModItems.MERCURY.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.mercury.tooltip").m_130940_(ChatFormatting.GRAY));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.mercury.tooltip_shift").m_130940_(ChatFormatting.WHITE));
            }
        } else if (item == ModItems.RAW_MERCURY.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.raw_mercury.tooltip").m_130940_(ChatFormatting.GRAY));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.raw_mercury.tooltip_shift").m_130940_(ChatFormatting.WHITE));
            }
        } else if (item == ModItems.SULFUR.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.sulfur.tooltip").m_130940_(ChatFormatting.GRAY));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.sulfur.tooltip_shift").m_130940_(ChatFormatting.WHITE));
            }
        } else if (item == ModItems.RED_PHOSPHORUS.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.red_phosphorus.tooltip").m_130940_(ChatFormatting.GRAY));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.red_phosphorus.tooltip_shift").m_130940_(ChatFormatting.WHITE));
            }
        } else if (item == ModItems.WHITE_PHOSPHORUS.get()) {
            // The colour pair differs from the common gray and white: DARK_BLUE for the first line
            // and BLUE for the shift line. Each branch sets its colours separately, so changing
            // one entry's colour touches only that entry.
            tooltip.add(Component.m_237115_("item.scorched_earth.white_phosphorus.tooltip").m_130940_(ChatFormatting.DARK_BLUE));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.white_phosphorus.tooltip_shift").m_130940_(ChatFormatting.BLUE));
            }
        } else if (item == ModItems.DETONATOR.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.detonator.tooltip").m_130940_(ChatFormatting.GRAY));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.detonator.tooltip_shift").m_130940_(ChatFormatting.WHITE));
            }
        } else if (item == ModItems.OXYMETHOLONE.get()) {
            // Uses DARK_GREEN over GREEN, the same pair the LIFESTEAL enchantment branch at the
            // end uses.
            tooltip.add(Component.m_237115_("item.scorched_earth.oxymetholone.tooltip").m_130940_(ChatFormatting.DARK_GREEN));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.oxymetholone.tooltip_shift").m_130940_(ChatFormatting.GREEN));
            }
        } else if (item == ModItems.OBSIDIAN_SWORD.get()) {
            // Uses AQUA for the first line and DARK_AQUA for the shift line.
            tooltip.add(Component.m_237115_("item.scorched_earth.obsidian_sword.tooltip").m_130940_(ChatFormatting.AQUA));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.obsidian_sword.tooltip_shift").m_130940_(ChatFormatting.DARK_AQUA));
            }
        } else if (item == ModItems.NITER.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.niter.tooltip").m_130940_(ChatFormatting.GRAY));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.niter.tooltip_shift").m_130940_(ChatFormatting.WHITE));
            }
        } else if (item == ModItems.FLASHBANG.get()) {
            // Both flashbang entries and the energy amethyst food entries use the same
            // LIGHT_PURPLE and DARK_PURPLE pair.
            tooltip.add(Component.m_237115_("item.scorched_earth.flashbang.tooltip").m_130940_(ChatFormatting.LIGHT_PURPLE));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.flashbang.tooltip_shift").m_130940_(ChatFormatting.DARK_PURPLE));
            }
        } else if (item == ModItems.WPFLASHBANG.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.wpflashbang.tooltip").m_130940_(ChatFormatting.LIGHT_PURPLE));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.wpflashbang.tooltip_shift").m_130940_(ChatFormatting.DARK_PURPLE));
            }
        } else if (item == ModItems.ENERGY_AMETHYST_APPLE.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.energy_amethyst_apple.tooltip").m_130940_(ChatFormatting.LIGHT_PURPLE));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.energy_amethyst_apple.tooltip_shift").m_130940_(ChatFormatting.DARK_PURPLE));
            }
        } else if (item == ModItems.ENERGY_AMETHYST_CARROTS.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.energy_amethyst_carrots.tooltip").m_130940_(ChatFormatting.LIGHT_PURPLE));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.energy_amethyst_carrots.tooltip_shift").m_130940_(ChatFormatting.DARK_PURPLE));
            }
        } else if (item == ModItems.ENERGY_AMETHYST_ORE_ITEM.get()) {
            // This entry is matched as a ModItems entry but reads keys with the "block." prefix.
            // Those are the same two keys the ENERGY_AMETHYST_ORE block branch below uses, with
            // different colours. The key strings, not the field name, decide which text is looked
            // up.
            tooltip.add(Component.m_237115_("block.scorched_earth.energy_amethyst_ore.tooltip").m_130940_(ChatFormatting.LIGHT_PURPLE));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("block.scorched_earth.energy_amethyst_ore.tooltip_shift").m_130940_(ChatFormatting.DARK_PURPLE));
            }
        } else if (item == ModItems.ENERGY_AMETHYST_MELON_SLICE.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.energy_amethyst_melon_slice.tooltip").m_130940_(ChatFormatting.LIGHT_PURPLE));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.energy_amethyst_melon_slice.tooltip_shift").m_130940_(ChatFormatting.DARK_PURPLE));
            }
        } else if (item == ModItems.ENERGY_AMETHYST_SWEET_BERRIES.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.energy_amethyst_sweet_berries.tooltip").m_130940_(ChatFormatting.LIGHT_PURPLE));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.energy_amethyst_sweet_berries.tooltip_shift").m_130940_(ChatFormatting.DARK_PURPLE));
            }
        } else if (item == ModItems.ENERGY_AMETHYST_BEETROOT.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.energy_amethyst_beetroot.tooltip").m_130940_(ChatFormatting.LIGHT_PURPLE));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.energy_amethyst_beetroot.tooltip_shift").m_130940_(ChatFormatting.DARK_PURPLE));
            }
        } else if (item == ModItems.ENERGY_AMETHYST_MILK_BUCKET.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.energy_amethyst_milk_bucket.tooltip").m_130940_(ChatFormatting.LIGHT_PURPLE));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.energy_amethyst_milk_bucket.tooltip_shift").m_130940_(ChatFormatting.DARK_PURPLE));
            }
        } else if (item == ModItems.ENERGY_AMETHYST_CHORUS_FRUIT.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.energy_amethyst_chorus_fruit.tooltip").m_130940_(ChatFormatting.LIGHT_PURPLE));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.energy_amethyst_chorus_fruit.tooltip_shift").m_130940_(ChatFormatting.DARK_PURPLE));
            }
        } else if (item == ModItems.FLAMETHROWER.get()) {
            // This branch mixes pairs: LIGHT_PURPLE for the first line and YELLOW for the shift
            // line.
            tooltip.add(Component.m_237115_("item.scorched_earth.flamethrower.tooltip").m_130940_(ChatFormatting.LIGHT_PURPLE));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.flamethrower.tooltip_shift").m_130940_(ChatFormatting.YELLOW));
            }
        } else if (item == ModItems.ENERGY_AMETHYST.get()) {
            // Uses RED over GOLD, the same pair as the ETERNAL_BURN enchantment branch.
            tooltip.add(Component.m_237115_("item.scorched_earth.energy_amethyst.tooltip").m_130940_(ChatFormatting.RED));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.energy_amethyst.tooltip_shift").m_130940_(ChatFormatting.GOLD));
            }
        } else if (item == ModItems.EXTINGUISHER.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.extinguisher.tooltip").m_130940_(ChatFormatting.GRAY));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.extinguisher.tooltip_shift").m_130940_(ChatFormatting.WHITE));
            }
        } else if (item == ModItems.GIANTBLAZEROD.get()) {
            // The key is written as giant_blaze_rod while the field is GIANTBLAZEROD. Renaming the
            // field changes nothing shown; only the string decides the key. The same holds for the
            // two "GIANT" entries that follow.
            tooltip.add(Component.m_237115_("item.scorched_earth.giant_blaze_rod.tooltip").m_130940_(ChatFormatting.GRAY));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.giant_blaze_rod.tooltip_shift").m_130940_(ChatFormatting.WHITE));
            }
        } else if (item == ModItems.GIANTMAGMACORE.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.giant_magma_core.tooltip").m_130940_(ChatFormatting.GRAY));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.giant_magma_core.tooltip_shift").m_130940_(ChatFormatting.WHITE));
            }
        } else if (item == ModItems.GIANTGHASTTEAR.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.giant_ghast_tear.tooltip").m_130940_(ChatFormatting.GRAY));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.giant_ghast_tear.tooltip_shift").m_130940_(ChatFormatting.WHITE));
            }
        } else if (item == ModItems.HIGH_GUNPOWDER.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.high_gunpowder.tooltip").m_130940_(ChatFormatting.GRAY));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.high_gunpowder.tooltip_shift").m_130940_(ChatFormatting.WHITE));
            }
        } else if (item == ModItems.BIOMASS.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.biomass.tooltip").m_130940_(ChatFormatting.GRAY));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.biomass.tooltip_shift").m_130940_(ChatFormatting.WHITE));
            }
        } else if (item == ModItems.CUSTOM_BOOTS.get()) {
            // The four armour-piece entries each have their own keys and use the plain GRAY and
            // WHITE pair.
            tooltip.add(Component.m_237115_("item.scorched_earth.custom_boots.tooltip").m_130940_(ChatFormatting.GRAY));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.custom_boots.tooltip_shift").m_130940_(ChatFormatting.WHITE));
            }
        } else if (item == ModItems.CUSTOM_CHESTPLATE.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.custom_chestplate.tooltip").m_130940_(ChatFormatting.GRAY));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.custom_chestplate.tooltip_shift").m_130940_(ChatFormatting.WHITE));
            }
        } else if (item == ModItems.CUSTOM_LEGGINGS.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.custom_leggings.tooltip").m_130940_(ChatFormatting.GRAY));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.custom_leggings.tooltip_shift").m_130940_(ChatFormatting.WHITE));
            }
        } else if (item == ModItems.CUSTOM_HELMET.get()) {
            tooltip.add(Component.m_237115_("item.scorched_earth.custom_helmet.tooltip").m_130940_(ChatFormatting.GRAY));
            if (isShiftDown) {
                tooltip.add(Component.m_237115_("item.scorched_earth.custom_helmet.tooltip_shift").m_130940_(ChatFormatting.WHITE));
            }
        } else if (item instanceof BlockItem blockItem) {
            // Matching is done on the Block this BlockItem carries, compared by reference to each
            // ModBlocks entry's get(). A block item whose block matches none of them gets no
            // lines, and the chain ends without falling through to the enchanted-book check.
            Block block = blockItem.m_40614_();
            // Same pattern as the item branches: one line always, then the "_shift" line when
            // isShiftDown is true. Every key here starts with "block.scorched_earth.".
            if (block == ModBlocks.MERCURY_BLOCK.get()) {
                tooltip.add(Component.m_237115_("block.scorched_earth.mercury_block.tooltip").m_130940_(ChatFormatting.GRAY));
                if (isShiftDown) {
                    tooltip.add(Component.m_237115_("block.scorched_earth.mercury_block.tooltip_shift").m_130940_(ChatFormatting.WHITE));
                }
            } else if (block == ModBlocks.SULFUR_BLOCK.get()) {
                tooltip.add(Component.m_237115_("block.scorched_earth.sulfur_block.tooltip").m_130940_(ChatFormatting.GRAY));
                if (isShiftDown) {
                    tooltip.add(Component.m_237115_("block.scorched_earth.sulfur_block.tooltip_shift").m_130940_(ChatFormatting.WHITE));
                }
            } else if (block == ModBlocks.MERCURY_ORE.get()) {
                tooltip.add(Component.m_237115_("block.scorched_earth.mercury_ore.tooltip").m_130940_(ChatFormatting.GRAY));
                if (isShiftDown) {
                    tooltip.add(Component.m_237115_("block.scorched_earth.mercury_ore.tooltip_shift").m_130940_(ChatFormatting.WHITE));
                }
            } else if (block == ModBlocks.SULFUR_ORE.get()) {
                tooltip.add(Component.m_237115_("block.scorched_earth.sulfur_ore.tooltip").m_130940_(ChatFormatting.GRAY));
                if (isShiftDown) {
                    tooltip.add(Component.m_237115_("block.scorched_earth.sulfur_ore.tooltip_shift").m_130940_(ChatFormatting.WHITE));
                }
            } else if (block == ModBlocks.RED_PHOSPHORUS_ORE.get()) {
                tooltip.add(Component.m_237115_("block.scorched_earth.red_phosphorus_ore.tooltip").m_130940_(ChatFormatting.GRAY));
                if (isShiftDown) {
                    tooltip.add(Component.m_237115_("block.scorched_earth.red_phosphorus_ore.tooltip_shift").m_130940_(ChatFormatting.WHITE));
                }
            } else if (block == ModBlocks.HIGH_EXPLOSIVE_BLOCK.get()) {
                // The three explosive blocks share RED for the first line and AQUA for the shift
                // line. Unlike most entries, the shift colour is not a lighter shade of the first.
                tooltip.add(Component.m_237115_("block.scorched_earth.high_explosive_block.tooltip").m_130940_(ChatFormatting.RED));
                if (isShiftDown) {
                    tooltip.add(Component.m_237115_("block.scorched_earth.high_explosive_block.tooltip_shift").m_130940_(ChatFormatting.AQUA));
                }
            } else if (block == ModBlocks.WP_HIGH_EXPLOSIVE_BLOCK.get()) {
                tooltip.add(Component.m_237115_("block.scorched_earth.wp_high_explosive_block.tooltip").m_130940_(ChatFormatting.RED));
                if (isShiftDown) {
                    tooltip.add(Component.m_237115_("block.scorched_earth.wp_high_explosive_block.tooltip_shift").m_130940_(ChatFormatting.AQUA));
                }
            } else if (block == ModBlocks.SPLASH_WP_HIGH_EXPLOSIVE_BLOCK.get()) {
                tooltip.add(Component.m_237115_("block.scorched_earth.splash_wp_high_explosive_block.tooltip").m_130940_(ChatFormatting.RED));
                if (isShiftDown) {
                    tooltip.add(Component.m_237115_("block.scorched_earth.splash_wp_high_explosive_block.tooltip_shift").m_130940_(ChatFormatting.AQUA));
                }
            } else if (block == ModBlocks.CHARCOAL_BLOCK.get()) {
                tooltip.add(Component.m_237115_("block.scorched_earth.charcoal_block.tooltip").m_130940_(ChatFormatting.GRAY));
                if (isShiftDown) {
                    tooltip.add(Component.m_237115_("block.scorched_earth.charcoal_block.tooltip_shift").m_130940_(ChatFormatting.WHITE));
                }
            } else if (block == ModBlocks.CRYING_SAPLING.get()) {
                // Both lines use BLACK, so the shift line looks the same colour as the first. The
                // same holds for COAL_PORTAL_BLOCK below.
                tooltip.add(Component.m_237115_("block.scorched_earth.crying_sapling.tooltip").m_130940_(ChatFormatting.BLACK));
                if (isShiftDown) {
                    tooltip.add(Component.m_237115_("block.scorched_earth.crying_sapling.tooltip_shift").m_130940_(ChatFormatting.BLACK));
                }
            } else if (block == ModBlocks.COAL_PORTAL_BLOCK.get()) {
                tooltip.add(Component.m_237115_("block.scorched_earth.coal_portal_block.tooltip").m_130940_(ChatFormatting.BLACK));
                if (isShiftDown) {
                    tooltip.add(Component.m_237115_("block.scorched_earth.coal_portal_block.tooltip_shift").m_130940_(ChatFormatting.BLACK));
                }
            } else if (block == ModBlocks.ENERGY_AMETHYST_ORE.get()) {
                // Uses DARK_RED over YELLOW, unlike the LIGHT_PURPLE and DARK_PURPLE pair the
                // ENERGY_AMETHYST_ORE_ITEM branch uses for the same two keys.
                tooltip.add(Component.m_237115_("block.scorched_earth.energy_amethyst_ore.tooltip").m_130940_(ChatFormatting.DARK_RED));
                if (isShiftDown) {
                    tooltip.add(Component.m_237115_("block.scorched_earth.energy_amethyst_ore.tooltip_shift").m_130940_(ChatFormatting.YELLOW));
                }
            } else if (block == ModBlocks.RED_PHOSPHORUS_BLOCK.get()) {
                // This is the last block check; any other block leaves the tooltip as it was.
                tooltip.add(Component.m_237115_("block.scorched_earth.red_phosphorus_block.tooltip").m_130940_(ChatFormatting.GRAY));
                if (isShiftDown) {
                    tooltip.add(Component.m_237115_("block.scorched_earth.red_phosphorus_block.tooltip_shift").m_130940_(ChatFormatting.WHITE));
                }
            }
        } else if (item instanceof EnchantedBookItem) {
            // Reached only for stacks whose item is an EnchantedBookItem and matched nothing
            // above. Only the keys of the returned map are used: the Integer values are never
            // read, so the enchantment level does not change the text. An empty map adds nothing.
            Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(event.getItemStack());

            // The two enchantment checks are separate if statements, not an else-if chain, so a
            // book holding both gets both groups. Example: with isShiftDown true, a book with
            // ETERNAL_BURN and LIFESTEAL gains four lines in this order: the eternal burn line,
            // its shift line, the lifesteal line and its shift line.
            if (enchantments.containsKey(ModEnchantments.ETERNAL_BURN.get())) {
                tooltip.add(Component.m_237115_("enchantment.scorched_earth.eternal_burn.tooltip").m_130940_(ChatFormatting.RED));
                if (isShiftDown) {
                    tooltip.add(Component.m_237115_("enchantment.scorched_earth.eternal_burn.tooltip_shift").m_130940_(ChatFormatting.GOLD));
                }
            }

            // This check runs whether or not ETERNAL_BURN matched. Its lines therefore always come
            // after any eternal burn lines, in DARK_GREEN with a GREEN shift line.
            if (enchantments.containsKey(ModEnchantments.LIFESTEAL.get())) {
                tooltip.add(Component.m_237115_("enchantment.scorched_earth.lifesteal.tooltip").m_130940_(ChatFormatting.DARK_GREEN));
                if (isShiftDown) {
                    tooltip.add(Component.m_237115_("enchantment.scorched_earth.lifesteal.tooltip_shift").m_130940_(ChatFormatting.GREEN));
                }
            }
        }
    }
}
