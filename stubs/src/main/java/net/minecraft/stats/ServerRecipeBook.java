// Stand-in for Minecraft's ServerRecipeBook: the recipes a server player has unlocked.
package net.minecraft.stats;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.RecipeHolder;

public class ServerRecipeBook {
    private final Set<ResourceLocation> known = new LinkedHashSet<>();

    /**
     * Ignores player; Minecraft also sends new unlocks to that player's client.
     */
    public int m_12791_(Collection<RecipeHolder<?>> recipes, ServerPlayer player) {
        int added = 0;
        for (RecipeHolder<?> recipe : recipes) if (known.add(recipe.f_291676_())) added++;
        return added;
    }

    public boolean contains(ResourceLocation id) { return known.contains(id); }
}
