// Stand-in for Minecraft's AnimationChannel: keyframes for one property (position, rotation or scale) of a part.
package net.minecraft.client.animation;

import com.mojang.math.Vector3f;
import net.minecraft.client.model.geom.ModelPart;

/**
 * Unlike Minecraft, Interpolation returns a new vector instead of filling one passed in, and only
 * a linear interpolation is defined, with no Catmull-Rom.
 */
public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public interface Interpolation {
        Vector3f apply(float alpha, Keyframe[] keyframes, int current, int target, float scale);
    }

    public static class Targets {
        public static final Target f_232250_ = ModelPart::offsetPos;
        public static final Target f_232251_ = ModelPart::offsetRotation;
        public static final Target f_232252_ = ModelPart::offsetScale;
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (alpha, k, current, target, scale) -> {
            Vector3f a = k[current].target(), b = k[target].target();
            return new Vector3f((a.x() + (b.x() - a.x()) * alpha) * scale, (a.y() + (b.y() - a.y()) * alpha) * scale, (a.z() + (b.z() - a.z()) * alpha) * scale);
        };
    }
}
