// Stand-in for Minecraft's Entity: position, motion, rotation, box, fire, riding, data and removal of a thing in a level.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    public int f_19797_;
    protected final RandomSource f_19796_;
    protected final SynchedEntityData f_19804_;
    public boolean f_19864_;
    public boolean f_19812_;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private int remainingFireTicks;
    private int portalCooldown;
    private boolean silent;
    @Nullable private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private RemovalReason removalReason;
    private CompoundTag persistentData;
    private Pose pose = Pose.STANDING;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19796_ = RandomSource.create();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected void m_8097_() {
    }

    public EntityType<?> m_6095_() { return type; }

    public Level m_9236_() { return level; }

    public void setLevel(Level level) { this.level = level; }

    @Nullable
    public MinecraftServer m_20194_() { return level instanceof ServerLevel sl ? sl.m_7654_() : null; }

    public RandomSource m_217043_() { return f_19796_; }

    public DamageSources damageSources() { return level.m_269111_(); }

    // ---- position, motion and rotation ----
    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public double m_20227_(double scale) { return y + getBbHeight() * scale; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }

    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
        f_19812_ = true;
    }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void m_146926_(float xRot) { this.xRot = xRot; }

    public void m_5616_(float yHeadRot) {
    }

    /**
     * Ignores partialTicks and uses the current rotation, whereas Minecraft blends it with the
     * previous tick's rotation.
     */
    public Vec3 m_20252_(float partialTicks) {
        double pitch = xRot * Math.PI / 180.0, yaw = -yRot * Math.PI / 180.0;
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() { return m_20252_(1.0F); }

    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Vec3 pos) { return m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    // ---- size, box and eyes ----
    public EntityDimensions m_6972_(Pose pose) { return type.getDimensions(); }

    public float m_20205_() { return m_6972_(pose).width; }

    public float getBbHeight() { return m_6972_(pose).height; }

    public AABB m_20191_() {
        EntityDimensions d = m_6972_(pose);
        double w = d.width / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + d.height, z + w);
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) { return dimensions.height * 0.85F; }

    public float getEyeHeight() { return m_6431_(pose, m_6972_(pose)); }

    public double getEyeY() { return y + getEyeHeight(); }

    /**
     * Ignores partialTicks and gives the current eye position, whereas Minecraft interpolates it.
     */
    public Vec3 m_20299_(float partialTicks) { return new Vec3(x, getEyeY(), z); }

    // ---- state ----
    public boolean m_6084_() { return !isRemoved(); }

    public boolean m_5833_() { return false; }

    public boolean m_20067_() { return silent; }

    public void setSilent(boolean silent) { this.silent = silent; }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!silent) level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // ---- fire and fluids ----
    public boolean fireImmune() { return type.fireImmune(); }

    public int m_20094_() { return remainingFireTicks; }

    public void m_7311_(int ticks) { remainingFireTicks = ticks; }

    /**
     * Skips the fire protection reduction that Minecraft applies to living entities.
     */
    public void m_20254_(int seconds) {
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks) m_7311_(ticks);
    }

    public boolean m_6060_() { return !fireImmune() && remainingFireTicks > 0; }

    /**
     * Checks only for a lava block at the feet position, not the tracked fluid height that
     * Minecraft uses.
     */
    public boolean m_20077_() { return level.m_8055_(m_20183_()).m_60713_(Blocks.f_49991_); }

    /**
     * Any tag other than lava gives false here.
     */
    public boolean m_204029_(TagKey<Fluid> tag) {
        return tag.equals(FluidTags.f_13132_) && level.m_8055_(BlockPos.m_274561_(x, getEyeY(), z)).m_60713_(Blocks.f_49991_);
    }

    // ---- damage ----
    public boolean m_6673_(DamageSource source) { return isRemoved(); }

    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6673_(source)) f_19864_ = true;
        return false;
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }

    // ---- riding ----
    public boolean m_20329_(Entity vehicle) { return startRiding(vehicle, false); }

    /**
     * The force flag is ignored and no ride checks run, unlike in Minecraft.
     */
    public boolean startRiding(Entity vehicle, boolean force) {
        if (vehicle == this || vehicle == this.vehicle) return false;
        if (this.vehicle != null) stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public void ejectPassengers() {
        for (Entity passenger : new ArrayList<>(passengers)) passenger.stopRiding();
    }

    public boolean m_20159_() { return vehicle != null; }

    public boolean m_20160_() { return !passengers.isEmpty(); }

    @Nullable public Entity getVehicle() { return vehicle; }

    public List<Entity> getPassengers() { return List.copyOf(passengers); }

    // ---- removal ----
    public void m_146870_() { remove(RemovalReason.DISCARDED); }

    /**
     * Always stops riding, whereas Minecraft keeps the ride when the reason does not destroy the
     * entity, such as unloading or changing dimension.
     */
    public void remove(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        stopRiding();
        ejectPassengers();
    }


    public boolean isRemoved() { return removalReason != null; }

    // ---- ticking ----
    public void m_8119_() { baseTick(); }

    public void baseTick() {
        f_19797_++;
        if (portalCooldown > 0) portalCooldown--;
        if (vehicle != null) {
            if (vehicle.isRemoved()) stopRiding();
            else m_6034_(vehicle.x, vehicle.y + vehicle.getBbHeight() * 0.75, vehicle.z);
        }
        // Fire only counts down here; Minecraft also deals burning damage at this point and cools
        // fire immune entities faster.
        if (!level.f_46443_ && remainingFireTicks > 0) m_7311_(remainingFireTicks - 1);
    }

    // ---- dimensions ----
    public boolean m_6072_() { return true; }

    public int m_287157_() { return portalCooldown; }

    public void setPortalCooldown(int cooldown) { portalCooldown = cooldown; }

    public void setPortalCooldown() { portalCooldown = 300; }

    @Nullable
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        if (!(level instanceof ServerLevel from) || isRemoved()) return null;
        PortalInfo info = teleporter.getPortalInfo(this, destination, dest -> null);
        if (info == null) return null;
        Function<Boolean, Entity> reposition = spawnPortal -> {
            Entity moved = m_6095_().m_20615_(destination);
            if (moved == null) return null;
            moved.restoreFrom(this);
            moved.m_7678_(info.pos.f_82479_, info.pos.f_82480_, info.pos.f_82481_, info.yRot, info.xRot);
            moved.m_20256_(info.speed);
            destination.m_7967_(moved);
            return moved;
        };
        Entity result = teleporter.placeEntity(this, from, destination, yRot, reposition);
        remove(RemovalReason.CHANGED_DIMENSION);
        return result;
    }

    // Copies this entity's kept state from another (used when it moves to another level).
    public void restoreFrom(Entity other) {
        // Copies only these fields, whereas Minecraft copies all of the other entity's saved data.
        this.persistentData = other.persistentData == null ? null : other.persistentData.copy();
        this.remainingFireTicks = other.remainingFireTicks;
        this.deltaMovement = other.deltaMovement;
        this.silent = other.silent;
        this.setPortalCooldown();
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "[" + x + ", " + y + ", " + z + "]"; }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
