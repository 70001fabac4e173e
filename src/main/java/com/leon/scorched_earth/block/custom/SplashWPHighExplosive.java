/*
 * Explosive block that spawns a SplashWPHighExplosiveEntity with power 64.0f whenever it is set
 * off. Each ignition route calls onCaughtFire, which calls the private explode helper: placement
 * or neighbour updates while m_276867_ holds, m_5707_ when UNSTABLE is true, use with either of
 * two items, and a qualifying projectile hit. explode gives the entity 800 through m_32085_, plays
 * a sound and emits a game event. Destruction by another explosion goes through m_7592_ instead,
 * which spawns the entity with 0 and the explosion's m_252906_ result as owner.
 */
package com.leon.scorched_earth.block.custom;

import com.leon.scorched_earth.entity.custom.SplashWPHighExplosiveEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

public class SplashWPHighExplosive extends Block {

    /**
     * The property must also be registered in m_7926_, or the default-state setup below would
     * fail.
     */
    public static final BooleanProperty UNSTABLE = BlockStateProperties.f_61361_;

    public SplashWPHighExplosive(BlockBehaviour.Properties properties) {
        super(properties);
        // UNSTABLE starts false, so a freshly placed block does not fire through m_5707_.
        this.m_49959_(this.m_49966_().m_61124_(UNSTABLE, false));
    }

    /**
     * Only the level, position and igniter are passed on; the state and face are dropped.
     */
    public void onCaughtFire(BlockState state, Level world, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
        explode(world, pos, igniter);
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // This needs a previous state from another block, so changes within this block are
        // skipped, and m_276867_ must hold at pos. The block is then passed to m_7471_ with false.
        if (!oldState.m_60713_(state.m_60734_()) && level.m_276867_(pos)) {
            this.onCaughtFire(state, level, pos, null, null);
            level.m_7471_(pos, false);
        }
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // Any neighbour update fires this while m_276867_ holds; neither the block nor fromPos is
        // checked.
        if (level.m_276867_(pos)) {
            this.onCaughtFire(state, level, pos, null, null);
            level.m_7471_(pos, false);
        }

    }

    public BlockState m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // This fires only when f_46443_ is false, the player is not m_7500_ and UNSTABLE is true.
        // The super call runs regardless and supplies the returned state.
        if (!level.f_46443_ && !player.m_7500_() && state.m_61143_(UNSTABLE)) {
            this.onCaughtFire(state, level, pos, null, null);
        }

        return super.m_5707_(level, pos, state, player);
    }

    public void m_7592_(Level level, BlockPos blockPos, Explosion explosion) {
        // The owner is taken from the explosion, and no sound or game event follows on this route.
        if (!level.f_46443_) {
            // With a bound of 1, the loop body runs a single time.
            for (int i = 0; i < 1; i++) {
                // Each offset is (draw - 0.5) times a scale. A draw of 0.2 gives -0.3 on x or z
                // and -0.15 on y, because y uses 0.5 instead of 1.0.
                double offsetX = (level.f_46441_.m_188500_() - 0.5) * 1.0;
                double offsetY = (level.f_46441_.m_188500_() - 0.5) * 0.5;
                double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 1.0;

                // Adding 0.5 centres x and z on the block; y uses the block's base height plus the
                // offset alone.
                double x = blockPos.m_123341_() + 0.5 + offsetX;
                double y = blockPos.m_123342_() + offsetY;
                double z = blockPos.m_123343_() + 0.5 + offsetZ;

                SplashWPHighExplosiveEntity primedTnt = new SplashWPHighExplosiveEntity(level, x, y, z, explosion.m_252906_());

                primedTnt.setExplosionPower(64.0f);
                // This 0 is the only setup difference from explode, which passes 800.
                primedTnt.m_32085_(0);
                level.m_7967_(primedTnt);
            }
        }
    }

    /**
     * The igniter may be null, and the same value goes to the entity and the game event.
     */
    private static void explode(Level level, BlockPos pos, @Nullable LivingEntity igniter) {
        if (!level.f_46443_) {
            for (int i = 0; i < 1; i++) {
                double offsetX = (level.f_46441_.m_188500_() - 0.5) * 1.0;
                double offsetY = (level.f_46441_.m_188500_() - 0.5) * 0.5;
                double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 1.0;

                double x = pos.m_123341_() + 0.5 + offsetX;
                double y = pos.m_123342_() + offsetY;
                double z = pos.m_123343_() + 0.5 + offsetZ;

                SplashWPHighExplosiveEntity primedTnt = new SplashWPHighExplosiveEntity(level, x, y, z, igniter);

                primedTnt.setExplosionPower(64.0f);
                primedTnt.m_32085_(800);
                level.m_7967_(primedTnt);
            }

            // The sound is played at the block's corner coordinates rather than the randomised
            // spawn point, with a null player.
            level.m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                    SoundEvents.f_12512_, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_142346_(igniter, GameEvent.f_157776_, pos);
        }
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack itemstack = player.m_21120_(hand);
        // Items other than f_42409_ and f_42613_ get the default behaviour from super.
        if (!itemstack.m_150930_(Items.f_42409_) && !itemstack.m_150930_(Items.f_42613_)) {
            return super.m_6227_(state, level, pos, player, hand, hit);
        } else {
            this.onCaughtFire(state, level, pos, hit.m_82434_(), player);
            // After the entity spawns, the block is replaced with Blocks.f_50016_'s default state
            // using flags 11.
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
            // The item is read before the stack is damaged or shrunk, so the stat still names it
            // if the stack empties.
            Item item = itemstack.m_41720_();
            // When m_7500_ is true the stack is untouched. Otherwise f_42409_ loses 1 durability,
            // with m_21190_ on the hand if it breaks, and f_42613_ loses one item.
            if (!player.m_7500_()) {
                if (itemstack.m_150930_(Items.f_42409_)) {
                    itemstack.m_41622_(1, player, (user) -> {
                        user.m_21190_(hand);
                    });
                } else {
                    itemstack.m_41774_(1);
                }
            }

            player.m_36246_(Stats.f_12982_.m_12902_(item));
            // The result depends only on f_46443_.
            return InteractionResult.m_19078_(level.f_46443_);
        }
    }

    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
        if (!level.f_46443_) {
            BlockPos blockpos = hit.m_82425_();
            Entity entity = projectile.m_19749_();
            // The projectile must pass both m_6060_ and m_142265_ at the hit block. Its owner
            // becomes the igniter only when it is a LivingEntity, else null.
            if (projectile.m_6060_() && projectile.m_142265_(level, blockpos)) {
                this.onCaughtFire(state, level, blockpos, null, entity instanceof LivingEntity livingEntity ? livingEntity : null);
                level.m_7471_(blockpos, false);
            }
        }

    }

    /**
     * Returns false for every explosion passed in.
     */
    public boolean m_6903_(Explosion explosion) {
        return false;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registering UNSTABLE here backs both the constructor's default state and the read in
        // m_5707_.
        builder.m_61104_(UNSTABLE);
    }

}
