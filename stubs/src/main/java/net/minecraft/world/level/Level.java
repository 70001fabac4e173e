// Stand-in for Minecraft's Level: blocks by position, entities, game time, a seedable random source, and records of what was played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));

    public record SoundRecord(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record ParticleRecord(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}
    public record LevelEventRecord(@Nullable Player player, int type, BlockPos pos, int data) {}
    public record GameEventRecord(@Nullable Entity entity, GameEvent event, BlockPos pos) {}
    public record ExplosionRecord(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {}

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.create();
    public final List<SoundRecord> sounds = new ArrayList<>();
    public final List<ParticleRecord> particles = new ArrayList<>();
    public final List<LevelEventRecord> levelEvents = new ArrayList<>();
    public final List<GameEventRecord> gameEvents = new ArrayList<>();
    public final List<ExplosionRecord> explosions = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private static RegistryAccess registryAccess;
    private Difficulty difficulty = Difficulty.NORMAL;
    private long gameTime;

    public Level(ResourceKey<Level> dimension, DimensionType dimensionType, boolean clientSide) {
        this.dimension = dimension; this.dimensionType = dimensionType; this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public DimensionType dimensionType() { return dimensionType; }
    public boolean m_5776_() { return f_46443_; }
    @Nullable public MinecraftServer m_7654_() { return null; }
    public DamageSources m_269111_() { return damageSources; }
    @Override public Difficulty m_46791_() { return difficulty; }
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
    public long m_46467_() { return gameTime; }
    public void setGameTime(long time) { gameTime = time; }
    public RandomSource m_213780_() { return f_46441_; }

    @Override public RegistryAccess m_9598_() {
        if (registryAccess == null) registryAccess = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
        return registryAccess;
    }

    // ---- blocks ----
    @Override public int m_141937_() { return dimensionType.minY(); }
    public int getMaxBuildHeight() { return dimensionType.minY() + dimensionType.height(); }
    public boolean isOutsideBuildHeight(int y) { return y < m_141937_() || y >= getMaxBuildHeight(); }

    @Override public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(pos);
        // Any unset position, including one outside the build height, reads as plain air here;
        // Minecraft gives void air outside the build limits.
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }

    /** Host-side view of every non-air block. */
    public Map<BlockPos, BlockState> getBlocks() { return java.util.Collections.unmodifiableMap(blocks); }

    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos.m_123342_())) return false;
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        // Only the new block's placement hook runs, on client and server alike, and no neighbour
        // shapes are updated; Minecraft also runs the old block's removal hook on the server.
        state.m_60734_().m_6807_(state, this, pos, old, (flags & 64) != 0);
        if ((flags & 1) != 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.m_121945_(d);
                BlockState ns = m_8055_(n);
                ns.m_60734_().m_6861_(ns, this, n, state.m_60734_(), pos, false);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    /**
     * Always writes air, unlike Minecraft, which leaves the position's fluid behind as a block.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0)); }

    /** True when a neighbour of pos is a redstone block. */
    public boolean m_276867_(BlockPos pos) {
        for (Direction d : Direction.values()) if (m_8055_(pos.m_121945_(d)).m_60713_(Blocks.f_50330_)) return true;
        return false;
    }

    // ---- entities ----
    public boolean m_7967_(Entity entity) {
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public List<Entity> getAllEntities() {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (here(e)) out.add(e);
        return out;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : List.copyOf(entities))
            if (clazz.isInstance(e) && here(e) && e.m_20191_().intersects(box) && filter.test(clazz.cast(e))) out.add(clazz.cast(e));
        return out;
    }

    /**
     * Any other live entity whose box meets this one counts; Minecraft counts only entities that
     * block building and skips those riding the same vehicle.
     */
    @Override
    public boolean m_45784_(Entity entity) { return m_6443_(Entity.class, entity.m_20191_(), e -> e != entity).isEmpty(); }

    public <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB box) { return m_6443_(clazz, box, e -> true); }

    /** One game tick: time +1, each live entity ticks, blocks inside entity boxes get m_7892_, removed entities and those gone to another level are dropped. */
    public void tick() {
        gameTime++;
        for (Entity e : List.copyOf(entities)) if (here(e)) e.m_8119_();
        for (Entity e : List.copyOf(entities)) if (here(e)) checkInsideBlocks(e);
        entities.removeIf(e -> !here(e));
    }

    private boolean here(Entity e) { return !e.isRemoved() && e.m_9236_() == this; }

    private void checkInsideBlocks(Entity e) {
        AABB b = e.m_20191_();
        for (int x = Mth.floor(b.minX + 1.0E-7); x <= Mth.floor(b.maxX - 1.0E-7); x++)
            for (int y = Mth.floor(b.minY + 1.0E-7); y <= Mth.floor(b.maxY - 1.0E-7); y++)
                for (int z = Mth.floor(b.minZ + 1.0E-7); z <= Mth.floor(b.maxZ - 1.0E-7); z++) {
                    if (e.isRemoved() || e.m_9236_() != this) return;
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState s = m_8055_(pos);
                    if (!s.m_60795_()) s.m_60734_().m_7892_(s, this, pos, e);
                }
    }

    // ---- records ----
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Sounds, particles, level events and game events are only appended to these public lists;
        // nothing is played, shown or sent to listeners.
        sounds.add(new SoundRecord(player, x, y, z, sound, source, volume, pitch));
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_7106_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new ParticleRecord(options, x, y, z, xSpeed, ySpeed, zSpeed));
    }

    public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) { levelEvents.add(new LevelEventRecord(player, type, pos.m_7949_(), data)); }

    public void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) { gameEvents.add(new GameEventRecord(entity, event, pos.m_7949_())); }

    /** Records the explosion and hands back an Explosion for it (it breaks nothing by itself). */
    public Explosion m_255391_(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        // Nothing explodes here and every mode but NONE becomes DESTROY; Minecraft runs the blast
        // and picks the block behaviour from game rules such as mob griefing.
        explosions.add(new ExplosionRecord(source, x, y, z, radius, fire, interaction));
        return new Explosion(this, source, x, y, z, radius, fire,
                interaction == ExplosionInteraction.NONE ? Explosion.BlockInteraction.KEEP : Explosion.BlockInteraction.DESTROY);
    }
}
