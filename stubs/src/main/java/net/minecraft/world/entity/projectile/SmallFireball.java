// Stand-in for Minecraft's SmallFireball: a blaze fireball that sets what it hits on fire.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SmallFireball extends Fireball {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) { super(type, level); }

    public SmallFireball(Level level, LivingEntity shooter, double dx, double dy, double dz) { super(EntityType.SMALL_FIREBALL, shooter, dx, dy, dz, level); }

    public SmallFireball(Level level, double x, double y, double z, double dx, double dy, double dz) { super(EntityType.SMALL_FIREBALL, x, y, z, dx, dy, dz, level); }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (m_9236_().f_46443_) return;
        Entity target = result.getEntity();
        int fire = target.m_20094_();
        target.m_20254_(5);
        if (!target.m_6469_(m_9236_().m_269111_().m_269036_(this, m_19749_()), 5.0F)) target.m_7311_(fire);
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        if (m_9236_().f_46443_) return;
        BlockPos pos = result.m_82425_().m_121945_(result.m_82434_());
        if (m_9236_().m_8055_(pos).m_60795_()) m_9236_().m_46597_(pos, Blocks.f_50083_.m_49966_());
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!m_9236_().f_46443_) m_146870_();
    }
}
