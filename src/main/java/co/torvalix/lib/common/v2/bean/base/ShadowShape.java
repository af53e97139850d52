/*
 * Holds four corner values: topStart, bottomStart, topEnd and bottomEnd. Each is a Dp kept as its
 * raw float and is fixed after construction. Unlike ShadowElevation it has no shared zero
 * instance, so callers get zeros by passing a mask to the public constructor.
 */
package co.torvalix.lib.common.v2.bean.base;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class ShadowShape {
    public static final int $stable = 0;

    private final float topStart;

    private final float bottomStart;

    private final float topEnd;

    private final float bottomEnd;

    /**
     * Arguments come as both start corners first, then both end corners, and the mask bits follow
     * the same order.
     */
    private ShadowShape(float topStart, float bottomStart, float topEnd, float bottomEnd) {
        this.topStart = topStart;
        this.bottomStart = bottomStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
    }

    // Each set bit in mask replaces the matching argument with 0 dp
    public ShadowShape(float topStart, float bottomStart, float topEnd, float bottomEnd, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 is topStart, 2 is bottomStart, 4 is topEnd and 8 is bottomEnd. Mask 6 zeroes
        // bottomStart and topEnd, and mask 15 gives all zeros.
        this((mask & 1) != 0 ? Dp.constructor_impl(0) : topStart, (mask & 2) != 0 ? Dp.constructor_impl(0) : bottomStart, (mask & 4) != 0 ? Dp.constructor_impl(0) : topEnd, (mask & 8) != 0 ? Dp.constructor_impl(0) : bottomEnd, null);
    }

    public ShadowShape(float topStart, float bottomStart, float topEnd, float bottomEnd, DefaultConstructorMarker defaultConstructorMarker) {
        this(topStart, bottomStart, topEnd, bottomEnd);
    }

    public final float getBottomEnd_D9Ej5fM() {
        return this.bottomEnd;
    }

    public final float getBottomStart_D9Ej5fM() {
        return this.bottomStart;
    }

    public final float getTopEnd_D9Ej5fM() {
        return this.topEnd;
    }

    public final float getTopStart_D9Ej5fM() {
        return this.topStart;
    }
}
