// Stand-in for Forge's RenderBlockScreenEffectEvent: posted before a fire/block/water overlay is drawn; a cancel hides it.
package net.minecraftforge.client.event;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class RenderBlockScreenEffectEvent extends Event {
    private final Player player;
    private final OverlayType overlayType;
    private final BlockState blockState;

    /**
     * blockPos is dropped and there is no getBlockPos, which Forge's event provides.
     */
    public RenderBlockScreenEffectEvent(Player player, OverlayType type, BlockState block, BlockPos blockPos) {
        this.player = player;
        this.overlayType = type;
        this.blockState = block;
    }

    public Player getPlayer() {
        return player;
    }

    public OverlayType getOverlayType() {
        return overlayType;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public enum OverlayType {
        FIRE, BLOCK, WATER
    }
}
