/*
 * Folds a first float with any number of extra floats into their maximum or minimum using Math.max
 * and Math.min. With no extras, the first value is returned unchanged, and any NaN makes the
 * result NaN.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class FloatMath {

    public static final float maxOf(float f, float... fArr) {
        Intrinsics.checkNotNullParameter(fArr, "other");
        for (float f2 : fArr) {
            f = Math.max(f, f2);
        }
        return f;
    }

    public static final float minOf(float f, float... fArr) {
        Intrinsics.checkNotNullParameter(fArr, "other");
        for (float f2 : fArr) {
            f = Math.min(f, f2);
        }
        return f;
    }
}
