/*
 * Spaces a two-column list. It converts 1 dp and 2 dp to pixels once at construction. Even adapter
 * positions get a 1 dp right offset and odd positions a 1 dp left offset, giving a 2 dp gap
 * between the columns. Every item also gets a 2 dp bottom offset. Each position is logged at error
 * level.
 */
package co.torvalix.china.ui.mine.adapt;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.lueen.common.commonutils.DensityUtil;

public class MineDecoration extends RecyclerView.ItemDecoration {
    private int margin, margin1;

    public MineDecoration(Context context) {
        this.margin = DensityUtil.dip2px(context, 1);
        this.margin1 = DensityUtil.dip2px(context, 2);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //得到view的在列表中position
        int childIndex = parent.getChildAdapterPosition(view);

        // For example, position 4 gets right = 1 dp and bottom = 2 dp, and position 5 gets left =
        // 1 dp and bottom = 2 dp. NO_POSITION is -1, and -1 % 2 is -1 in Java, so it takes the odd
        // branch.
        if (childIndex % 2 == 0) {
            Log.e("childIndex1", childIndex + "");
            outRect.set(0, 0, margin,margin1);
        } else {
            outRect.set(margin, 0, 0, margin1);
            Log.e("childIndex", childIndex + "");
        }
    }
}
