/*
 * Shows an HTML-formatted string in a TextView embedded in Compose, optionally inserting a
 * yellow-coloured word into a format placeholder. The font is picked from the bold flag and from
 * whether the text contains Arabic letters or combining marks. Size and typeface are set only in
 * factory, when the view is first created. Later changes to them are ignored, while update
 * reapplies the text on every recomposition.
 */
package co.torvalix.lib.common.v2.ui.components

import android.graphics.Typeface
import android.text.Html
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import co.torvalix.lib.common.v2.R

@Composable
fun TitleByYellow(
    textAll: String,
    textYellow: String? =null,
    textSizeSp: Float = 15f,
    textColorRes: Int = R.color.color_4A4A4A,
    isBold: Boolean = false
) {
    // textAll needs a placeholder such as %s, so "Get %s now" with "VIP" becomes "Get <font
    // color='#F6CA2D'>VIP</font> now".
    val str = if (!textYellow.isNullOrEmpty()) {
        String.format(textAll, "<font color='#F6CA2D'>$textYellow</font>")
    }else textAll
    val spanned = Html.fromHtml(str)
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                setTextSize(textSizeSp)
                // The check runs on str, markup included, and one matching character is enough to
                // choose the Arabic font.
                val pattern = "[\\p{InArabic}\\p{M}]+".toRegex()
                if (isBold) {
                    if (pattern.containsMatchIn(str)) {
                        setTypeface(ResourcesCompat.getFont(context, R.font.sf_arabic_rounded), Typeface.BOLD)
                    } else {
                        typeface = ResourcesCompat.getFont(context, R.font.sf_pro_rounded_bold)
                    }
                }else{
                    if (pattern.containsMatchIn(str)) {
                        typeface = ResourcesCompat.getFont(context, R.font.sf_arabic_rounded)
                    } else {
                        typeface = ResourcesCompat.getFont(context, R.font.sf_pro_rounded_regular)
                    }
                }
            }
        },
        update = { view ->
            view.text = spanned  // 动态更新数据
        }
    )
}
