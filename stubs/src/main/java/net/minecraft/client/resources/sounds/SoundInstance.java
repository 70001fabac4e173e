// Stand-in for Minecraft's SoundInstance: a sound the client plays, with its settings.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {
    ResourceLocation getLocation();

    boolean isLooping();

    enum Attenuation {
        NONE, LINEAR
    }
}
