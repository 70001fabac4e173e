// Stand-in for Minecraft's SoundType: the sound set a block is given (no values are kept).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_154655_ = new SoundType();
}
