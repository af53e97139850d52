/*
 * Computes the velocity that an animation spec reports at the end of its run, by asking the spec
 * for its duration and then for the velocity at that time.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;

public abstract class AnimationVelocitiesKt {

    public static AnimationVector computeVelocity(VectorizedAnimationSpec animationSpec, AnimationVector initialValue,
            AnimationVector targetValue, AnimationVector initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        // The duration comes from the same three vectors, so the result is the velocity at the
        // spec's final instant; animationSpec itself is not null-checked here.
        return animationSpec.getVelocityFromNanos(animationSpec.getDurationNanos(
                initialValue, targetValue, initialVelocity), initialValue, targetValue,
                initialVelocity);
    }

    public static AnimationVector computeVelocityOf(VectorizedAnimationSpec animationSpec, AnimationVector initialValue,
            AnimationVector targetValue, AnimationVector initialVelocity) {
        // Plain alias of computeVelocity with the same arguments.
        return computeVelocity(animationSpec, initialValue, targetValue, initialVelocity);
    }
}
