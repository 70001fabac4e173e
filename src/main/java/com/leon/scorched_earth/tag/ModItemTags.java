/*
 * Provides a private helper, bind, that builds an item tag key with the scorched_earth namespace
 * and the given path.
 */
package com.leon.scorched_earth.tag;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModItemTags {

    private static TagKey<Item> bind(String pName) {
        return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("scorched_earth", pName));
    }
}
