// Stand-in for Minecraft's MappedRegistry: the one backing store of a registry (ForgeRegistries wrap the same one).
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Keeps no numeric ids, unlike Minecraft's registry, which gives each entry one in insertion
 * order.
 */
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceKey<T>> keysByValue = new IdentityHashMap<>();
    private final Map<ResourceKey<T>, T> byKey = new LinkedHashMap<>();
    private final Map<ResourceKey<T>, Holder.Reference<T>> references = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * Never freezes, so entries can be added at any time, whereas Minecraft throws once the
     * registry is frozen.
     */
    public synchronized Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        if (byKey.containsKey(entryKey)) throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry " + key.location());
        if (keysByValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.location());
        byId.put(entryKey.location(), value);
        byKey.put(entryKey, value);
        keysByValue.put(value, entryKey);
        return m_246971_(entryKey);
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public synchronized ResourceLocation m_7981_(T value) {
        ResourceKey<T> k = keysByValue.get(value);
        return k == null ? null : k.location();
    }

    @Override
    public synchronized Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(keysByValue.get(value));
    }

    @Override
    public synchronized T get(ResourceLocation id) {
        return byId.get(id);
    }

    @Override
    public synchronized T get(ResourceKey<T> entryKey) {
        return byKey.get(entryKey);
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    @Override
    public synchronized Set<ResourceLocation> keySet() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(byId.keySet()));
    }

    @Override
    public synchronized Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        return Collections.unmodifiableSet(new LinkedHashMap<>(byKey).entrySet());
    }

    @Override
    public synchronized Holder.Reference<T> m_246971_(ResourceKey<T> entryKey) {
        return references.computeIfAbsent(entryKey, k -> new Holder.Reference<>(this, k));
    }

    @Override
    public synchronized Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entryKey) {
        return byKey.containsKey(entryKey) ? Optional.of(m_246971_(entryKey)) : Optional.empty();
    }

    @Override
    public synchronized Iterator<T> iterator() {
        return List.copyOf(byId.values()).iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.location() + "]";
    }
}
