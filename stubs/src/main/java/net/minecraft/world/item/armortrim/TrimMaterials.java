// Stand-in for Minecraft's TrimMaterials: the trim material the mod names, registered in the trim material registry.
package net.minecraft.world.item.armortrim;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only redstone exists here, and its name is unstyled, while Minecraft's defines every vanilla
 * trim material with a coloured name.
 */
public class TrimMaterials {
    public static final ResourceKey<TrimMaterial> f_265870_ = register("redstone");

    private static ResourceKey<TrimMaterial> register(String name) {
        ResourceKey<TrimMaterial> key = ResourceKey.m_135785_(Registries.f_266076_, new ResourceLocation(name));
        Registry.register(BuiltInRegistries.registryFor(Registries.f_266076_), key,
                new TrimMaterial(name, Component.m_237115_("trim_material.minecraft." + name)));
        return key;
    }
}
