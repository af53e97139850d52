/*
 * Helpers for duration-based Compose animation specs: total duration in nanoseconds, end velocity,
 * and whether the spec is infinite. The duration ignores the values and velocity passed in, apart
 * from checking that they are not null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

public abstract class VectorizedSpecKt
{

    public static final long getDurationNanos(VectorizedDurationBasedAnimationSpec spec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity)
    {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        // Delay plus duration in milliseconds, times 1,000,000. A 100 ms delay and a 300 ms
        // duration give 400,000,000 ns; the L suffix makes the product a long.
        return (spec.getDelayMillis() + spec.getDurationMillis()) * 1000000L;
    }

    public static final long getDurationNanosCopy(VectorizedDurationBasedAnimationSpec spec, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity)
    {
        return getDurationNanos(spec, initialValue, targetValue, initialVelocity);
    }

    public static AnimationVector getEndVelocity(VectorizedDurationBasedAnimationSpec spec,
            AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity)
    {
        // End velocity and infinity are both left to other helpers, which receive the same spec
        // and vectors.
        return AnimationVelocitiesKt.computeVelocity(spec, initialValue, targetValue, initialVelocity);
    }

    public static boolean isInfinite(VectorizedDurationBasedAnimationSpec spec) {
        return FiniteAnimationSpecs.isInfinite(spec);
    }
    
}
