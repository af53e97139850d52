/*
 * Lays out RecyclerView items left to right in rows, starting a new row whenever the next item
 * would push the running width past the RecyclerView's width. Every item from position 0 to
 * itemCount - 1 is fetched, added, measured and placed in one pass, with no scroll offset.
 * onMeasure clears attached views before the default measurement, and onLayoutChildren rebuilds
 * them all.
 */
package co.torvalix.lib.common.v2.ui.assist;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;


@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class AutoLineLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");

        int itemCount;
        int itemWidth;
        int itemHeight;
        int firstItemHeight;
        int maxWidth;

        // Scrapping first lets getViewForPosition reuse the current views instead of adding
        // duplicates on each layout pass.
        detachAndScrapAttachedViews(recycler);
        maxWidth = getWidth();
        itemCount = getItemCount();
        itemWidth = 0;
        itemHeight = 0;
        firstItemHeight = 0;
        if (0 < itemCount) {
            int i = 0;
            for (; ; ) {
                int curPosition = i++;
				View childView = recycler.getViewForPosition(curPosition);
				addView(childView);//將ItemView加入LayoutManager中
				measureChildWithMargins(childView, 0, 0);//Measure the width and height of itemView
				int viewMeasuredWidthMargin = getDecoratedMeasuredWidth(childView);
				int viewMeasuredHeightMagin = getDecoratedMeasuredHeight(childView);
				itemWidth = itemWidth + viewMeasuredWidthMargin;// Add row width
				if (itemWidth <= maxWidth) {
					layoutDecorated(childView,
							itemWidth - viewMeasuredWidthMargin, itemHeight,
							itemWidth,
							itemHeight + viewMeasuredHeightMagin);
					// Despite its name, firstItemHeight holds the tallest item in the current row,
					// and that height becomes the step down to the next row.
					firstItemHeight = Math.max(firstItemHeight, viewMeasuredHeightMagin);
				} else {//换行
					if (firstItemHeight == 0)
						firstItemHeight = viewMeasuredHeightMagin;
					// Example with width 100 and items of 40x20, 40x30 and 30x25: the first two
					// sit at x 0-40 and 40-80 on y 0. On the third item the running width reaches
					// 110, so that item moves down by 30 to y 30 and itemWidth restarts at 30.
					itemHeight = itemHeight + firstItemHeight;
					layoutDecorated(childView,
							0, itemHeight,
							viewMeasuredWidthMargin,
							(itemHeight + viewMeasuredHeightMagin));
					itemWidth = viewMeasuredWidthMargin;
					firstItemHeight = viewMeasuredHeightMagin;
				}
                if (i < itemCount) continue;
                return;
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        Intrinsics.checkNotNullParameter(recycler, "recycler");
        Intrinsics.checkNotNullParameter(state, "state");
        removeAllViews();
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
