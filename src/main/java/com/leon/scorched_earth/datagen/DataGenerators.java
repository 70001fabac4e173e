package com.leon.scorched_earth.datagen;

import com.leon.scorched_earth.ScorchedEarth;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Adds the mod's data providers when data generation runs. The world generation entries are
 * server data.
 */
@Mod.EventBusSubscriber(modid = ScorchedEarth.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        generator.addProvider(event.includeServer(), new ModWorldGenProvider(generator.getPackOutput(), event.getLookupProvider()));
    }
}
