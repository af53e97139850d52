package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView slider 信息相关扩展函数
 */

/**
 * 获取第一个可见 item 的位置信息
 * @return (position, offset, sliderOffset)
 *   - position: item 索引
 *   - offset: item 在 RecyclerView 中的左偏移取负（-left）
 *   - sliderOffset: slider 中的偏移位置（position * itemWidth - left）
 */
fun RecyclerView.getFirstVisibleItemInfo(): Triple<Int, Int, Int> {
    // Needs a LinearLayoutManager. Any other manager throws ClassCastException.
    val manager = layoutManager as LinearLayoutManager
    val firstItemPosition = manager.findFirstVisibleItemPosition()
    val firstView = manager.findViewByPosition(firstItemPosition)
    return if (firstView != null) {
        val left = firstView.left
        // Assumes equal item widths. Example: position 3, width 200 and left -50 give 3*200+50 =
        // 650.
        val sliderOffset = firstItemPosition * firstView.width - left
        Triple(firstItemPosition, -left, sliderOffset)
    } else {
        // When no view is found, such as position -1 with nothing visible, both offsets are 0.
        Triple(firstItemPosition, 0, 0)
    }
}
