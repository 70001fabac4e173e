// Stand-in for Minecraft's Block: a kind of block with its states, and the hooks the level and Forge call on it.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        stateDefinition = builder.create(BlockState::new);
        m_49959_(stateDefinition.any());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    protected final void m_49959_(BlockState state) { defaultState = state; }
    public final BlockState m_49966_() { return defaultState; }

    /** The item of this block: the BlockItem made for it, or null when there is none. */
    @Override
    @Nullable
    public Item m_5456_() { return Item.BY_BLOCK.get(this); }

    /** Called before a player breaks the block; answers the state being broken. */
    public BlockState m_5707_(Level level, BlockPos pos, BlockState state, Player player) { return state; }

    /** Called after an explosion removed this block. */
    public void m_7592_(Level level, BlockPos pos, Explosion explosion) {}

    public boolean m_6903_(Explosion explosion) { return true; }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}

    /** Forge: called when fire or an igniter sets this block alight. */
    public void onCaughtFire(BlockState state, Level level, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {}

    /** Forge: whether fire can burn this block from the given face. */
    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction face) { return properties.ignitedByLava; }

    @Override
    public String toString() { return "Block{" + BuiltInRegistries.BLOCK.m_7981_(this) + "}"; }
}
