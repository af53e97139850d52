/*
 * Turns a string resource into an AnnotatedString in which every "%1s" placeholder is replaced by
 * a second string resource drawn in the given span style; text without a placeholder is instead
 * styled whole in the emphasis colour at 16sp.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

object ComposeStringUtils {
    @Composable
    fun setStrByOne(@StringRes strId: Int, @StringRes str2Id: Int, centerStyle: SpanStyle): AnnotatedString {
        val content = stringResource(strId)
        // Without a "%1s" placeholder the whole text is shown in bold.
        if (!content.contains("%1s")) {
            return buildAnnotatedString {
                append(content)
                addStyle(SpanStyle(AppColors.emphasisColor, 16.sp, FontWeight.Bold), 0, content.length)
            }
        }
        return buildAnnotatedString {
            // Splitting on the placeholder leaves one part more than there are placeholders, so
            // "Say %1s now" gives ["Say ", " now"] and the second string goes in before each part
            // after the first; a placeholder at either end yields an empty part and still gets its
            // string.
            content.split("%1s").forEachIndexed { index, part ->
                if (index > 0) {
                    withStyle(centerStyle) { append(stringResource(str2Id)) }
                }
                append(part)
            }
        }
    }
}
