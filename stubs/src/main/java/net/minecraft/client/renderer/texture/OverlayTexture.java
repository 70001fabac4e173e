// Stand-in for Minecraft's OverlayTexture: packs the white-flash and hurt overlay coordinates.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    public static final int NO_OVERLAY = pack(0, 10);

    public static int u(float whiteness) {
        return (int) (whiteness * 15.0F);
    }

    public static int pack(int u, int v) {
        return u | v << 16;
    }
}
