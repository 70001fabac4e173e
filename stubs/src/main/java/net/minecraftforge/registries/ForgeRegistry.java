// Stand-in for Forge's ForgeRegistry: an IForgeRegistry over the same backing store as the vanilla registry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;

    public ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    /**
     * Each call reads the vanilla registry for this key; Forge's ForgeRegistry keeps its own entry
     * maps instead.
     */
    private Registry<V> store() {
        return BuiltInRegistries.registryFor(key);
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return store().containsKey(id);
    }

    @Override
    public V getValue(ResourceLocation id) {
        return store().get(id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return store().m_7981_(value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return store().keySet();
    }

    @Override
    public Iterator<V> iterator() {
        return store().iterator();
    }
}
