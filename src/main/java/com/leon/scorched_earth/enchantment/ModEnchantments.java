/*
 * Collects both enchantments under the "scorched_earth" namespace in one deferred register; their
 * suppliers construct the enchantment objects only when registration fires, which needs register
 * to be called with the bus first.
 */
package com.leon.scorched_earth.enchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "scorched_earth");

    public static final RegistryObject<Enchantment> LIFESTEAL = ENCHANTMENTS.register("lifesteal",
            LifestealEnchantment::new);

    public static final RegistryObject<Enchantment> ETERNAL_BURN = ENCHANTMENTS.register("eternal_burn",
            EternalBurnEnchantment::new);

    public static void register(IEventBus eventBus) {
        ENCHANTMENTS.register(eventBus);
    }
}
