// Stand-in for Minecraft's AgeableMob: the pathfinder mob that horses descend from.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    public void m_146762_(int age) { }
}
