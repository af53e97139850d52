/*
 * Supplies a Material shape corner radius that is capped at half of the shorter side of the shape
 * bounds, so the requested target shrinks on small shapes. Equality and hashing use only target,
 * so two instances with the same target are interchangeable.
 */
package unnamed;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import android.graphics.RectF;

import java.util.Arrays;

public final class ClampedCornerSize implements CornerSize {
    public final float target;

    public ClampedCornerSize(float target) {
        this.target = target;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // For example, bounds of 100 by 40 give a cap of 20, so a target of 30 yields 20 while a
        // target of 12 stays 12.
        float maxRadius = minHalfSide(bounds);

        return Math.min(target, maxRadius);
    }

    public static float minHalfSide(RectF bounds) {
        return Math.min(bounds.width() / 2.0F, bounds.height() / 2.0F);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof ClampedCornerSize))
            return false;

        ClampedCornerSize that = (ClampedCornerSize) o;

        return target == that.target;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(target)});
    }

    public static ClampedCornerSize fromCornerSize(AbsoluteCornerSize cornerSize) {

        return new ClampedCornerSize(cornerSize.getCornerSize());
    }
}
