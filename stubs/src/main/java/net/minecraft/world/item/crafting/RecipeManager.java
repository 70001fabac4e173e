// Stand-in for Minecraft's RecipeManager: the server's recipes by id (the host adds them).
package net.minecraft.world.item.crafting;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class RecipeManager {
    private final Map<ResourceLocation, RecipeHolder<?>> recipes = new LinkedHashMap<>();

    public void add(RecipeHolder<?> recipe) { recipes.put(recipe.f_291676_(), recipe); }

    public Collection<RecipeHolder<?>> m_44051_() { return Collections.unmodifiableCollection(recipes.values()); }
}
