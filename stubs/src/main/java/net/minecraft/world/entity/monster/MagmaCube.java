// Stand-in for Minecraft's MagmaCube: a nether slime with armour from its size that never burns.
package net.minecraft.world.entity.monster;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class MagmaCube extends Slime {
    public MagmaCube(EntityType<? extends MagmaCube> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_33000_() { return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.2F); }

    @Override
    public void m_7839_(int size, boolean resetHealth) {
        super.m_7839_(size, resetHealth);
        m_21051_(Attributes.ARMOR).m_22100_(size * 3);
    }

    @Override
    public boolean m_6060_() { return false; }

    @Override
    protected ParticleOptions m_6300_() { return ParticleTypes.f_123744_; }
}
