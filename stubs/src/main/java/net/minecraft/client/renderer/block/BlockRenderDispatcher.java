// Stand-in for Minecraft's BlockRenderDispatcher: records each block it is asked to draw.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    public record Drawn(BlockState state, PoseStack.Pose pose, int packedLight, int packedOverlay) {
    }

    public final List<Drawn> drawn = new CopyOnWriteArrayList<>();

    /**
     * Only records the call, ignoring the buffer; Minecraft draws the block.
     */
    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        drawn.add(new Drawn(state, poseStack.last().copy(), packedLight, packedOverlay));
    }
}
