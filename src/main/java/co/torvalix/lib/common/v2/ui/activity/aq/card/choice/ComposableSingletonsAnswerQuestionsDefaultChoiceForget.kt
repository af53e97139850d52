/*
 * Holds one shared composable lambda that draws the forgot label in the forget content color,
 * limited to two lines.
 */
package co.torvalix.lib.common.v2.ui.activity.aq.card.choice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import unnamed.ColorTokens

internal object ComposableSingletonsAnswerQuestionsDefaultChoiceForget {
  @JvmField
  val lambda: @Composable RowScope.() -> Unit = @Composable call@{
    customTextFromResource(
        textRes = R.string.ui_forgot,
        color = ColorTokens.forgetContentColor(),
        maxLines = 2,
        fontSize = 15.sp,
    )
  }
}
