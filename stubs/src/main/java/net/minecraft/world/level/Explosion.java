// Stand-in for Minecraft's Explosion: where, how strong, who caused it, and the block positions it will blow up.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    public enum BlockInteraction { KEEP, DESTROY, DESTROY_WITH_DECAY, TRIGGER_BLOCK }

    protected final Level level;
    @Nullable protected final Entity source;
    protected final double x, y, z;
    protected final float radius;
    protected final boolean fire;
    protected final BlockInteraction blockInteraction;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
        this.level = level; this.source = source; this.x = x; this.y = y; this.z = z;
        this.radius = radius; this.fire = fire; this.blockInteraction = blockInteraction;
    }

    /** The positions this explosion will destroy (a live list: listeners may remove from it). */
    public List<BlockPos> getToBlow() { return toBlow; }

    @Nullable public Entity m_253049_() { return source; }

    /** The living entity behind the blast: a primed charge's owner, a projectile's living owner, or a living source itself. */
    @Nullable
    public LivingEntity m_252906_() {
        Entity owner = source instanceof PrimedTnt t ? t.m_19749_() : source instanceof Projectile p ? p.m_19749_() : source;
        return owner instanceof LivingEntity l ? l : null;
    }

    public Vec3 getPosition() { return new Vec3(x, y, z); }
    public float radius() { return radius; }
    public BlockInteraction getBlockInteraction() { return blockInteraction; }
}
