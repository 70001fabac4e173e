package com.leon.scorched_earth;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The COMMON config that ScorchedEarth registers. Forge reads it from
 * config/scorched_earth-common.toml and writes the defaults there when the file is missing.
 * The static fields below hold the loaded values; they are only filled once onLoad has run.
 */
@Mod.EventBusSubscriber(modid = ScorchedEarth.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue LOG_DIRT_BLOCK = BUILDER
            .comment("Whether common setup logs the registry name of the dirt block")
            .define("logDirtBlock", true);

    private static final ForgeConfigSpec.IntValue MAGIC_NUMBER = BUILDER
            .comment("The number common setup logs after the introduction")
            .defineInRange("magicNumber", 42, 0, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.ConfigValue<String> MAGIC_NUMBER_INTRODUCTION = BUILDER
            .comment("The text logged in front of the magic number")
            .define("magicNumberIntroduction", "The magic number is... ");

    // Each entry must name a registered item, such as "minecraft:iron_ingot"; a list with an
    // unknown name is replaced by the default.
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ITEM_STRINGS = BUILDER
            .comment("Items that common setup logs")
            .defineListAllowEmpty(List.of("items"), () -> List.of("minecraft:iron_ingot"), Config::validateItemName);

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    public static boolean logDirtBlock;
    public static int magicNumber;
    public static String magicNumberIntroduction;
    public static Set<Item> items;

    private static boolean validateItemName(final Object obj)
    {
        if (!(obj instanceof String itemName))
            return false;
        try {
            return ForgeRegistries.ITEMS.containsKey(new ResourceLocation(itemName));
        } catch (IllegalArgumentException e) {
            // Not a valid "namespace:path" id
            return false;
        }
    }

    /**
     * Runs on the mod bus when the config is loaded, and copies the values into the fields above.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        logDirtBlock = LOG_DIRT_BLOCK.get();
        magicNumber = MAGIC_NUMBER.get();
        magicNumberIntroduction = MAGIC_NUMBER_INTRODUCTION.get();

        // Names are resolved through the item registry, so the set holds the Item objects.
        items = ITEM_STRINGS.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemName)))
                .collect(Collectors.toSet());
    }
}
