/*
 * Wraps another corner size and adds a fixed offset to whatever size it computes, never going
 * below zero. Nested wrappers collapse into one when the object is built, so equals and hashCode
 * compare the flattened form.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;
import android.graphics.RectF;

import java.util.Arrays;

public final class AdjustedCornerSize implements CornerSize {

    public final CornerSize delegate;

    public final float offset;

    public AdjustedCornerSize(float f, CornerSize cornerSize) {
        // Offsets add up while the wrapping is unwound. For example, new AdjustedCornerSize(3, new
        // AdjustedCornerSize(2, base)) ends with delegate base and offset 5.
        while (cornerSize instanceof unnamed.AdjustedCornerSize) {
            f += ((unnamed.AdjustedCornerSize) cornerSize).offset;
            cornerSize = ((unnamed.AdjustedCornerSize) cornerSize).delegate;
        }
        this.delegate = cornerSize;
        this.offset = f;
    }

    @Override
    public float getCornerSize(RectF rectF) {
        // The sum is clamped at zero, so a delegate size of 4 with offset -6 gives max(0, -2) = 0.
        return Math.max(0.0F, this.delegate.getCornerSize(rectF) + this.offset);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (! (obj instanceof unnamed.AdjustedCornerSize)) {
            return false;
        }
        unnamed.AdjustedCornerSize adjustedCornerSize = (unnamed.AdjustedCornerSize) obj;
        return this.delegate.equals(adjustedCornerSize.delegate) && this.offset == adjustedCornerSize.offset;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.delegate, Float.valueOf(this.offset)});
    }
}
