/*
 * Links a MotionLayout transition to the collapse of an enclosing AppBarLayout. While attached,
 * each offset change becomes a progress value from 0 when expanded to 1 when fully collapsed. It
 * listens only when its direct parent is an AppBarLayout, and it stops listening on detach.
 */
package co.torvalix.lib.common.v2.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.appbar.AppBarLayout;


@StabilityInferred(parameters = 0)
public final class MotionCollapsibleToolbar extends MotionLayout implements AppBarLayout.OnOffsetChangedListener {

    public MotionCollapsibleToolbar(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public MotionCollapsibleToolbar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public MotionCollapsibleToolbar(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 replaces the attributes with null and bit 4 replaces the style with 0. The
        // one-argument constructor passes 6, so both are defaulted.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        // Only a direct AppBarLayout parent is linked. Under any other parent the progress is
        // never driven.
        AppBarLayout appBarLayout = (AppBarLayout) (!(parent instanceof AppBarLayout) ? null : parent);
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        ViewParent parent = getParent();
        // Removed before super so that the listener does not outlive the attachment.
        if (parent instanceof AppBarLayout) {
            ((AppBarLayout) parent).removeOnOffsetChangedListener(this);
        }
        super.onDetachedFromWindow();
    }

    public MotionCollapsibleToolbar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The app bar reports 0 when expanded and negative offsets while collapsing, so negating
        // gives the distance scrolled.
        float offset = -verticalOffset;
        Float scrollRange;
        if (appBarLayout != null) {
            scrollRange = (float) appBarLayout.getTotalScrollRange();
        } else {
            scrollRange = null;
        }
        Intrinsics.checkNotNull(scrollRange);
        // Example: a range of 300 and an offset of -150 give progress 0.5. A zero range gives 0
        // instead of dividing by zero.
        setProgress(scrollRange.floatValue() == 0f ? 0f : offset / scrollRange.floatValue());
    }
}
