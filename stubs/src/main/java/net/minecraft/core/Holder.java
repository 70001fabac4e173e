// Stand-in for Minecraft's Holder: a value, held directly or by a registry key (bound once the entry is registered).
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    Optional<ResourceKey<T>> unwrapKey();

    class Reference<T> implements Holder<T> {
        private final Registry<T> registry;
        private final ResourceKey<T> key;

        public Reference(Registry<T> registry, ResourceKey<T> key) {
            this.registry = registry;
            this.key = key;
        }

        public ResourceKey<T> key() {
            return key;
        }

        @Override
        public T value() {
            T v = registry.get(key);
            if (v == null) throw new IllegalStateException("Trying to access unbound value '" + key + "'");
            return v;
        }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.of(key);
        }

        @Override
        public String toString() {
            // Shows only the key, whereas Minecraft's reference also shows its bound value.
            return "Reference{" + key + "}";
        }
    }
}
