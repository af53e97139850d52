package co.torvalix.user.v2.ui.info

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.torvalixRoundedImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.user.v2.R
import unnamed.AppColors
import unnamed.TorvalixUrls

// Dialog entry row: thumbnail, title and translation, status or stats, and a more button.
@Composable
fun UserInfoPageDialogBoxNew(
    dialogData: UserDialogNetResponse,
    onClickDialog: (UserDialogNetResponse) -> Unit,
    onLongClickDialog: (UserDialogNetResponse) -> Unit,
    onMoreClick: (UserDialogNetResponse) -> Unit
) {
    Row(
        Modifier
            .padding(horizontal = 21.dp, vertical = 11.dp)
            .pointerInput(Unit) {
                // Tap and long press on the whole row are told apart by detectTapGestures, so a
                // long press never also fires onClickDialog.
                detectTapGestures(onLongPress = {
                    onLongClickDialog(dialogData)
                }, onTap = {
                    onClickDialog(dialogData)
                })
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The play icon is drawn centred over the 80 dp thumbnail, which is clipped to 10% corner
        // rounding.
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(10)),
            contentAlignment = Alignment.Center
        ) {
            torvalixRoundedImage(
                field = TorvalixUrls.getThumbnailUrl(dialogData.hash),
                modifier = Modifier.fillMaxSize()
            )
            Image(
                painter = painterResource(id = R.drawable.l11_icon_video_play),
                contentDescription = null,
                modifier = Modifier.width(19.dp)
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) lets the text column take all remaining width, which pushes the more button
        // to the row's end.
        Column(
            Modifier
                .weight(1.0f)
                .padding(vertical = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A single line keeps every row the same height regardless of title length.
            customText(
                text = dialogData.title,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                color = AppColors.textPrimary,
                maxLines = 1
            )
            // TextUtils.isEmpty treats null and "" alike, so either hides the translation line. It
            // is also hidden when the dialog's localUserHash equals the current user's hash.
            if (
                !TextUtils.isEmpty(dialogData.translation) &&
                dialogData.localUserHash != AppGlobals.ActivityTracker.currentUser().userHash
            ) {
                Spacer(Modifier.height(5.dp))
                customText(
                    text = dialogData.translation,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    color = AppColors.textSecondary,
                    maxLines = 1
                )
            }
            // Saved with rememberSaveable so an open status popup stays open across activity
            // recreation. One flag serves both the processing and offline branches, since only one
            // of them runs for a given state.
            val showPopStatus = rememberSaveable { mutableStateOf(false) }
            SizeBox(height = 10)
            // Only 0, -1 and 1 are handled; any other state shows nothing below the title block
            // except the spacer.
            when (dialogData.state) {
                0 -> {
                    // Holds the last tap position inside the status row, truncated to whole
                    // pixels. It stays at zero until the first tap, so a popup opened before any
                    // tap is placed from the origin.
                    val offset = remember { mutableStateOf(IntOffset.Zero) }
                    Row(
                        Modifier.pointerInput(true) {
                            // Each tap records the new position and flips visibility, so a second
                            // tap closes an open popup.
                            detectTapGestures(onTap = {
                                offset.value = IntOffset(it.x.toInt(), it.y.toInt())
                                showPopStatus.value = !showPopStatus.value
                            })
                        },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        customText(
                            text = stringResource(R.string.ui_dialog_status_processing),
                            fontSize = 13.sp,
                            color = AppColors.textSecondary,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.width(3.dp))
                        Image(
                            painter = painterResource(id = R.mipmap.mypage_tooltip_question),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp)
                        )
                    }
                    // The processing popup takes its position from getPointerOffset, while the
                    // offline branch uses getScrollOffset.
                    popbyProcessing(dialogData, getPointerOffset(offset), showPopStatus)
                }
                -1 -> {
                    val offset = remember { mutableStateOf(IntOffset.Zero) }
                    Row(
                        Modifier.pointerInput(true) {
                            detectTapGestures(onTap = {
                                offset.value = IntOffset(it.x.toInt(), it.y.toInt())
                                showPopStatus.value = !showPopStatus.value
                            })
                        },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        customText(
                            text = stringResource(R.string.ui_dialog_status_offline),
                            fontSize = 13.sp,
                            color = AppColors.textSecondary,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.width(3.dp))
                        Image(
                            painter = painterResource(id = R.mipmap.mypage_tooltip_question),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp)
                        )
                    }
                    // Same tap-to-toggle pattern as the processing branch, but the popup is built
                    // by popByReject with getScrollOffset.
                    popByReject(dialogData, getScrollOffset(offset), showPopStatus)
                }
                1 -> {
                    // The stats row appears only if at least one count is above zero; when all
                    // three are zero it is hidden along with its spacer.
                    if (dialogData.reads > 0 || dialogData.comments > 0 || dialogData.likes > 0) {
                        Spacer(modifier = Modifier.height(5.dp))
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Counts are shown in the order likes, reads, comments.
                            UserInfoPageIconNumberBoxNew(
                                res = R.mipmap.common_list_heart_grey,
                                number = dialogData.likes
                            )
                            UserInfoPageIconNumberBoxNew(
                                res = R.mipmap.common_list_mic_grey,
                                number = dialogData.reads
                            )
                            UserInfoPageIconNumberBoxNew(
                                res = R.drawable.l10_icon_comment_01,
                                number = dialogData.comments
                            )
                        }
                    }
                }
            }

        }
        // More button
        Image(
            painter = painterResource(id = R.mipmap.more_xxs_gray),
            contentDescription = null,
            modifier = Modifier.padding(
                start = 15.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 5.dp
            ).noneIndicationClickable {
                onMoreClick(dialogData)
            }
        )
    }
}
