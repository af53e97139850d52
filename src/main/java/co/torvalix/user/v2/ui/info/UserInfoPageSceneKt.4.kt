package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.user.v2.R
import unnamed.AppTheme
import unnamed.ColorTokens

@Composable
fun UserInfoPageDialogBox(response: UserDialogNetResponse, onClickDialog: (UserDialogNetResponse) -> Unit, onLongClickDialog: (UserDialogNetResponse) -> Unit) {
    // Children without their own align() fall to the bottom-left corner.
    Box(
        Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Keyed on Unit, so this gesture block starts once and is not restarted when
                // response or the callbacks change on recomposition.
                detectTapGestures(
                    onLongPress = { onLongClickDialog(response) },
                    onTap = { onClickDialog(response) }
                )
            },
        contentAlignment = Alignment.BottomStart
    ) {

        // Box children are drawn in order, so the cover is drawn first and the language tag and
        // counters sit on top of it.
        userDialogCoverBox(response.localUserHash, response.hash, response.mediaType, response.bkgColor)
        // 语言tag
        customText(
            text = TorvalixDataManage.instance.getLanguageName(LocalContext.current, response.lang),
            modifier = Modifier
                .padding(5.dp)
                .background(ColorTokens.backgroundCard(), RoundedCornerShape(3.dp))
                .padding(5.dp, 2.dp, 5.dp, 2.dp)
                .align(Alignment.TopStart),
            color = ColorTokens.textPrimary(),
            fontSize = 10.sp,
            style = AppTheme.typography.bodySmall
        )
        // 数量提示
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 5.dp, end = 5.dp, bottom = 5.dp)
                .align(Alignment.BottomStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            UserInfoIconNumberBox(
                R.drawable.l10_icon_liked_00, Modifier
                    .size(15.dp), response.likes
            )
            // Fixed 2dp gaps keep the counters in a row: likes, then reads, then comments.
            Spacer(Modifier.size(2.dp))
            UserInfoIconNumberBox(R.drawable.l10_icon_read_00, Modifier.size(15.dp), response.reads)
            Spacer(Modifier.size(2.dp))
            UserInfoIconNumberBox(
                R.drawable.l10_icon_comment_00,
                Modifier.size(15.dp),
                response.comments
            )
        }
    }
}
