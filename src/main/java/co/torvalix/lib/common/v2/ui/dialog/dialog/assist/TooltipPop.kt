/*
 * A popup that shows a text tooltip: the base popup inflates its binding through
 * TooltipPopInflater, setupViews fixes its size, and showText writes into the text view.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.assist

import android.content.Context
import android.view.ViewGroup
import co.torvalix.lib.common.v2.databinding.M12PopTooltipBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingPopup
import unnamed.UiUtils

class TooltipPop(private val context: Context) :
    BaseBindingPopup<M12PopTooltipBinding>(context, TooltipPopInflater) {
    fun showText(text: String) {
        mBindingPopup.tvText.text = text;
    }

    override fun setupViews(ctx: Context) {

        val dm = ctx.applicationContext.resources.displayMetrics;

        // Width is 300dp capped at three fifths of screen width; on a 1080px screen at 3x density,
        // 900px becomes 648.
        width = UiUtils.dp2px(ctx, 300F).coerceAtMost(dm.widthPixels * 3 / 5);
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

}
