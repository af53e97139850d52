/*
 * Popup that inflates M12PopCommentQuoteWordTipBinding and only sets its own size and focus. It
 * wraps its content and is focusable, and this class adds no click handling or data.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.assist

import android.content.Context
import android.view.ViewGroup
import co.torvalix.lib.common.v2.databinding.M12PopCommentQuoteWordTipBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingPopup

class CommentQuoteWordTipPop(private val context: Context) :
    BaseBindingPopup<M12PopCommentQuoteWordTipBinding>(
        context,
        M12PopCommentQuoteWordTipBinding::inflate
    ) {
    override fun setupViews(context: Context) {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
    }
}
