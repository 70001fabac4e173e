// Stand-in for a 3-float vector (Mojang's math Vector3f): animation keyframe values.
package com.mojang.math;

public record Vector3f(float x, float y, float z) {
}
