// Stand-in for Minecraft's Projectile: an owned entity that flies by its velocity and reacts when it hits a block or a living entity.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void setOwner(@Nullable Entity owner) { this.owner = owner; }

    @Nullable public Entity m_19749_() { return owner; }

    /**
     * With a non-player owner this is always true, where Minecraft asks the mob griefing rule; a
     * player owner is judged by mayBuild alone.
     */
    public boolean m_142265_(Level level, BlockPos pos) {
        return !(owner instanceof Player player) || player.getAbilities().mayBuild;
    }

    /**
     * Only living non-spectators and never the owner; Minecraft's projectile can hit its owner
     * once it has flown clear of it.
     */
    protected boolean canHitEntity(Entity target) {
        return target != this && target != owner && target.m_6084_() && target instanceof LivingEntity && !target.m_5833_();
    }

    // The first thing met on the way to position + motion: the nearest living entity, else a non-air block.
    @Nullable
    protected HitResult findHit(Vec3 motion) {
        Vec3 from = m_20182_(), to = from.m_82549_(motion);
        AABB box = m_20191_(), moved = box.m_82383_(motion);
        AABB swept = new AABB(Math.min(box.minX, moved.minX), Math.min(box.minY, moved.minY), Math.min(box.minZ, moved.minZ),
                Math.max(box.maxX, moved.maxX), Math.max(box.maxY, moved.maxY), Math.max(box.maxZ, moved.maxZ));
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity e : m_9236_().m_6443_(Entity.class, swept, this::canHitEntity)) {
            double dist = e.distanceToSqr(from);
            if (dist < best) {
                best = dist;
                nearest = e;
            }
        }
        BlockHitResult block = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (nearest != null && (block.m_6662_() == HitResult.Type.MISS || best <= block.m_82450_().distanceToSqr(from))) return new EntityHitResult(nearest);
        return block.m_6662_() == HitResult.Type.MISS ? null : block;
    }

    // Flies one tick: a hit calls m_6532_, then the projectile moves on unless removed.
    protected void moveAndHit() {
        Vec3 motion = m_20184_();
        HitResult hit = findHit(motion);
        if (hit != null) m_6532_(hit);
        if (!isRemoved()) m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
    }

    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult entityHit) onHitEntity(entityHit);
        else if (result instanceof BlockHitResult blockHit) onHitBlock(blockHit);
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
        net.minecraft.world.level.block.state.BlockState state = m_9236_().m_8055_(result.m_82425_());
        state.m_60734_().m_5581_(m_9236_(), state, result, this);
    }
}
