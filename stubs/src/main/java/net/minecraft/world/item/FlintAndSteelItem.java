// Stand-in for Minecraft's FlintAndSteelItem: the fire starter (plain item here).
package net.minecraft.world.item;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Properties properties) { super(properties); }
}
