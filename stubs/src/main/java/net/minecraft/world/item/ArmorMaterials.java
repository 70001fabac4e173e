// Stand-in for Minecraft's ArmorMaterials: the vanilla armour material the stand-in's vanilla armour uses (plain values).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Only netherite is declared here, unlike Minecraft's enum, which also holds leather, chainmail,
 * iron, gold, diamond and turtle.
 */
public enum ArmorMaterials implements ArmorMaterial {
    NETHERITE("netherite", new int[]{481, 592, 555, 407}, new int[]{3, 8, 6, 3}, 15, 3.0F, 0.1F);

    private final String name;
    private final int[] durability;
    private final int[] defense;
    private final int enchantmentValue;
    private final float toughness;
    private final float knockbackResistance;
    private final SoundEvent sound;

    ArmorMaterials(String name, int[] durability, int[] defense, int enchantmentValue, float toughness, float knockbackResistance) {
        this.name = name;
        this.durability = durability;
        this.defense = defense;
        this.enchantmentValue = enchantmentValue;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.sound = SoundEvent.m_262824_(new ResourceLocation("minecraft", "item.armor.equip_" + name));
    }

    public int getDurabilityForType(ArmorItem.Type type) { return durability[type.ordinal()]; }

    public int getDefenseForType(ArmorItem.Type type) { return defense[type.ordinal()]; }

    public int getEnchantmentValue() { return enchantmentValue; }

    public SoundEvent getEquipSound() { return sound; }

    public Ingredient getRepairIngredient() { return Ingredient.m_43929_(Items.NETHERITE_INGOT); }

    public String getName() { return name; }

    public float getToughness() { return toughness; }

    public float getKnockbackResistance() { return knockbackResistance; }
}
