/*
 * Holds layout constraints as main-axis and cross-axis bounds instead of width and height, so the
 * same code can measure rows and columns. The constructor taking packed Constraints picks the
 * mapping from the orientation. Horizontal puts width on the main axis and height on the cross
 * axis; any other orientation swaps them. Equality, hashing and the string form all use the four
 * bounds.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.ui.unit.Constraints;

import co.torvalix.lib.common.v2.ui.material.LayoutOrientation;

public final class OrientationIndependentConstraints {
    public final int mainAxisMin;
    public final int mainAxisMax;
    public final int crossAxisMin;
    public final int crossAxisMax;

    public OrientationIndependentConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMin, int crossAxisMax) {
        this.mainAxisMin = mainAxisMin;
        this.mainAxisMax = mainAxisMax;
        this.crossAxisMin = crossAxisMin;
        this.crossAxisMax = crossAxisMax;
    }

    public final int getMainAxisMin() {
        return this.mainAxisMin;
    }

    public final int getMainAxisMax() {
        return this.mainAxisMax;
    }

    public final int getCrossAxisMin() {
        return this.crossAxisMin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OrientationIndependentConstraints)) {
            return false;
        } else {
            OrientationIndependentConstraints constraints = (OrientationIndependentConstraints)other;
            if (this.mainAxisMin != constraints.mainAxisMin) {
                return false;
            } else if (this.mainAxisMax != constraints.mainAxisMax) {
                return false;
            } else if (this.crossAxisMin != constraints.crossAxisMin) {
                return false;
            } else {
                return this.crossAxisMax == constraints.crossAxisMax;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the four bounds in a fixed order with the multiplier 31, so swapping main and
        // cross values usually changes the hash; int overflow simply wraps.
        return (((this.mainAxisMin * 31 + this.mainAxisMax) * 31 + this.crossAxisMin) * 31) + this.crossAxisMax;
    }

    @Override
    public String toString() {
        return "OrientationIndependentConstraints(mainAxisMin=" + this.mainAxisMin + ", mainAxisMax=" + this.mainAxisMax + ", crossAxisMin=" + this.crossAxisMin + ", crossAxisMax=" + this.crossAxisMax + ")";
    }

    /**
     * The marker is ignored, and the call forwards to the two-argument constructor.
     */
    public OrientationIndependentConstraints(long c, LayoutOrientation orientation, DefaultConstructorMarker marker) {
        this(c, orientation);
    }

    public OrientationIndependentConstraints(long c, LayoutOrientation orientation) {
        // Example: width 0..100 and height 10..50 give main 0..100 and cross 10..50 for
        // Horizontal, and main 10..50 and cross 0..100 for Vertical.
        this(orientation == LayoutOrientation.Horizontal ? Constraints.getMinWidth_impl(c) : Constraints.getMinHeight_impl(c), orientation == LayoutOrientation.Horizontal ? Constraints.getMaxWidth_impl(c) : Constraints.getMaxHeight_impl(c), orientation == LayoutOrientation.Horizontal ? Constraints.getMinHeight_impl(c) : Constraints.getMinWidth_impl(c), orientation == LayoutOrientation.Horizontal ? Constraints.getMaxHeight_impl(c) : Constraints.getMaxWidth_impl(c));
    }


}
