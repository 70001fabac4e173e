// Stand-in for Minecraft's EntityRenderer: texture, light, shadow and render hooks of an entity's renderer; keeps what it drew.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    // What was drawn (a model, an item stack), with the pose it was drawn at.
    public record Drawn(Entity entity, Object what, ResourceLocation texture, PoseStack.Pose pose, float shadowRadius, int packedLight) {
    }

    public final List<Drawn> drawn = new CopyOnWriteArrayList<>();
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract ResourceLocation m_5478_(T entity);

    // Name tags are not modelled: the base draws nothing.
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
    }

    protected int m_6086_(T entity, BlockPos pos) {
        return entity.m_6060_() ? 15 : 0;
    }

    // Host-side: draws the entity as the game does for a frame, with block light packed as the game packs it.
    public void render(T entity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer) {
        m_7392_(entity, entity.m_146908_(), partialTicks, poseStack, buffer, m_6086_(entity, entity.m_20183_()) << 4);
    }
}
