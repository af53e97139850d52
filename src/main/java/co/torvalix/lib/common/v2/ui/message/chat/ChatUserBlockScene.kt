/*
 * Shows the chat room's "more actions" bottom sheet and the block or unblock confirmation dialog,
 * both driven by the `moreActionState` LiveData of `ChatRoomViewModel`. `blockScene` observes that
 * state and passes it to each dialog, and each dialog draws only in its own phase: the sheet while
 * `showAffirmFlag` is false, the confirmation while it is true. Tapping block calls
 * `showAffirmFlag()` on the view model, which moves the flow from the sheet to the confirmation.
 * Confirming calls `setBlockUser` with the opposite of the current `blockFlag`. Cancel, dismiss
 * and report all call `clearMoreActions`, and report also opens the report page for the chat
 * partner.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import android.app.Activity
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.message.ChatMoreActionData
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.ui.material.TorvalixAffirmDialogContent
import co.torvalix.lib.common.v2.ui.material.TorvalixDialog
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.share.ShareDialogItem
import co.torvalix.lib.common.v2.viewmodel.ChatRoomViewModel
import unnamed.ColorTokens
import unnamed.appTypography

/**
 * Draws one full-width, 50dp-high tappable row with centred text taken from a string resource;
 * `textColor` is a packed ARGB `Long` handed to `Color(Long)`.
 */
@Composable
private fun moreActionRow(
    textRId: Int,
    textColor: Long,
    onClickItem: () -> Unit,
) {
    // The click handler sits on the whole box, so the entire 50dp strip reacts to taps, not just
    // the text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .noneIndicationClickable {
                onClickItem()
            },
        contentAlignment = Alignment.Center
    ) {
        customText(
            text = stringResource(textRId),
            color = Color(textColor),
            textStyle = appTypography().bodyLarge,
            fontSize = 19.sp
        )
    }
}

@Composable
private fun moreActionDialog(
    actionState: State<ChatMoreActionData?>,
    onClickReport: () -> Unit,
    onClickBlock: () -> Unit,
    onClickCancel: () -> Unit
) {
    val moreActionData = actionState.value
    // The sheet only shows when there is action data and the flow is not yet in the confirmation
    // phase, so it and `blockAffirmDialog` never appear together.
    if (moreActionData == null || moreActionData.showAffirmFlag) {
        return
    }

    // Because of the early return above, this remembered flag leaves composition whenever the
    // sheet is hidden, so it starts again as `true` each time the sheet reopens.
    val showDialogState = remember { mutableStateOf(true) }
    // Hides the dialog locally and also clears the view model state; without the second call the
    // action data would stay set and the sheet would reappear on recomposition.
    val onDismissRequest = {
        showDialogState.value = false
        onClickCancel()
    }

    // `BottomCenter` anchors the content to the bottom edge, which gives the bottom-sheet layout.
    TorvalixDialog(
        showState = showDialogState,
        onDismissRequest = onDismissRequest,
        contentAlignment = Alignment.BottomCenter
    ) {
        // The weighted spacer takes all the height the panel doesn't need, which pushes the panel
        // to the bottom.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Tapping the empty area above the sheet dismisses it
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .noneIndicationClickable { onDismissRequest() }
            )

            // The panel is clipped and then filled with the same 13dp rounded shape, and the 30dp
            // bottom padding keeps the last item off the screen edge.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(13.dp))
                    .background(ColorTokens.panelBackground, RoundedCornerShape(13.dp))
                    .padding(bottom = 30.dp)
                    .fillMaxWidth()
            ) {
                // A fixed 50dp row that centres the small 33x4dp handle bar.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Drag handle of the sheet
                    Surface(
                        modifier = Modifier.size(33.dp, 4.dp),
                        shape = RoundedCornerShape(5),
                        color = ColorTokens.handleBar
                    ) {

                    }
                }

                // The label follows the current state: when `blockFlag` is true the user is
                // already blocked, so the item reads as unblock; when it is false it reads as
                // block.
                ShareDialogItem(
                    text = if (moreActionData.blockFlag) R.string.chat_unblock else R.string.chat_block,
                    icon = R.mipmap.common_block_s_grey,
                    onClickItem = {
                        onClickBlock()
                    },
                )

                // Report ends the more-actions flow immediately instead of moving on to a
                // confirmation step.
                ShareDialogItem(
                    text = R.string.share_pop_report,
                    icon = R.drawable.l10_icon_share_to_repot,
                    onClickItem = {
                        onClickReport()
                    },
                )
            }
        }
    }
}

