/*
 * Top-anchored banner for network problems. showError chooses the background, icon, message and
 * retry link from hasNetwork, then shows the popup at the top of the given view's window. Tapping
 * the underlined retry link calls the caller's callback.
 */
package co.torvalix.lib.common.v2.ui.assist

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.databinding.L10PopNetworkErrorBinding
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.ui.base.BaseBindingPopup

class NetworkErrorPop(private val context: Context, private val retryActionCallback: () -> Unit) : BaseBindingPopup<L10PopNetworkErrorBinding>(context, L10PopNetworkErrorBinding::inflate) {
    private fun onRetryClick(view: View) {
        retryActionCallback.invoke()
    }

    fun showError(view: View, hasNetwork: Boolean) {
        (mBindingPopup as L10PopNetworkErrorBinding).apply {
            viewBack.setImageResource(if (hasNetwork) R.color.L10Color10 else R.color.L10Color02)
            viewIcon.setImageResource(if (hasNetwork) R.drawable.l10_icon_wifi_01 else R.drawable.l10_icon_wifi_00)
            // The retry link appears only when hasNetwork is false.
            viewRetry.setVisibleOrGone(!hasNetwork)
            viewText.text = if (hasNetwork) root.context.getString(R.string.error_wifi_non) else root.context.getString(R.string.error_wifi_bad)
        }
        // The view only supplies the window to attach to; the popup sits at the top edge with no
        // offset.
        showAtLocation(view, Gravity.TOP, 0, 0)
    }

    override fun setupViews(context: Context) {
        // Not focusable, so it does not take input focus from the screen below.
        isFocusable = false
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.L00Animation4Top
        (mBindingPopup as L10PopNetworkErrorBinding).viewRetry.setOnClickListener { onRetryClick(it) }
        (mBindingPopup as L10PopNetworkErrorBinding).viewRetry.apply {
            // Assigning flags replaces all existing paint flags, which is why anti-aliasing is
            // switched back on in the next line.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }

    }
}
