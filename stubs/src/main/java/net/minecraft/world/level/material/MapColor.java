// Stand-in for Minecraft's MapColor: the colour a block shows on maps.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor f_283889_ = new MapColor(24, 0x7F3FB2);

    public final int id, col;

    public MapColor(int id, int col) { this.id = id; this.col = col; }
}
