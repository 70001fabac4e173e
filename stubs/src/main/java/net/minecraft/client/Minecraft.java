// Stand-in for Minecraft's client singleton: the user, the local player and the sound manager (exists once the client has loaded).
package net.minecraft.client;

import javax.annotation.Nullable;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static Minecraft instance;
    @Nullable
    public LocalPlayer f_91074_;
    private final User user;
    private final SoundManager soundManager = new SoundManager();

    public Minecraft(User user) {
        this.user = user;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public User m_91094_() {
        return user;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }
}
