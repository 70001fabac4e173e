// Stand-in for Minecraft's ServerPlayer: a player on the server, with its server, advancements and recipe book.
package net.minecraft.server.level;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private final ServerRecipeBook recipeBook = new ServerRecipeBook();
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
    }

    @Override
    public MinecraftServer m_20194_() { return f_8924_; }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    public ServerRecipeBook m_8952_() { return recipeBook; }

    public PlayerAdvancements m_8960_() { return advancements; }

    // Respawn: the new player keeps only the persisted part of the old one's persistent data.
    public void restoreFrom(ServerPlayer that, boolean keepEverything) {
        // keepEverything is ignored and nothing else is copied, while Minecraft also carries over
        // inventory, experience and other state depending on keepEverything and the keepInventory
        // rule.
        CompoundTag old = that.getPersistentData();
        if (old.m_128441_(PERSISTED_NBT_TAG)) getPersistentData().m_128365_(PERSISTED_NBT_TAG, old.getCompound(PERSISTED_NBT_TAG).copy());
    }

    // The player itself moves: it leaves its level, arrives where the teleporter says, and PlayerChangedDimensionEvent is posted.
    @Nullable
    @Override
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        ServerLevel from = m_284548_();
        // No EntityTravelToDimensionEvent is posted first here, unlike Forge, which posts it and
        // returns null when it is cancelled.
        if (isRemoved()) return null;
        PortalInfo info = teleporter.getPortalInfo(this, destination, dest -> null);
        if (info == null) return null;
        Entity result = teleporter.placeEntity(this, from, destination, m_146908_(), spawnPortal -> {
            setLevel(destination);
            m_7678_(info.pos.f_82479_, info.pos.f_82480_, info.pos.f_82481_, info.yRot, info.xRot);
            m_20256_(info.speed);
            destination.m_7967_(this);
            return this;
        });
        setPortalCooldown();
        ResourceKey<Level> fromKey = from.m_46472_();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, fromKey, destination.m_46472_()));
        return result;
    }
}
