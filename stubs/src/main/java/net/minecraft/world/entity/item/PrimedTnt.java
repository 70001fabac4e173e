// Stand-in for Minecraft's PrimedTnt: a lit explosive whose fuse counts down each tick; at 0 it explodes and is removed.
package net.minecraft.world.entity.item;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    private int fuse = 80;
    @Nullable private LivingEntity owner;

    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) { super(type, level); }

    public PrimedTnt(Level level, double x, double y, double z, @Nullable LivingEntity owner) {
        this(EntityType.TNT, level);
        m_6034_(x, y, z);
        this.owner = owner;
    }

    public void m_32085_(int fuse) { this.fuse = fuse; }

    public int getFuse() { return fuse; }

    @Nullable public LivingEntity m_19749_() { return owner; }

    protected void m_32103_() {
        m_9236_().m_255391_(this, m_20185_(), m_20227_(0.0625), m_20189_(), 4.0F, false, Level.ExplosionInteraction.TNT);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_32085_(fuse - 1);
        if (fuse <= 0) {
            m_32103_();
            m_146870_();
        }
    }
}
