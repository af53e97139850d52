/*
 * Tracks one load state for a page and wires it into scroll and refresh listeners: load-more fires
 * only from idle and sets LOAD_MORE, refresh fires only from idle and sets LOAD_LOADING. After
 * each load finishes reset must be called, or neither listener triggers again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class LoadMoreController {

    public static final Companion Companion = new Companion(null);

    public static final int STABILITY = 8;
    static final int LOAD_IDLE = 0;
    static final int LOAD_LOADING = 1;
    static final int LOAD_MORE = 2;

    // 加载状态
    public int loadState = LOAD_IDLE;
    /**
     * 为当前页面添加 “上拉加载更多” 的监听事件，同时会处理加载状态
     *
     * @param view       滚动视图
     * @param threshold  预加载阈值
     * @param loadBlock  加载逻辑
     */
    public final void addLoadMoreListener(RecyclerView view, int threshold, Function0<Unit> loadBlock) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(loadBlock, "loadBlock");
        // Each call registers another listener; two calls on one view give two listeners sharing
        // this controller's state.
        view.addOnScrollListener(new LoadMoreScrollListener(threshold, this, loadBlock));
    }

    /**
     * 为当前页面添加 “下拉刷新” 的监听事件，同时会处理加载状态
     *
     * @param view       滚动视图
     * @param refreshBlock 加载逻辑
     */
    public final void addRefreshListener(SwipeRefreshLayout view, Function0<Unit> refreshBlock) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(refreshBlock, "refreshBlock");

        LoadMoreController thisController = this;
        view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Both listener kinds share one state, so a refresh is ignored while a load-more
                // runs, and the reverse.
                refreshIfIdle(thisController, refreshBlock);
            }
        });
    }

    public static void addLoadMoreListener$default(LoadMoreController thisController, RecyclerView view, int threshold, Function0 loadBlock, int mask, Object obj) {
        // Bit 2 of mask marks an omitted threshold, which then defaults to 0, meaning load only
        // when the very last item is visible.
        if ((mask & 2) != 0) {
            threshold = 0;
        }
        thisController.addLoadMoreListener(view, threshold, loadBlock);
    }

    /**
     * Returns to LOAD_IDLE so both listeners can fire again.
     */
    public final void reset() {
        this.loadState = LOAD_IDLE;
    }

    public final void markLoading() {
        this.loadState = LOAD_LOADING;
    }

    public static final void refreshIfIdle(LoadMoreController thisController, Function0 $refreshBlock) {
        // Any non-idle state makes the refresh a no-op; the state is set before the block runs so
        // a trigger during the block is skipped and a block that resets synchronously is not
        // overwritten.
        if (getLoadState(thisController) == LOAD_IDLE) {
            setLoadState(thisController, LOAD_LOADING);
            $refreshBlock.invoke();
        }

    }

    public static final int getLoadState(LoadMoreController $this) {
        return $this.loadState;
    }

    public static final void setLoadState(LoadMoreController $this, int loadState) {
        $this.loadState = loadState;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
