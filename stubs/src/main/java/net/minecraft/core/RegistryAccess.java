// Stand-in for Minecraft's RegistryAccess: finds registries by key (built-in and data ones share one store here).
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> registryKey);

    static RegistryAccess fromRegistryOfRegistries(Registry<? extends Registry<?>> registries) {
        return new RegistryAccess() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
                Registry<?> found = registries.get(key.location());
                // Never throws on an unknown key and creates an empty registry instead, whereas
                // Minecraft throws.
                return found != null ? (Registry<E>) found : BuiltInRegistries.registryFor((ResourceKey<Registry<E>>) key);
            }
        };
    }
}
