// Stand-in for Minecraft's PoseStack: a stack of plain poses (translation and scale; rotations are not modelled).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose());
    }

    public static final class Pose {
        public float x, y, z, scaleX = 1, scaleY = 1, scaleZ = 1;

        public Pose copy() {
            Pose p = new Pose();
            p.x = x; p.y = y; p.z = z;
            p.scaleX = scaleX; p.scaleY = scaleY; p.scaleZ = scaleZ;
            return p;
        }

        @Override
        public String toString() {
            return "Pose[at " + x + ", " + y + ", " + z + " scale " + scaleX + ", " + scaleY + ", " + scaleZ + "]";
        }
    }

    public void m_85841_(float x, float y, float z) {
        Pose p = poses.peek();
        // Only the three scale factors change here; Minecraft's scale also updates the pose's
        // normal matrix, which this stub lacks.
        p.scaleX *= x; p.scaleY *= y; p.scaleZ *= z;
    }

    public void translate(double x, double y, double z) {
        Pose p = poses.peek();
        p.x += p.scaleX * x; p.y += p.scaleY * y; p.z += p.scaleZ * z;
    }

    public void pushPose() {
        poses.push(poses.peek().copy());
    }

    public void popPose() {
        poses.pop();
    }

    public Pose last() {
        return poses.peek();
    }
}
