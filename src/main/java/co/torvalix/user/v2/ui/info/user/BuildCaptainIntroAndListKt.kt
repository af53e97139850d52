/*
 * Contributes one entry to a lazy list: a centered card with resource text above a button whose
 * tap calls PageUtils.instance.openDialogCreate with true. The extension must run inside a
 * LazyListScope builder, such as a LazyColumn's content lambda, and holds no state of its own.
 * Colors come from AppColors; strings and the icon come from R.
 */
package co.torvalix.user.v2.ui.info.user

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.ui.common.CBPColumn
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.user.v2.R

import unnamed.AppColors

// Adds the captain intro card (title and shoot button) as a list item.
internal fun LazyListScope.BuildCaptainIntroAndListKt(){
  // Each call adds exactly one item, with no key or content type, so calling the function twice
  // places two identical cards in the list.
  item {
    // defaultMinSize lets the card grow past 180 by 200 dp when the title wraps, up to the ten
    // lines allowed below, but never shrink under that size. Arrangement.Center keeps the title
    // and button vertically centered within it.
    CBPColumn(
      modifier = Modifier.defaultMinSize(minWidth = 180.dp, minHeight = 200.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalPadding = 10.dp,
      horizontalPadding = 11.dp,
      bgColor = AppColors.introCardBackground,
      content = {
      customTextFromResource(
        R.string.ui_intro_video,
        maxLines = 10,
        color = AppColors.introTitleColor,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
      )
      SizeBox(14)
      TextButton(
        modifier = Modifier.defaultMinSize(minWidth = 122.dp),
        shape = RoundedCornerShape(7.dp),
        colors = ButtonDefaults.buttonColors(
          contentColor = contentColorFor(AppColors.shootButtonBackground)
        ),
        onClick = {
          PageUtils.instance.openDialogCreate(true)
        },
      ) {
        // TextButton lays out its content in a row, so these spacers set the horizontal padding:
        // 17 dp leading and 20 dp trailing, which shifts the icon and label slightly left of
        // center.
        Spacer(modifier = Modifier.width(17.dp))
        // The icon reuses the ui_shoot string as its content description, so accessibility
        // services read the same word as the visible label.
        Image(
          painterResource(id = R.mipmap.common_camera_s_white_outline),
          contentDescription = stringResource(id = R.string.ui_shoot),
        )
        Spacer(modifier = Modifier.width(4.dp))
        customText(
          text = stringResource(id = R.string.ui_shoot),
          color = AppColors.shootTextColor,
          fontSize = 15.sp,
        )
        Spacer(modifier = Modifier.width(20.dp))
      }
    })
  }
}
