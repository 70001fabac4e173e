// Stand-in for Forge's RegistryObject: a handle on a DeferredRegister entry; get() fails until the entry is registered.
package net.minecraftforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceKey<? extends Registry<? super T>> registryKey;
    private final ResourceLocation id;

    /**
     * Forge builds these through static RegistryObject.create factories; this stub has none, so
     * only code in this package, such as DeferredRegister, can make one.
     */
    RegistryObject(ResourceKey<? extends Registry<? super T>> registryKey, ResourceLocation id) {
        this.registryKey = registryKey;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    private Registry<Object> registry() {
        return BuiltInRegistries.registryFor((ResourceKey<Registry<Object>>) (Object) registryKey);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object value = registry().get(id);
        if (value == null) throw new NullPointerException(id + " has no entry yet");
        return (T) value;
    }

    public boolean isPresent() {
        return registry().containsKey(id);
    }

    public ResourceLocation getId() {
        return id;
    }

    public ResourceKey<T> getKey() {
        return ResourceKey.m_135785_(castKey(), id);
    }

    @SuppressWarnings("unchecked")
    private ResourceKey<Registry<T>> castKey() {
        return (ResourceKey<Registry<T>>) (Object) registryKey;
    }

    @SuppressWarnings("unchecked")
    public Optional<Holder<T>> getHolder() {
        Registry<T> reg = BuiltInRegistries.registryFor(castKey());
        return reg.getHolder(getKey()).map(h -> (Holder<T>) h);
    }
}
