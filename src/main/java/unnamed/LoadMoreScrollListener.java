/*
 * Scroll listener that, when scrolling stops, finds the last visible item position and asks the
 * shared LoadMoreController to start a load-more if that position is near the end and the
 * controller is idle.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Collections;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final int threshold;
    public final LoadMoreController controller;
    public final Function0<Unit> loadBlock;

    public LoadMoreScrollListener(int threshold, LoadMoreController controller, Function0<Unit> loadBlock) {
        super();
        this.threshold = threshold;
        this.controller = controller;
        this.loadBlock = loadBlock;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        switch(newState) {
            // State 0 is RecyclerView.SCROLL_STATE_IDLE; the dragging and settling states fall
            // through and do nothing.
            case 0:
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                int lastVisiblePosition;
                if (lm instanceof GridLayoutManager) {
                    lastVisiblePosition = ((GridLayoutManager) lm).findLastVisibleItemPosition();
                } else if (lm instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) lm;
                    // Staggered grids report one last position per span and the maximum is taken,
                    // e.g. spans ending at 17 and 19 give 19.
                    int[] into = new int[manager.getSpanCount()];
                    manager.findLastVisibleItemPositions(into);
                    lastVisiblePosition = (Integer) Collections.max(kotlin.collections.ArraysKt.toList(into));
                } else {
                    // Any other layout manager type disables load-more.
                    if (!(lm instanceof LinearLayoutManager)) {
                        return;
                    }

                    lastVisiblePosition = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
                }

                int totalItemCount = lm.getItemCount();
                if (lm.getChildCount() > 0 && totalItemCount > 0) {
                    // Skips when the adapter reports fewer items than attached child views.
                    if (totalItemCount < lm.getChildCount()) {
                        return;
                    }

                    Intrinsics.checkNotNullExpressionValue(lastVisiblePosition, "lastVisiblePosition");
                    int lastVisibleItem = lastVisiblePosition;
                    // totalItemCount - 1 由于 lastVisibleItem 参数是从 0 开始，所以需要正确处理
                    if (lastVisibleItem < totalItemCount - 1 - this.threshold) {
                        return;
                    }

                    // While a refresh or another load-more is in progress this returns, so the
                    // controller's reset must run before the next trigger.
                    if (LoadMoreController.getLoadState(controller) != LoadMoreController.LOAD_IDLE) {
                        return;
                    }

                    // The state is set before the block runs so a load that finishes synchronously
                    // and calls reset is not overwritten.
                    LoadMoreController.setLoadState(controller, LoadMoreController.LOAD_MORE);
                    this.loadBlock.invoke();
                }
                break;
            case 1:
            case 2:
        }
    }
}
