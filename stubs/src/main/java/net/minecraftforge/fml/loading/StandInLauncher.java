// Stand-in launcher: the start command; loads the mod as a client (default) or a dedicated server ("server"), starts a server and ticks it.
package net.minecraftforge.fml.loading;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StandInLauncher {
    private static final Logger LOGGER = LoggerFactory.getLogger(StandInLauncher.class);

    public static void main(String[] args) {
        Dist side = args.length > 0 && args[0].equalsIgnoreCase("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        StandInHost.load(side);
        MinecraftServer server = StandInHost.startServer();
        int ticks = Integer.getInteger("standin.ticks", 20);
        for (int i = 0; i < ticks; i++) server.tick();
        LOGGER.info("Done: {} ran {} ticks", side, ticks);
    }
}
