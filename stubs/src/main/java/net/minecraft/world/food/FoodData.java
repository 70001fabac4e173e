// Stand-in for Minecraft's FoodData: a player's food level (max 20) and saturation.
package net.minecraft.world.food;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FoodData {
    private int foodLevel = 20;

    /**
     * Saturation is ignored here; Minecraft also raises it, capped at the food level.
     */
    public void m_38707_(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
    }

    public void eat(Item item, ItemStack stack) {
        FoodProperties food = item.getFoodProperties();
        if (food != null) m_38707_(food.getNutrition(), food.getSaturationModifier());
    }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    public boolean needsFood() { return foodLevel < 20; }
}
