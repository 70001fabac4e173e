package com.leon.scorched_earth.item.custom;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

/**
 * Armor item that grants extra maximum health while equipped.
 * - Helmet: +2 max health
 * - Chestplate: +6 max health
 * - Leggings: +4 max health
 * - Boots: +2 max health
 */
public class CustomArmorItem extends ArmorItem {
    // Max-health bonus per armor type, in health points (2 = one heart)
    private static final double[] HEALTH_BONUS = {
            2.0, // Helmet
            6.0, // Chestplate
            4.0, // Leggings
            2.0  // Boots
    };

    // Unique, stable UUIDs per armor type so each piece applies its own modifier
    private static final UUID[] HEALTH_MODIFIER_UUIDS = {
            UUID.fromString("a1b2c3d4-1234-5678-9abc-def012345678"),
            UUID.fromString("b2c3d4e5-2345-6789-abcd-ef0123456789"),
            UUID.fromString("c3d4e5f6-3456-789a-bcde-f01234567890"),
            UUID.fromString("d4e5f6a7-4567-89ab-cdef-012345678901")
    };

    public CustomArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    /**
     * Returns super's modifiers for every slot, and adds a max-health bonus only when asked for
     * this piece's own slot.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Keep vanilla armor/toughness and any base material modifiers
        Multimap<Attribute, AttributeModifier> modifiers = super.m_7167_(slot);

        // Only modify when this item is in its own slot (armor/hand attributes apply only in that slot)
        if (slot == this.f_265916_.m_266308_()) {
            // Copies into a new HashMultimap so the map returned by super is never changed; the
            // copy is rebuilt on each call.
            Multimap<Attribute, AttributeModifier> mutableModifiers = HashMultimap.create(modifiers);

            // The enum ordinal indexes both arrays, so the declaration order of the type enum must
            // match HEALTH_BONUS and HEALTH_MODIFIER_UUIDS. An ordinal of 4 or more would throw
            // ArrayIndexOutOfBoundsException.
            int index = this.f_265916_.ordinal();
            double healthBonus = HEALTH_BONUS[index];
            // Every entry is positive now, so this only matters if an entry is set to 0 or below.
            if (healthBonus > 0) {
                mutableModifiers.put(Attributes.f_22276_, new AttributeModifier(
                        HEALTH_MODIFIER_UUIDS[index],
                        "Custom health bonus",
                        healthBonus,
                        AttributeModifier.Operation.ADDITION
                ));
            }
            return mutableModifiers;
        }

        return modifiers;
    }
}
