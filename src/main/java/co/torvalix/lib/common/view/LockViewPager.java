/*
 * A ViewPager whose page swiping can be locked through swipeLocked. While it is locked, the pager
 * neither takes touches away from its pages nor changes page itself.
 */
package co.torvalix.lib.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewpager.widget.ViewPager;

@StabilityInferred(parameters = 0)
public final class LockViewPager extends ViewPager {
    public boolean swipeLocked;

    public LockViewPager(Context context) {
        super(context);
    }

    public LockViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false while locked lets the child pages still receive their touches.
        return this.swipeLocked ? false : super.onInterceptTouchEvent(event);
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true while locked consumes the touch, so it neither changes the page nor
        // reaches views behind.
        return this.swipeLocked ? true : super.onTouchEvent(event);
    }
}
