// Stand-in for Minecraft's RegistrySetBuilder: data-gen bootstraps by registry, run in registry order into fresh registries.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistrySetBuilder {
    private static final List<ResourceKey<?>> ORDER = List.of(Registries.f_256787_, Registries.f_256932_, Registries.f_256911_,
            Registries.f_256988_, Registries.f_256952_, Registries.f_256862_);
    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> entries = new LinkedHashMap<>();

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        if (entries.putIfAbsent(key, bootstrap) != null) throw new IllegalStateException("Duplicate registry " + key);
        return this;
    }

    public List<ResourceKey<? extends Registry<?>>> getEntryKeys() {
        return List.copyOf(entries.keySet());
    }

    // Runs every bootstrap (dimension types, noise settings, configured and placed features, biomes, level stems, then the rest);
    // lookups answer the registries built so far, else the base.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RegistryAccess build(RegistryAccess base) {
        Map<ResourceLocation, MappedRegistry<?>> built = new LinkedHashMap<>();
        List<ResourceKey<? extends Registry<?>>> keys = new ArrayList<>(entries.keySet());
        // Sorts by a fixed order with unknown keys last, whereas Minecraft runs bootstraps in the
        // order they were added and binds cross-registry references afterwards.
        keys.sort(Comparator.comparingInt(k -> ORDER.contains(k) ? ORDER.indexOf(k) : ORDER.size()));
        RegistryAccess access = new RegistryAccess() {
            @Override
            public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
                MappedRegistry<?> r = built.get(key.location());
                return r != null ? (Registry<E>) r : base.m_175515_(key);
            }
        };
        for (ResourceKey<? extends Registry<?>> key : keys) {
            MappedRegistry registry = new MappedRegistry<>((ResourceKey) key);
            built.put(key.location(), registry);
            ((RegistryBootstrap) entries.get(key)).run(new BootstapContext<Object>() {
                @Override
                public Holder.Reference<Object> m_255272_(ResourceKey<Object> entryKey, Object value) {
                    return registry.register(entryKey, value);
                }

                @Override
                public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registryKey) {
                    Registry<S> r = access.m_175515_(registryKey);
                    // A key not yet registered gives an empty result here, whereas Minecraft hands
                    // out a holder that is bound later.
                    return r::getHolder;
                }
            });
        }
        return access;
    }
}
