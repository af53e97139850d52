package unnamed

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A tappable part of a text, drawn in its own colour and typeface without an underline. */
class ColorClickSpan(
    private val color: Int,
    private val typeface: Typeface,
    private val onClick: () -> Unit,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.typeface = typeface
        ds.isUnderlineText = false
    }
}
