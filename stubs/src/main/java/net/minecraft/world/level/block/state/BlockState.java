// Stand-in for Minecraft's BlockState: a block with values for its properties, and the questions asked of it.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<Block, BlockState> definition;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) {
        this.owner = owner; this.values = values; this.definition = definition;
    }

    public Block m_60734_() { return owner; }
    public boolean m_60713_(Block block) { return owner == block; }
    public boolean m_204336_(TagKey<Block> tag) { return BlockTags.isIn(tag, owner); }
    public boolean m_60795_() { return owner.properties().isAir; }
    public boolean isLiquid() { return owner.properties().liquid; }
    /**
     * level and pos are ignored; Minecraft hands them to the block's conductor predicate.
     */
    public boolean m_60804_(BlockGetter level, BlockPos pos) { return owner.properties().isRedstoneConductor(); }
    public float getExplosionResistance() { return owner.properties().explosionResistance; }
    public boolean isFlammable(BlockGetter level, BlockPos pos, Direction face) { return owner.isFlammable(this, level, pos, face); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.getPossibleValues().contains(value)) throw new IllegalArgumentException(value + " is not a value of " + property);
        Map<Property<?>, Comparable<?>> next = new HashMap<>(values);
        next.put(property, value);
        return definition.getState(next);
    }

    @Override public String toString() { return owner + (values.isEmpty() ? "" : values.toString()); }
}
