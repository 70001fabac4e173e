// Stand-in host, client half: the Minecraft singleton, client setup events and the local player (loaded only on a client).
package net.minecraftforge.fml.loading;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class StandInClient {
    private StandInClient() {}

    static void createMinecraft() {
        new Minecraft(new User(System.getProperty("standin.username", "Dev")));
    }

    static void clientSetup(IEventBus modBus) {
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    /** Host-side: a local player (named after the user) in a fresh client-side overworld, set as Minecraft's player. */
    public static LocalPlayer makeLocalPlayer() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) throw new IllegalStateException("The client has not been loaded");
        Level level = new Level(Level.f_46428_, DimensionType.OVERWORLD_STANDIN, true);
        LocalPlayer player = new LocalPlayer(level, mc.m_91094_().m_92546_());
        level.m_7967_(player);
        mc.f_91074_ = player;
        return player;
    }
}
