/*
 * Item decoration for a bookmark list. At construction it converts 10 dp and 15 dp to pixels
 * through DensityUtil. Its offset callback queries the child's adapter position and the adapter's
 * item count, but writes nothing to outRect.
 */
package co.torvalix.china.ui.mine.adapt;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.lueen.common.commonutils.DensityUtil;

public class MarginBookmarkDecoration extends RecyclerView.ItemDecoration {
    private int margin, first;

    public MarginBookmarkDecoration(Context context) {
        this.margin = DensityUtil.dip2px(context, 10);
        this.first = DensityUtil.dip2px(context, 15);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //得到view的在列表中position
        parent.getChildAdapterPosition(view);
        parent.getAdapter().getItemCount();
    }


}
