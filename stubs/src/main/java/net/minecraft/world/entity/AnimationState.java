// Stand-in for Minecraft's AnimationState: whether an animation runs and the tick it started.
package net.minecraft.world.entity;

public class AnimationState {
    private long startTick = Long.MAX_VALUE;

    public void m_216977_(int tickCount) { startTick = tickCount; }

    public boolean isStarted() { return startTick != Long.MAX_VALUE; }

    public long startTick() { return startTick; }
}
