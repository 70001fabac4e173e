// Stand-in for Minecraft's PrimedTnt: a lit explosive whose fuse (0 unless set) counts down each tick; at 0 it calls m_32103_ and is removed.
package net.minecraft.world.entity.item;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    private int fuse;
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

    // What the explosive does at 0: nothing here, the mod's charges override it.
    protected void m_32103_() {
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
