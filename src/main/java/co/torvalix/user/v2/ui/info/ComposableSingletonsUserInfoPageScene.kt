/*
 * Holds one shared composable that draws a rounded dialog card with a bold processing-status title
 * above its description. The lambda takes no parameters and reads only string resources and
 * AppColors, so a single instance serves every call site.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.user.v2.R
import unnamed.AppColors

@Suppress("unused")
object ComposableSingletonsUserInfoPageScene {
  /**
   * The 25dp end padding sits inside the 230dp width and before the background, so the filled card
   * is 205dp wide with blank space after it. Inside, the text has 15dp of horizontal and 19dp of
   * vertical padding.
   */
  @JvmField
  val lambda1: @Composable () -> Unit = {
    Column(
      modifier = Modifier.width(230.dp).padding(end = 25.dp)
        .clip(shape = RoundedCornerShape(7.dp)).background(AppColors.dialogBackground(), shape = RoundedCornerShape(7.dp))
        .padding(15.dp, 19.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      content = {
        customText(
          stringResource(R.string.ui_dialog_status_processing), fontSize = 13.sp, fontWeight = FontWeight.Bold, color = AppColors.textColor()
        )

        SizeBox(3)

        customText(
          stringResource(R.string.ui_dialog_status_processing_desc), fontSize = 13.sp, color = AppColors.textColor()
        )
      },
    )
  }
}
