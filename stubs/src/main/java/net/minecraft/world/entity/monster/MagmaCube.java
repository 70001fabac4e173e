// Stand-in for Minecraft's MagmaCube: a nether slime that never burns.
package net.minecraft.world.entity.monster;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MagmaCube extends Slime {
    public MagmaCube(EntityType<? extends MagmaCube> type, Level level) { super(type, level); }

    @Override
    public boolean m_6060_() { return false; }

    @Override
    protected ParticleOptions m_6300_() { return ParticleTypes.f_123744_; }
}
