package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.assist.CommentTextShowHelper
import co.torvalix.lib.common.v2.bean.user.UserCommentNetResponse
import co.torvalix.lib.common.v2.ui.material.customClickable
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.user.v2.R

import unnamed.AppTheme
import unnamed.ColorTokens
import unnamed.VoidAction

// One comment row of the user info page: dialog cover, comment text, like and reply counts,
// and a "more" button.
@Composable
fun UserInfoPageCommentRow(
    commentData: UserCommentNetResponse,
    onClickItem: VoidAction,
    onMoreClick: VoidAction,
) {
    // The row has a fixed 60dp height and top alignment, so the 40dp cover sits at the top and the
    // text column is centred only within the space its content takes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(ColorTokens.rowBackground())
            .padding(start = 20.dp, end = 20.dp)
            .pointerInput(Unit) { detectTapGestures(onTap = { onClickItem() }) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier.size(40.dp).clip(RoundedCornerShape(5.dp))) {
            // A comment with no dialog still draws a cover, passing empty hashes and a media type
            // of -1.
            userDialogCoverBox(
                hash = commentData.dialog?.user ?: "",
                logoHash = commentData.dialog?.hash ?: "",
                mediaType = commentData.dialog?.mediaType ?: -1,
                showBottomType = true
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        // Weight 1f gives the text column all width left after the cover and spacer, which keeps
        // the "more" button pinned to the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Null contents are shown as empty text, and the helper's result is turned into a
            // plain String with toString() before display.
            customText(
                CommentTextShowHelper.buildShowText(commentData.contents ?: "").toString(),
                style = AppTheme.typography().bodySmall
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Like count first, then reply count, both as 15dp icons with the same tint.
                UserInfoIconNumberBox(
                    R.drawable.m11_icon_mine_02,
                    modifier = Modifier.size(15.dp),
                    commentData.likes,
                    color = ColorTokens.iconTint()
                )
                Spacer(modifier = Modifier.size(5.dp))
                UserInfoIconNumberBox(
                    R.drawable.m11_icon_mine_00,
                    modifier = Modifier.size(15.dp),
                    commentData.replies,
                    color = ColorTokens.iconTint()
                )
            }
        }
        Image(
            modifier = customClickable(modifier = Modifier.padding(start = 15.dp, bottom = 5.dp), onClick = { onMoreClick() }),
            painter = painterResource(R.mipmap.more_xxs_gray),
            contentDescription = null
        )
    }
}
