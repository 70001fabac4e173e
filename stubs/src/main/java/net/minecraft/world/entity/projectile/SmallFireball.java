// Stand-in for Minecraft's SmallFireball: a blaze fireball that is removed when it hits something.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class SmallFireball extends Fireball {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) { super(type, level); }

    public SmallFireball(Level level, LivingEntity shooter, double dx, double dy, double dz) { super(EntityType.SMALL_FIREBALL, shooter, dx, dy, dz, level); }

    public SmallFireball(Level level, double x, double y, double z, double dx, double dy, double dz) { super(EntityType.SMALL_FIREBALL, x, y, z, dx, dy, dz, level); }

    /**
     * Only removes it; Minecraft's version also burns, hurts, or sets fire where it hits.
     */
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        m_146870_();
    }
}
