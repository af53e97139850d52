/*
 * Multiplies every fling velocity by five before passing it to RecyclerView, so flings travel
 * faster and farther.
 */
package co.torvalix.lib.common.view.clip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义的RecyclerView，用于在触摸屏幕时加速滚动。
 */
@StabilityInferred(parameters = 0)
public final class FastScrollRecyclerView extends RecyclerView {
    public FastScrollRecyclerView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    // 快速滑动的倍数
    public final float flingScale = 5f;

    /**
     * 重写fling方法以实现加速滚动。
     *
     * @param velocityX 水平方向的速度。
     * @param velocityY 垂直方向的速度。
     * @return true 如果成功地开始了滚动，否则为false。
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        // flingScale is cast to int before multiplying, so a fractional value such as 2.5 would
        // act as 2.
        return super.fling(velocityX * (int) flingScale, velocityY * (int) flingScale);
    }

}
