// Stand-in for Minecraft's RecipeManager: the server's recipes by id, read from data/<namespace>/recipes/*.json (each kept as its JSON).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike Minecraft's, recipes are never parsed and each holder's value is the raw JsonObject.
 * Nothing is filtered by loading conditions or sorted by recipe type.
 */
public class RecipeManager {
    private final Map<ResourceLocation, RecipeHolder<?>> recipes = new LinkedHashMap<>();

    /** Host-side: reads the recipes under data/ of one classpath root. */
    public void load(Path root) {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) return;
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path ns : namespaces.toList()) {
                Path dir = ns.resolve("recipes");
                if (!Files.isDirectory(dir)) continue;
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                        String rel = dir.relativize(file).toString().replace('\\', '/');
                        ResourceLocation id = new ResourceLocation(ns.getFileName().toString(), rel.substring(0, rel.length() - 5));
                        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                        recipes.put(id, new RecipeHolder<>(id, json));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Collection<RecipeHolder<?>> m_44051_() { return Collections.unmodifiableCollection(recipes.values()); }
}
