/*
 * Holds one keyframed animation for the scorched blaze model with three channels, each keyed at
 * times 0, 4 and 8 with the same interpolation.
 */
package com.leon.scorched_earth.entity.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class ModAnimationDefinitions {
    /**
     * The length is 8 * 1.0F = 8, matching the last keyframe. "Head" goes 2, -2, 2 on its second
     * component, so it ends where it started. The first "bone" channel goes -180, 180, 540, rising
     * 360 per half. The second "bone" channel holds (1, 1, 1) at every key, so it never changes.
     */
    public static final AnimationDefinition SCORCHED_BLAZE_IDLE = AnimationDefinition.Builder.m_232275_(8 * 1.0F)
            .m_232274_()
            .m_232279_("Head",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 2.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(4.0F, KeyframeAnimations.m_253126_(0.0F, -2.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(8.0F, KeyframeAnimations.m_253126_(0.0F, 2.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("bone",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, -180.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(4.0F, KeyframeAnimations.m_253186_(0.0F, 180.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(8.0F, KeyframeAnimations.m_253186_(0.0F, 540.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("bone",
                    new AnimationChannel(AnimationChannel.Targets.f_232252_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(4.0F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(8.0F, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232229_)))
            .m_232282_();
}
