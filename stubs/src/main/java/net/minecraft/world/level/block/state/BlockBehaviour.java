// Stand-in for Minecraft's BlockBehaviour: a block's properties and the hooks the level calls on it.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    /** Called when this block's state is set at pos (old is what stood there). */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean isMoving) {}

    /** Called when a neighbour of pos changed (block updates, flag 1). */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {}

    /** Called each tick for every entity whose box is inside this block. */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {}

    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }

    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        public float explosionResistance;
        public boolean hasCollision = true, canOcclude = true, isAir, liquid, ignitedByLava;
        public boolean redstoneConductor = true;

        public static Properties m_284310_() { return new Properties(); }

        public static Properties m_308003_(BlockBehaviour block) {
            Properties o = block.properties, p = new Properties();
            p.explosionResistance = o.explosionResistance; p.hasCollision = o.hasCollision;
            p.canOcclude = o.canOcclude; p.isAir = o.isAir; p.liquid = o.liquid; p.ignitedByLava = o.ignitedByLava;
            p.redstoneConductor = o.redstoneConductor;
            return p;
        }

        /**
         * Derived from these flags; Minecraft runs a per-state predicate instead, which by default
         * tests for a full-block collision shape.
         */
        public boolean isRedstoneConductor() { return redstoneConductor && hasCollision && canOcclude && !isAir; }

        public Properties m_60913_(float destroyTime, float explosionResistance) { return m_155954_(destroyTime).m_155956_(explosionResistance); }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        /**
         * The destroy time is dropped; Minecraft stores it for mining speed.
         */
        public Properties m_155954_(float destroyTime) { return this; }
        public Properties m_155956_(float explosionResistance) { this.explosionResistance = Math.max(0, explosionResistance); return this; }
        public Properties m_60999_() { return this; }
        /**
         * The colour, and the sound type below, are ignored; Minecraft stores both on the block.
         */
        public Properties m_284180_(MapColor color) { return this; }
        public Properties m_60918_(SoundType sound) { return this; }
        /**
         * The light function is dropped; Minecraft keeps it as each state's light emission.
         */
        public Properties m_60953_(ToIntFunction<BlockState> light) { return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60977_() { return this; }
        public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        public Properties air() { isAir = true; return this; }
        public Properties liquid() { liquid = true; return this; }
        public Properties ignitedByLava() { ignitedByLava = true; return this; }
        public Properties isRedstoneConductor(boolean conductor) { redstoneConductor = conductor; return this; }
    }
}
