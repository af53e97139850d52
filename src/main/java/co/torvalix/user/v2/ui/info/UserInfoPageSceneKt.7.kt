package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.bean.user.UserLikedDialogNetResponse
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.user.v2.R
import unnamed.AppTheme
import unnamed.ColorTokens

// Liked row of the user info page: a cover, the dialog text with its translation, and a like toggle.
@Composable
fun UserInfoPageLikedRow(
    likedData: UserLikedDialogNetResponse,
    onClickItem: () -> Unit,
    onClickInvertLiked: () -> Unit
) {
    val tabRowHeight = 60.dp

    val imageSize = 40.dp

    val lineSpace = 10.dp

    val lineModifier = Modifier.fillMaxWidth().height(tabRowHeight).background(ColorTokens.itemBackground)

    // The background is set before the padding, so it spans the full row including the 20dp side
    // insets. The click handler comes after the padding, so it covers only the area inside those
    // insets.
    val itemModifier = lineModifier.padding(start = 20.dp, end = 20.dp).noneIndicationClickable(onClick = onClickItem)

    // 喜欢
    Row(modifier = itemModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // 封面
        Box(modifier = Modifier.size(imageSize).clip(RoundedCornerShape(5.dp)), contentAlignment = Alignment.TopStart) {
            // With no dialog, the cover gets an empty user and hash and media type -1.
            userDialogCoverBox(
                likedData.dialog?.user ?: "", likedData.dialog?.hash ?: "",
                likedData.dialog?.mediaType ?: -1, null, true
            )
        }
        // The fixed widths add up to 20+40+10+10+40+20 = 140dp. The text column in between takes
        // the rest of the row through its weight.
        Spacer(Modifier.size(lineSpace))
        // 文案
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // A null text or translation is shown as an empty string.
            customText(
                text = likedData.text ?: "",
                textStyle = AppTheme.typography().bodySmall,
            )
            customText(
                text = likedData.transText ?: "", color = ColorTokens.secondaryText,
                textStyle = AppTheme.typography().bodySmall,
            )
        }
        // The like button has its own click handler nested inside the row's handler, so taps on it
        // go to onClickInvertLiked.
        Spacer(Modifier.size(lineSpace))
        // 喜欢按钮
        Box(
            modifier = Modifier.size(imageSize).noneIndicationClickable(onClick = onClickInvertLiked),
            contentAlignment = Alignment.Center
        ) {
            // Only true shows the liked icon. False and null both show the unliked one.
            val likedIcon = when(likedData.localLikedStatus) {
                true -> R.drawable.m11_icon_liked_01
                else -> R.drawable.m11_icon_liked_00
            }
            Image(painter = painterResource(likedIcon), contentDescription = "", modifier = Modifier.size(15.dp))
        }
    }
}
