/*
 * Tracks a collapsing toolbar's height as its app bar scrolls and reports each new height through
 * onHeightChange. initToolbarHeightListener must run first: it registers the offset listener and
 * records initialHeight, capped at maxHeight. Each offset event adds the offset, which is zero or
 * negative, to initialHeight and forwards only positive values that differ from currentHeight.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.assist

import co.torvalix.lib.common.v2.tryCatchFinally
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.math.min

@Suppress("unused")
class DialogMediaToolbarAction(private val maxHeight: Int, private val onHeightChange: (newHeight: Int) -> Unit) {
    /**
     * Stays -1 until initToolbarHeightListener gets a positive toolbarHeight; until then, offset
     * events are ignored.
     */
    private var initialHeight = -1;
    private var currentHeight = -1;

    private fun updateHeightForOffset(verticalOffset: Int) {
        // Example: initialHeight 400 and offset -150 give 250, and a later offset that again gives
        // 250 is dropped.
        val heightWithOffset = verticalOffset + initialHeight;

        if (initialHeight <= 0) {
            // initialHeight未获取
            return;
        }

        if (heightWithOffset == currentHeight) {
            // 不做重复操作
            return;
        }

        if (heightWithOffset <= 0) {
            // 不做无效操作
            return;
        }

        // 更改显示区域高度
        this.setToolbarHeight(heightWithOffset);
    }

    fun initToolbarHeightListener(appBarView: AppBarLayout, cltView: CollapsingToolbarLayout, minHeight: Int, toolbarHeight: Int) {
        cltView.minimumHeight = minHeight;

        appBarView.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            tryCatchFinally {
                updateHeightForOffset(verticalOffset);
            }
        });

        // With a non-positive toolbarHeight, initialHeight stays -1, so the listener registered
        // above never reports a height.
        if (toolbarHeight <= 0) {
            return;
        }

        val lp = cltView.layoutParams;
        // Example: toolbarHeight 600 with maxHeight 400 sets the layout height to 400.
        lp.height = min(toolbarHeight, maxHeight);
        cltView.layoutParams = lp;
        initialHeight = lp.height;

        setToolbarHeight(initialHeight);
    }

    private fun setToolbarHeight(height: Int) {
        if (height <= 0) {
            return;
        }

        currentHeight = height;
        onHeightChange(height);
    }
}
