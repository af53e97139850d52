/*
 * Holds composable lambdas as singleton values so call-history screens can reuse the same
 * instances instead of building new ones. They cover titles, a renderer for nullable call records
 * in lazy lists, back-arrow icons, and an icon button whose content is the empty lambda4.
 */
package co.torvalix.lib.common.v2.ui.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.user.CaptainCallDataNetResponse
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import unnamed.ColorTokens

internal object ComposableSingletons {
  /**
   * A full-width, centered, bold 18 sp title using the call history string.
   */
  internal val wonderfulHistoryTitle: @Composable () -> Unit = {
    customTextFromResource(
      textRes = R.string.call_label_history,
      modifier = Modifier.fillMaxWidth(),
      color = ColorTokens.wonderfulHistoryTitleColor(),
      fontSize = 18.sp,
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center
    )
  }

  /**
   * A lazy-list item renderer in which a null record emits no content at all.
   */
  internal val lambda1: @Composable LazyItemScope.(CaptainCallDataNetResponse?) -> Unit = { item ->
    if (item != null) {
      CaptainHistoryItemByActivity(item)
    }
  }

  // Action slot: an icon button that does nothing on click and shows the empty content below.
  internal val lambda2: @Composable RowScope.() -> Unit = {
    IconButton(onClick = {}, content = lambda4)
  }

  /**
   * The back-arrow icon has a null content description, so accessibility services get no label for
   * it.
   */
  internal val lambda3: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.l10_icon_back_left_01), contentDescription = null)
  }

  /**
   * lambda2 reads this only when it runs, after the object is initialized, so declaring it later
   * does no harm.
   */
  val lambda4: @Composable () -> Unit = {}

  object History {
    /**
     * A bold 22 sp title that is neither full-width nor centered, unlike wonderfulHistoryTitle.
     */
    val historyTitle: @Composable () -> Unit = {
      customTextFromResource(
        textRes = R.string.chat_group_setting_my_label_callhistory,
        color = ColorTokens.historyTitleColor(),
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold
      )
    }

    /**
     * Draws the same drawable as lambda3, as a separate instance grouped under History.
     */
    val historyBackIcon: @Composable () -> Unit = {
      Icon(painter = painterResource(R.drawable.l10_icon_back_left_01), contentDescription = null)
    }
  }
}
