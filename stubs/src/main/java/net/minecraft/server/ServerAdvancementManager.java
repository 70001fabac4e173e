// Stand-in for Minecraft's ServerAdvancementManager: the advancements read from data/<namespace>/advancements/**.json.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> advancements = new LinkedHashMap<>();

    @Nullable
    public AdvancementHolder m_294099_(ResourceLocation id) {
        return advancements.get(id);
    }

    /** Host-side: reads every data/<namespace>/advancements/**.json under a classpath root. */
    public void load(Path root) {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) return;
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path ns : namespaces.toList()) {
                Path dir = ns.resolve("advancements");
                if (!Files.isDirectory(dir)) continue;
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                        String rel = dir.relativize(file).toString().replace('\\', '/');
                        ResourceLocation id = new ResourceLocation(ns.getFileName().toString().replace("/", ""), rel.substring(0, rel.length() - 5));
                        // A malformed file throws here and stops the whole load, while Minecraft
                        // logs it and skips that advancement.
                        advancements.put(id, new AdvancementHolder(id, parse(Files.readString(file))));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Keeps only each criterion's trigger name, unlike Minecraft, which also reads parent,
     * display, rewards and requirements.
     */
    private static Advancement parse(String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        Map<String, String> criteria = new LinkedHashMap<>();
        if (o.has("criteria")) o.getAsJsonObject("criteria").entrySet().forEach(e ->
                criteria.put(e.getKey(), e.getValue().getAsJsonObject().has("trigger") ? e.getValue().getAsJsonObject().get("trigger").getAsString() : ""));
        return new Advancement(criteria);
    }
}
