// Stand-in for Minecraft's SoundManager: records the sounds the client plays and stops.
package net.minecraft.client.sounds;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.annotation.Nullable;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

/**
 * Plays and stops nothing: both calls only record their arguments, unlike Minecraft.
 */
public class SoundManager {
    public record Stopped(@Nullable ResourceLocation id, @Nullable SoundSource source) {}

    public final List<SoundInstance> played = new CopyOnWriteArrayList<>();
    public final List<Stopped> stopped = new CopyOnWriteArrayList<>();

    public void m_120367_(SoundInstance sound) {
        played.add(sound);
    }

    public void m_120386_(@Nullable ResourceLocation id, @Nullable SoundSource source) {
        stopped.add(new Stopped(id, source));
    }
}
