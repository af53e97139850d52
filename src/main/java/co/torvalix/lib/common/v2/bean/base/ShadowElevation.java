/*
 * Holds shadow elevations for four sides: top, start, bottom and end. Each is a Dp kept as its raw
 * float. Both public constructors end in the private one, so the values are fixed once built. The
 * masked constructor first swaps the chosen sides for zero.
 */
package co.torvalix.lib.common.v2.bean.base;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public class ShadowElevation {
    public static final int $stable = 0;

    public static final Companion Companion = new Companion(null);

    /**
     * Companion is itself a ShadowElevation. It passes mask 15, which sets all four bits, so every
     * side is zero and it works as the shared all-zero instance.
     */
    public static final class Companion extends ShadowElevation {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
            super(0.0F, 0.0F, 0.0F, 0.0F, 15, null);
        }
    }

    private final float top;

    private final float start;

    private final float bottom;

    private final float end;

    private ShadowElevation(float top, float start, float bottom, float end) {
        this.top = top;
        this.start = start;
        this.bottom = bottom;
        this.end = end;
    }

    // Each set bit in mask replaces the matching argument with 0 dp
    public ShadowElevation(float top, float start, float bottom, float end, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 is top, 2 is start, 4 is bottom and 8 is end. For example, mask 5 zeroes top and
        // bottom and keeps start and end as passed.
        this((mask & 1) != 0 ? Dp.constructor_impl(0) : top, (mask & 2) != 0 ? Dp.constructor_impl(0) : start, (mask & 4) != 0 ? Dp.constructor_impl(0) : bottom, (mask & 8) != 0 ? Dp.constructor_impl(0) : end, null);
    }

    public ShadowElevation(float top, float start, float bottom, float end, DefaultConstructorMarker defaultConstructorMarker) {
        this(top, start, bottom, end);
    }

    public final float getBottom_D9Ej5fM() {
        return this.bottom;
    }

    public final float getEnd_D9Ej5fM() {
        return this.end;
    }

    public final float getStart_D9Ej5fM() {
        return this.start;
    }

    public final float getTop_D9Ej5fM() {
        return this.top;
    }
}