@Composable
private fun blockAffirmDialog(
    actionState: State<ChatMoreActionData?>,
    onClickAffirmBlock: (Boolean) -> Unit,
    onClickCancel: () -> Unit
) {
    val moreActionData = actionState.value
    // This is the opposite of the sheet's condition, so this dialog shows only after
    // `showAffirmFlag()` has switched the phase.
    if (moreActionData == null || !moreActionData.showAffirmFlag) {
        return
    }
    val showDialogState = remember { mutableStateOf(true) }
    val onDismissRequest = {
        showDialogState.value = false
        onClickCancel()
    }
    // The title is built with `TorvalixDataManage.formatText` and the description with
    // `String.format`, each filled in with `userName`. Confirming requests the opposite of the
    // current state: if `blockFlag` is false, it calls `onClickAffirmBlock(true)`. The confirm
    // path itself does not call `clearMoreActions`.
    TorvalixAffirmDialogContent(
        showState = showDialogState,
        onDismissRequest = onDismissRequest,
        tipIcon = R.drawable.l10_icon_warn_06,
        titleText = TorvalixDataManage.formatText(
            if (moreActionData.blockFlag) {
                stringResource(R.string.pop_chat_unblock_title)
            } else {
                stringResource(R.string.pop_chat_block_title)
            },
            moreActionData.userName
        ),

        descText = if (moreActionData.blockFlag) {
            stringResource(R.string.pop_chat_unblock_disc).format(moreActionData.userName)
        } else {
            stringResource(R.string.pop_chat_block_disc).format(moreActionData.userName)
        },

        affirmActionText = stringResource(R.string.ui_ok),
        onClickAffirm = {
            showDialogState.value = false
            onClickAffirmBlock(!moreActionData.blockFlag)
        },
        false,
        cancelActionText = stringResource(R.string.ui_cancel),
        onClickCancel = {
            showDialogState.value = false
            onClickCancel()
        }
    )
}

/**
 * Reads the context as an `Activity`, which the report page needs, so the cast fails if this is
 * composed under a non-Activity context.
 */
@Composable
fun blockScene(dataModel: ChatRoomViewModel = viewModel()) {
    val activity = LocalContext.current as Activity
    // In the report path, the sheet state is cleared first, then `userDataState` is read; if no
    // user data is loaded, no report page opens.
    moreActionDialog(
        actionState = dataModel.moreActionState.observeAsState(),
        onClickReport = {
            dataModel.clearMoreActions()
            val userData = dataModel.userDataState.value
            if (userData != null) {
                // Copies the chat partner's hash, name and avatar into the account response that
                // `ReportSealed.Account` wraps.
                val userInfoResponse = UserInfoNetResponse(userData.userHash)
                userInfoResponse.name = userData.userName
                userInfoResponse.imgThumb = userData.userAvatar
                userInfoResponse.country = userInfoResponse.country
                PageUtils.openReport(activity, ReportSealed.Account(userInfoResponse))
            }
        },
        onClickBlock = {
            dataModel.showAffirmFlag()
        },
        onClickCancel = {
            dataModel.clearMoreActions()
        }
    )

    // Observes the same LiveData again and passes the requested new blocked state straight to
    // `setBlockUser`.
    blockAffirmDialog(
        actionState = dataModel.moreActionState.observeAsState(),
        onClickAffirmBlock = {
            dataModel.setBlockUser(it)
        },
        onClickCancel = {
            dataModel.clearMoreActions()
        }
    )
}

/**
 * An empty composable lambda; invoking it draws nothing.
 */
val sceneLambda1: @Composable () -> Unit = {}
