/*
 * Maps horizontal drags of a side sheet to a settling target. getTargetState picks state 3
 * (expanded, per the code's comments) or state 5 (hidden) from the release velocity and position.
 * settleCapturedView turns that state into a left coordinate through sheetBehavior.z and slides
 * the view there with the behavior's ViewDragHelper, keeping its top fixed. Offsets, thresholds
 * and margins are read from the behavior on each call rather than cached.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Handles the dragging of a Side Sheet view. */
public final class SideSheetDragCallback extends ViewDragCallback {

  public final SideSheetBehavior sheetBehavior;

  public SideSheetDragCallback(SideSheetBehavior sheetBehavior) {
    this.sheetBehavior = sheetBehavior;
  }

  @Override
  public boolean settleCapturedView(View releasedChild, int left, boolean settleRightOrLeft) {
    // targetState holds the left coordinate returned by sheetBehavior.z, not a state number, and
    // is passed straight to the helper as an x position.
    int targetState = sheetBehavior.z(left);
    ViewDragHelper viewDragHelper = sheetBehavior.C();
    // Returns false when the behavior has no ViewDragHelper. Otherwise settleCapturedViewAt is
    // used during a captured release and smoothSlideViewTo elsewhere; both return true while the
    // animation still needs continueSettling calls.
    boolean shouldSettleAt =
        viewDragHelper != null
            && (settleRightOrLeft
                ? viewDragHelper.settleCapturedViewAt(targetState, releasedChild.getTop())
                : viewDragHelper.smoothSlideViewTo(releasedChild, targetState, releasedChild.getTop()));

    return shouldSettleAt;
  }

  @Override
  public int getViewOffset(View child) {
    return child.getLeft() - sheetBehavior.y();
  }

  @Override
  public int getExpandedOffset() {
    return sheetBehavior.A();
  }

  @Override
  public int getCollapsedOffset() {
    return 0;
  }

  @Override
  public int getMinOffset() {
    // Clamped so it is never negative; with A() = 1000, s() = 200 and y() = 100 it is 700.
    return Math.max(
        0,
        getExpandedOffset() - sheetBehavior.s() - sheetBehavior.y());
  }

  @Override
  public void updateMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int sheetLeft, int parentWidth) {
    int insetRight = sheetBehavior.A();
    // The margin changes only when sheetLeft <= A(); for example, A() = 1000 and sheetLeft = 900
    // set rightMargin to 100, and any larger sheetLeft leaves the margin untouched.
    if (sheetLeft <= insetRight) {
      marginLayoutParams.rightMargin = insetRight - sheetLeft;
    }
  }

  @Override
  public int getMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
    return marginLayoutParams.rightMargin;
  }

  @Override
  public float computeOffsetFraction(int left) {
    // Float division, so equal expanded and min offsets produce NaN or infinity rather than an
    // exception. With expanded 1000 and min 700, left 850 gives 150/300 = 0.5, left 1000 gives 0,
    // and left 700 gives 1.
    return (float) (getExpandedOffset() - left) / (getExpandedOffset() - getMinOffset());
  }

  public boolean isPastDragThreshold(View view, float horizontalVelocity) {
    // Projects the right edge by velocity times w() and compares its magnitude with x().
    return Math.abs(view.getRight() + horizontalVelocity * sheetBehavior.w())
        > sheetBehavior.x();
  }

  @Override
  public int getTargetState(View child, float xvel, float yvel) {
    if (xvel < 0) {
      // Moving towards the expanded state.
      return 3;
    }
    if (isPastDragThreshold(child, xvel)) {
      if (!shouldHideOnFling(xvel, yvel) && !isPastHalfway(child)) {
        // Close to the expanded state.
        return 3;
      } else {
        // Past half way, drop to hide.
        return 5;
      }
    } else {
      // With no velocity or a non-horizontal fling, the nearer of min offset (state 3) and
      // expanded offset (state 5) wins; a tie goes to 5.
      if (xvel == 0.f || !FlingUtils.isHorizontalFling(xvel, yvel)) {
        int currentLeft = child.getLeft();
        int distToExpanded = Math.abs(currentLeft - getMinOffset());
        int distToHidden = Math.abs(currentLeft - getExpandedOffset());
        return distToExpanded < distToHidden ? 3 : 5;
      } else {
        // Moving towards the hidden state.
        return 5;
      }
    }
  }

  public final boolean isPastHalfway(View child) {
    // Integer division: with expanded 1000 and min 200 the midpoint is 400, so left 401 counts as
    // past halfway and left 400 does not.
    return child.getLeft() > (getExpandedOffset() - getMinOffset()) / 2;
  }

  public final boolean shouldHideOnFling(float xvel, float yvel) {
    // Requires a horizontal fling and also a vertical velocity above B().
    return FlingUtils.isHorizontalFling(xvel, yvel) && yvel > sheetBehavior.B();
  }
}
