// Stand-in for Minecraft's TrimMaterial: an armour trim material's asset name and name.
package net.minecraft.world.item.armortrim;

import net.minecraft.network.chat.Component;

public record TrimMaterial(String assetName, Component description) {}
