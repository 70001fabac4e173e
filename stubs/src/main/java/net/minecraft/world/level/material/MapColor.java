// Stand-in for Minecraft's MapColor: the map colour constants that block properties name.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283889_ = new MapColor();
}
