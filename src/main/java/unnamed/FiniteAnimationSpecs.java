/*
 * Static helpers over Compose finite vectorized animation specs. isInfiniteSpec delegates to
 * isInfinite, which returns false for every spec, and getVelocity forwards to computeVelocity.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public abstract class FiniteAnimationSpecs {
    public static  boolean isInfiniteSpec(VectorizedFiniteAnimationSpec spec) {
        return isInfinite(spec);
    }

    public static  boolean isInfinite(VectorizedFiniteAnimationSpec spec) {
        return false;
    }

    public static  AnimationVector getVelocity(VectorizedFiniteAnimationSpec spec, AnimationVector vector1, AnimationVector vector2, AnimationVector vector3) {
        // The spec and the three vectors go to computeVelocity in the same order, unchanged.
        return AnimationVelocitiesKt.computeVelocity(spec, vector1, vector2, vector3);
    }
}
