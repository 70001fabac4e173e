// Stand-in for Minecraft's AbstractHurtingProjectile: a projectile pushed along by a constant power (fireballs).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    public double xPower;
    public double yPower;
    public double zPower;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }

    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(type, level);
        m_7678_(x, y, z, m_146908_(), m_146909_());
        Vec3 power = new Vec3(dx, dy, dz).m_82541_().m_82490_(0.1);
        xPower = power.f_82479_;
        yPower = power.f_82480_;
        zPower = power.f_82481_;
    }

    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double dx, double dy, double dz, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), dx, dy, dz, level);
        setOwner(shooter);
        m_146922_(shooter.m_146908_());
        m_146926_(shooter.m_146909_());
    }

    protected float getInertia() { return 0.95F; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        moveAndHit();
        if (!isRemoved()) m_20256_(m_20184_().m_82520_(xPower, yPower, zPower).m_82490_(getInertia()));
    }
}
