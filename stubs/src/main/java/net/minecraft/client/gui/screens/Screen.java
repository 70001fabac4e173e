// Stand-in for Minecraft's Screen: only the shift-key check, read from a settable static.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    public static volatile boolean shiftDown;

    public static boolean m_96638_() {
        return shiftDown;
    }
}
