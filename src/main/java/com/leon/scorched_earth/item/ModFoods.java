/*
 * Holds the FoodProperties that ModItems attaches to its edible items through
 * Item.Properties.m_41489_. Each constant is built once, when the class is first loaded by a
 * ModItems supplier, and is reused by the item that names it.
 */
package com.leon.scorched_earth.item;

import net.minecraft.world.food.FoodProperties;

public class ModFoods {
    /**
     * Seven constants use the identical chain m_38760_(4), m_38758_(0.8f), m_38765_(): this one
     * plus every energy-amethyst food except the milk bucket. Each builds its own instance, so
     * editing one leaves the others unchanged.
     */
    public static final FoodProperties OXYMETHOLONE = new FoodProperties.Builder().
            m_38760_(4).m_38758_(0.8f).m_38765_()
            .m_38767_();
    public static final FoodProperties ENERGY_AMETHYST_APPLE = new FoodProperties.Builder().
            m_38760_(4).m_38758_(0.8f).m_38765_()
            .m_38767_();
    public static final FoodProperties ENERGY_AMETHYST_CARROTS = new FoodProperties.Builder().
            m_38760_(4).m_38758_(0.8f).m_38765_()
            .m_38767_();
    public static final FoodProperties ENERGY_AMETHYST_MELON_SLICE = new FoodProperties.Builder().
            m_38760_(4).m_38758_(0.8f).m_38765_()
            .m_38767_();
    public static final FoodProperties ENERGY_AMETHYST_SWEET_BERRIES = new FoodProperties.Builder().
            m_38760_(4).m_38758_(0.8f).m_38765_()
            .m_38767_();
    public static final FoodProperties ENERGY_AMETHYST_BEETROOT = new FoodProperties.Builder().
            m_38760_(4).m_38758_(0.8f).m_38765_()
            .m_38767_();
    /**
     * The milk bucket passes 0 and 0f where the other foods pass positive values, but it still
     * calls m_38765_() and is still a FoodProperties, so ModItems still gives the bucket food
     * properties.
     */
    public static final FoodProperties ENERGY_AMETHYST_MILK_BUCKET = new FoodProperties.Builder().
            m_38760_(0).m_38758_(0f).m_38765_()
            .m_38767_();
    public static final FoodProperties ENERGY_AMETHYST_CHORUS_FRUIT = new FoodProperties.Builder().
            m_38760_(4).m_38758_(0.8f).m_38765_()
            .m_38767_();
    /**
     * ENERGY_AMETHYST (1, 0.2f) and MERCURY below (1, 0.1f) are the only constants that use other
     * nonzero values.
     */
    public static final FoodProperties ENERGY_AMETHYST = new FoodProperties.Builder().
            m_38760_(1).m_38758_(0.2f).m_38765_()
            .m_38767_();
    public static final FoodProperties MERCURY = new FoodProperties.Builder().
            m_38760_(1).m_38758_(0.1f).m_38765_()
            .m_38767_();
}
