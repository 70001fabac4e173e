// Stand-in for Minecraft's Music: background music with its delays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class Music {
    private final Holder<SoundEvent> event;

    public Music(Holder<SoundEvent> event, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
        this.event = event;
    }

    public Holder<SoundEvent> getEvent() { return event; }
}
