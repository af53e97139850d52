/*
 * Span that runs the given action when its text is tapped and draws that text in the paint's link
 * color, underlined only if requested.
 */
package co.torvalix.lib.common.v2.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import unnamed.VoidAction

class ClickableActionSpan(private val action: VoidAction, private val underline: Boolean) : ClickableSpan() {
    override fun onClick(widget: View) {
        action.invoke()
    }

    /**
     * Use the link color and apply the underline setting
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = underline
    }

}
