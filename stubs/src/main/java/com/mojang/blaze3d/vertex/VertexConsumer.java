// Stand-in for Minecraft's VertexConsumer: receives the corners of what is drawn.
package com.mojang.blaze3d.vertex;

@FunctionalInterface
public interface VertexConsumer {
    VertexConsumer vertex(double x, double y, double z);
}
