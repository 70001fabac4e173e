// Stand-in for Minecraft's FireBlock: plain fire (it neither spreads nor burns out in the stand-in).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class FireBlock extends BaseFireBlock {
    public FireBlock(BlockBehaviour.Properties properties) { super(properties, 1.0F); }
}
