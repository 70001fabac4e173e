// Stand-in for Minecraft's AmethystClusterBlock: a crystal cluster block of a given height and side offset.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class AmethystClusterBlock extends Block {
    protected final float height, aabbOffset;

    public AmethystClusterBlock(float height, float aabbOffset, BlockBehaviour.Properties properties) {
        super(properties);
        this.height = height; this.aabbOffset = aabbOffset;
    }
}
