package com.leon.scorched_earth;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

/**
 * An explosion of any power run in two steps: explode() works out the blocks and entities in reach and
 * posts ExplosionEvent.Detonate, finalizeExplosion() then removes the blocks still listed.
 */
public class CustomExplosion extends Explosion {
    // Rays leave the centre through the surface of a RAYS x RAYS x RAYS grid (1352 rays for 16).
    private static final int RAYS = 16;
    private static final double STEP = 0.3D;

    public CustomExplosion(Level level, @Nullable Entity source, double x, double y, double z,
                           float power, boolean fire, Explosion.BlockInteraction blockInteraction) {
        super(level, source, x, y, z, power, fire, blockInteraction);
    }

    /**
     * Each ray starts with a strength of 0.7 to 1.3 times the power and loses a little per step and
     * more inside a block, by that block's blast resistance, so blocks shield what lies behind them.
     * Only non-air positions are listed, each once.
     */
    public void explode() {
        Set<BlockPos> blocks = new LinkedHashSet<>();
        for (int i = 0; i < RAYS; i++) {
            for (int j = 0; j < RAYS; j++) {
                for (int k = 0; k < RAYS; k++) {
                    if (i != 0 && i != RAYS - 1 && j != 0 && j != RAYS - 1 && k != 0 && k != RAYS - 1) continue;
                    Vec3 dir = new Vec3(i / (RAYS - 1.0D) * 2 - 1, j / (RAYS - 1.0D) * 2 - 1, k / (RAYS - 1.0D) * 2 - 1).m_82541_();
                    float strength = this.radius * (0.7F + this.level.f_46441_.m_188501_() * 0.6F);
                    double px = this.x, py = this.y, pz = this.z;
                    for (; strength > 0.0F; strength -= 0.225F) {
                        BlockPos pos = BlockPos.m_274561_(px, py, pz);
                        if (this.level.isOutsideBuildHeight(pos.m_123342_())) break;
                        BlockState state = this.level.m_8055_(pos);
                        if (!state.m_60795_()) {
                            strength -= (state.getExplosionResistance() + 0.3F) * 0.3F;
                            if (strength > 0.0F) blocks.add(pos);
                        }
                        px += dir.f_82479_ * STEP;
                        py += dir.f_82480_ * STEP;
                        pz += dir.f_82481_ * STEP;
                    }
                }
            }
        }
        this.getToBlow().addAll(blocks);

        // Entities within twice the power are hurt and pushed, the nearer the more.
        double reach = this.radius * 2.0D;
        AABB box = new AABB(this.x - reach, this.y - reach, this.z - reach, this.x + reach, this.y + reach, this.z + reach);
        List<Entity> entities = new ArrayList<>(this.level.m_45976_(Entity.class, box));
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(this.level, this, entities));

        Vec3 centre = new Vec3(this.x, this.y, this.z);
        DamageSource damageSource = this.level.m_269111_().explosion(this.m_253049_(), this.m_252906_());
        for (Entity entity : entities) {
            Vec3 offset = entity.m_20182_().m_82546_(centre);
            double distance = offset.m_82553_() / reach;
            if (distance > 1.0D) continue;
            double impact = 1.0D - distance;
            entity.m_6469_(damageSource, (float) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D));
            entity.m_20256_(entity.m_20184_().m_82549_(offset.m_82541_().m_82490_(impact)));
        }
    }

    /**
     * Removes every block still listed (unless the interaction keeps blocks) and tells each removed block
     * through m_7592_, which lets high-explosive blocks prime the next charge. Sound and particles only
     * when asked.
     */
    public void finalizeExplosion(boolean spawnParticles) {
        if (spawnParticles) {
            this.level.m_6263_(null, this.x, this.y, this.z, SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F,
                    (1.0F + (this.level.f_46441_.m_188501_() - this.level.f_46441_.m_188501_()) * 0.2F) * 0.7F);
            this.level.m_7106_(this.radius >= 2.0F ? ParticleTypes.f_123812_ : ParticleTypes.EXPLOSION,
                    this.x, this.y, this.z, 1.0D, 0.0D, 0.0D);
        }
        if (this.blockInteraction != Explosion.BlockInteraction.KEEP) {
            for (BlockPos pos : new ArrayList<>(this.getToBlow())) {
                BlockState state = this.level.m_8055_(pos);
                if (state.m_60795_()) continue;
                Block block = state.m_60734_();
                this.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                block.m_7592_(this.level, pos, this);
            }
        }
        if (this.fire) {
            for (BlockPos pos : this.getToBlow()) {
                if (this.level.f_46441_.m_188503_(3) == 0 && this.level.m_8055_(pos).m_60795_()
                        && this.level.m_8055_(pos.m_7495_()).m_60804_(this.level, pos.m_7495_())) {
                    this.level.m_46597_(pos, Blocks.f_50083_.m_49966_());
                }
            }
        }
    }
}
