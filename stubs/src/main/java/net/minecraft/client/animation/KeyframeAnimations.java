// Stand-in for Minecraft's KeyframeAnimations: keyframe value helpers and applying a definition to a model at a time.
package net.minecraft.client.animation;

import com.mojang.math.Vector3f;
import net.minecraft.client.model.HierarchicalModel;

public final class KeyframeAnimations {
    // Offsets each named part by its channels' values at elapsedMillis (wrapped by the length when looping).
    public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, long elapsedMillis, float scale) {
        float t = elapsedMillis / 1000.0F;
        if (definition.looping()) t %= definition.lengthInSeconds();
        final float time = t;
        definition.boneAnimations().forEach((bone, channels) -> model.getAnyDescendantWithName(bone).ifPresent(part -> {
            for (AnimationChannel channel : channels) {
                Keyframe[] k = channel.keyframes();
                int i = 0;
                while (i + 1 < k.length && k[i + 1].timestamp() <= time) i++;
                int j = Math.min(i + 1, k.length - 1);
                float alpha = j == i ? 0.0F : Math.max(0.0F, Math.min(1.0F, (time - k[i].timestamp()) / (k[j].timestamp() - k[i].timestamp())));
                channel.target().apply(part, k[j].interpolation().apply(alpha, k, i, j, scale));
            }
        }));
    }

    public static Vector3f m_253126_(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }

    // Scale values are kept as the change from 1, so they add onto a part's scale.
    public static Vector3f m_253004_(double x, double y, double z) {
        return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0));
    }
}
