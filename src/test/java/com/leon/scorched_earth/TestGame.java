package com.leon.scorched_earth;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInClient;
import net.minecraftforge.fml.loading.StandInHost;

/**
 * The game for the tests: the mod is loaded once per test run through the stand-in host, as an integrated
 * client, and one server is started. Each test takes its own empty level so that tests do not see each other.
 */
public final class TestGame {
    public static final MinecraftServer SERVER;

    static {
        try {
            StandInHost.setConfigDir(Files.createTempDirectory("scorched_earth-config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        StandInHost.load(Dist.CLIENT);
        SERVER = StandInHost.startServer();
    }

    private TestGame() {}

    /** A new, empty server-side level with the overworld's key and bounds. */
    public static ServerLevel level() {
        return new ServerLevel(SERVER, Level.f_46428_, DimensionType.OVERWORLD_STANDIN);
    }

    /** A new, empty client-side level. */
    public static Level clientLevel() {
        return new Level(Level.f_46428_, DimensionType.OVERWORLD_STANDIN, true);
    }

    /** A survival player standing at (0.5, 0, 0.5) in the given level, logged in to the server. */
    public static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(SERVER, level, "Tester");
        player.m_6034_(0.5, 0, 0.5);
        SERVER.placeNewPlayer(player);
        return player;
    }

    /** The client's local player (Minecraft.f_91074_). */
    public static LocalPlayer localPlayer() {
        return StandInClient.makeLocalPlayer();
    }

    /** Ticks the level n times. */
    public static void tick(Level level, int n) {
        for (int i = 0; i < n; i++) level.tick();
    }
}
