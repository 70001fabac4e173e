// Stand-in for Minecraft's RecipeType: a kind of recipe known by its id (smelting is the one fuel is asked for).
package net.minecraft.world.item.crafting;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public interface RecipeType<T> {
    RecipeType<?> SMELTING = register("smelting");

    static <T> RecipeType<T> register(String name) {
        return Registry.register(BuiltInRegistries.RECIPE_TYPE, name, new RecipeType<T>() {
            @Override public String toString() { return name; }
        });
    }
}
