// Stand-in for Minecraft's ServerLevel: a server-side level of a MinecraftServer.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.dimension.DimensionType;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType dimensionType) {
        super(dimension, dimensionType, false);
        this.server = server;
    }

    @Override public MinecraftServer m_7654_() { return server; }
    /**
     * With a null server this stub uses the Level's registries, unlike Minecraft's ServerLevel,
     * which reads them from its server.
     */
    @Override public RegistryAccess m_9598_() { return server != null ? server.registryAccess() : super.m_9598_(); }
    @Override public void m_47205_(Entity entity) {
        m_7967_(entity);
        for (Entity passenger : entity.getPassengers()) m_47205_(passenger);
    }
}
