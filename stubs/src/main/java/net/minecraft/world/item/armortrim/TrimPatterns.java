// Stand-in for Minecraft's TrimPatterns: the trim pattern the mod names, registered in the trim pattern registry.
package net.minecraft.world.item.armortrim;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only rib exists here, with no smithing template item, while Minecraft's defines every vanilla
 * pattern with one.
 */
public class TrimPatterns {
    public static final ResourceKey<TrimPattern> f_266089_ = register("rib");

    private static ResourceKey<TrimPattern> register(String name) {
        ResourceKey<TrimPattern> key = ResourceKey.m_135785_(Registries.f_266063_, new ResourceLocation(name));
        Registry.register(BuiltInRegistries.registryFor(Registries.f_266063_), key,
                new TrimPattern(key.location(), Component.m_237115_("trim_pattern.minecraft." + name)));
        return key;
    }
}
