// Stand-in for Minecraft's BuiltInRegistries: the registry of registries and the built-in ones (one store per key).
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;

public class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "root")));
    public static final Registry<SoundEvent> SOUND_EVENT = registryFor(Registries.SOUND_EVENT);
    public static final Registry<Block> BLOCK = registryFor(Registries.BLOCK);
    public static final Registry<Item> f_257033_ = registryFor(Registries.f_256913_);
    public static final Registry<Enchantment> ENCHANTMENT = registryFor(Registries.ENCHANTMENT);
    public static final Registry<EntityType<?>> ENTITY_TYPE = registryFor(Registries.ENTITY_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = registryFor(Registries.f_279569_);
    public static final Registry<MobEffect> MOB_EFFECT = registryFor(Registries.MOB_EFFECT);
    public static final Registry<Attribute> ATTRIBUTE = registryFor(Registries.ATTRIBUTE);
    public static final Registry<GameEvent> GAME_EVENT = registryFor(Registries.GAME_EVENT);
    public static final Registry<RecipeType<?>> RECIPE_TYPE = registryFor(Registries.RECIPE_TYPE);
    public static final Registry<Fluid> FLUID = registryFor(Registries.FLUID);

    /** Host-side: the registry for a key, created empty on first use (data-driven registries too). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized <T> Registry<T> registryFor(ResourceKey<? extends Registry<T>> key) {
        // Creates an empty registry for any unknown key, data-driven keys included, whereas
        // Minecraft registers a fixed set at bootstrap and keeps data registries elsewhere.
        Registry<?> found = REGISTRY.get(key.location());
        if (found != null) return (Registry<T>) found;
        MappedRegistry<T> created = new MappedRegistry<>(key);
        ((MappedRegistry) REGISTRY).register(ResourceKey.m_135785_((ResourceKey) REGISTRY.key(), key.location()), created);
        return created;
    }
}
