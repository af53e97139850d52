/*
 * Forwards every scroll and scroll-state change from a RecyclerView to one listener. When
 * scrolling stops, it asks the SnapHelper which item is snapped and reports it only if it differs
 * from the last reported position.
 */
package co.torvalix.china.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Turns the scrolling of a RecyclerView with a SnapHelper into page changes: when the list comes
 * to rest on another snapped item, onPageSelected gets its position.
 */
public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {

    public interface OnPageChangeListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);

        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onPageSelected(int position);
    }

    private final SnapHelper snapHelper;
    private final OnPageChangeListener onPageChangeListener;
    /**
     * Starts at -1, so the first idle state always reports a page, including position 0.
     */
    private int oldPosition = -1;

    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener onPageChangeListener) {
        this.snapHelper = snapHelper;
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Falls back to 0 when there is no layout manager or no snapped view, so an empty list
        // still reports page 0 once.
        int position = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View view = layoutManager == null ? null : snapHelper.findSnapView(layoutManager);
        if (view != null) {
            position = layoutManager.getPosition(view);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrollStateChanged(recyclerView, newState);
            // Only SCROLL_STATE_IDLE counts, so a fling across several items reports just the item
            // it lands on; later idles on the same item report nothing.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && oldPosition != position) {
                oldPosition = position;
                onPageChangeListener.onPageSelected(position);
            }
        }
    }
}
