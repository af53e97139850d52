/*
 * Keeps the VIP review button's row content as a property of an internal singleton object. The
 * lambda has a RowScope receiver, so it must be invoked inside a Row.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import unnamed.AppColors

/**
 * As an object, it initializes its property once, so every caller gets the same lambda instance.
 */
internal object ComposableSingletonsVocabularyCardVipKt {
  // Row content of the VIP review button: VIP icon followed by its label.
  val vipButtonContent: @Composable RowScope.() -> Unit = {
      Image(painterResource(R.mipmap.common_vip_l_white), null, Modifier.size(16.dp, 14.dp))
      SizeBox(9)
      customTextFromResource(
          textRes = R.string.vocab_review_btn_vip,
          color = AppColors.b1(),
          fontSize = 15.sp
      )
  }

}
