/*
 * A RecyclerView linear layout manager whose scrolling can be switched off at runtime. When
 * canScroll is false, both scroll checks report false. When it is true, they defer to the layout's
 * orientation.
 */
package co.torvalix.lib.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.LinearLayoutManager;

@StabilityInferred(parameters = 0)
public final class CustomLinearLayoutManager extends LinearLayoutManager {
    public boolean canScroll;

    public CustomLinearLayoutManager(Context context) {
        super(context);
        this.canScroll = true;
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.canScroll = true;
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public boolean canScrollHorizontally() {
        // Both conditions must hold, so turning canScroll on never allows scrolling across the
        // layout's orientation.
        return this.canScroll && super.canScrollHorizontally();
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public boolean canScrollVertically() {
        return this.canScroll && super.canScrollVertically();
    }

    public final void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
