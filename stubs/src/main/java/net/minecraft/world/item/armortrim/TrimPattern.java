// Stand-in for Minecraft's TrimPattern: an armour trim pattern's asset id and name.
package net.minecraft.world.item.armortrim;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public record TrimPattern(ResourceLocation assetId, Component description) {}
