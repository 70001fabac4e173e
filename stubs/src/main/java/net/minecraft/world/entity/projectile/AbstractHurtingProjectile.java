// Stand-in for Minecraft's AbstractHurtingProjectile: a projectile pushed along by a constant power (fireballs).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    public double f_36813_;
    public double f_36814_;
    public double f_36815_;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }

    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(type, level);
        m_7678_(x, y, z, m_146908_(), m_146909_());
        Vec3 power = new Vec3(dx, dy, dz).m_82541_().m_82490_(0.1);
        f_36813_ = power.f_82479_;
        f_36814_ = power.f_82480_;
        f_36815_ = power.f_82481_;
    }

    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double dx, double dy, double dz, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), dx, dy, dz, level);
        m_5602_(shooter);
        m_146922_(shooter.m_146908_());
        m_146926_(shooter.m_146909_());
    }

    protected float m_6884_() { return 0.95F; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        moveAndHit();
        if (!isRemoved()) m_20256_(m_20184_().m_82520_(f_36813_, f_36814_, f_36815_).m_82490_(m_6884_()));
    }
}
