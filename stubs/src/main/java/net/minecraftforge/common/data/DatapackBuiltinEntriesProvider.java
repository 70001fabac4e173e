// Stand-in for Forge's DatapackBuiltinEntriesProvider: runs a RegistrySetBuilder's bootstraps into the registries (no files written).
package net.minecraftforge.common.data;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.registries = registries;
        this.builder = builder;
        this.modIds = modIds;
    }

    // Builds the entries and adds the entries of modIds to the shared registries (BuiltInRegistries.registryFor).
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CompletableFuture<?> run(CachedOutput output) {
        // Forge's provider writes each entry of modIds as a JSON file under the pack output; this
        // one writes nothing, ignores output, and registers the entries straight into the shared
        // registries, skipping any location already taken.
        RegistryAccess base = registries.join() instanceof RegistryAccess a ? a : RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
        RegistryAccess result = builder.build(base);
        for (ResourceKey key : builder.getEntryKeys()) {
            Registry<?> mine = result.m_175515_(key), shared = BuiltInRegistries.registryFor(key);
            for (Map.Entry<? extends ResourceKey<?>, ?> e : mine.entrySet())
                if (modIds.contains(e.getKey().location().m_135827_()) && !shared.containsKey(e.getKey().location()))
                    ((MappedRegistry) shared).register(e.getKey(), e.getValue());
        }
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Registries: " + modIds;
    }
}
