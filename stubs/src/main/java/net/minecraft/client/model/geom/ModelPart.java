// Stand-in for Minecraft's ModelPart: a posed part with boxes and named children; drawing sends box corners to the consumer.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot, xScale = 1, yScale = 1, zScale = 1;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
    }

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void setInitialPose(PartPose pose) {
        initialPose = pose;
    }

    public void loadPose(PartPose pose) {
        x = pose.x; y = pose.y; z = pose.z;
        xRot = pose.xRot; yRot = pose.yRot; zRot = pose.zRot;
        xScale = yScale = zScale = 1.0F;
    }

    public void m_233569_() {
        loadPose(initialPose);
    }

    public boolean hasChild(String name) {
        return children.containsKey(name);
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    // This part and all its descendants.
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void offsetPos(Vector3f v) {
        x += v.x(); y += v.y(); z += v.z();
    }

    public void offsetRotation(Vector3f v) {
        xRot += v.x(); yRot += v.y(); zRot += v.z();
    }

    public void offsetScale(Vector3f v) {
        xScale += v.x(); yScale += v.y(); zScale += v.z();
    }

    /**
     * Rotation is skipped; Minecraft's version also rotates by zRot, yRot and xRot before scaling.
     */
    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xScale != 1 || yScale != 1 || zScale != 1) poseStack.m_85841_(xScale, yScale, zScale);
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (!visible) return;
        poseStack.pushPose();
        translateAndRotate(poseStack);
        PoseStack.Pose p = poseStack.last();
        // Corner i takes max on x, y, z for bits 1, 2, 4 (i = 5: maxX, minY, maxZ); Minecraft
        // draws lit, textured quads instead.
        for (Cube c : cubes)
            for (int i = 0; i < 8; i++)
                consumer.vertex(p.x + p.scaleX * ((i & 1) == 0 ? c.minX : c.maxX) / 16.0F, p.y + p.scaleY * ((i & 2) == 0 ? c.minY : c.maxY) / 16.0F,
                        p.z + p.scaleZ * ((i & 4) == 0 ? c.minZ : c.maxZ) / 16.0F);
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.popPose();
    }
}
