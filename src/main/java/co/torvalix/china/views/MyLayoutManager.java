/*
 * Wraps LinearLayoutManager with a flag. When the flag is false, the manager reports that it
 * cannot scroll on either axis, which stops touch scrolling of its RecyclerView.
 */
package co.torvalix.china.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A LinearLayoutManager whose scrolling can be switched off (setScrollEnabled(false)). */
public class MyLayoutManager extends LinearLayoutManager {
    private boolean isScrollEnabled = true;

    public MyLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Still combined with the parent result, so the orientation decides which axis can scroll
        // at all.
        return isScrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
