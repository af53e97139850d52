package co.torvalix.lib.common.v2.ui.share

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.util.ShareOperateUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.bean.enuma.BottomSheetCloseStyle
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import com.alibaba.android.arouter.launcher.ARouter
import co.torvalix.lib.common.v2.ui.base.RouteIntent
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.dialog.PrivacySettingByAction
import co.torvalix.lib.common.v2.ui.material.TorvalixBottomDialogContent
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.AppUtil
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel
import unnamed.AppColors
import unnamed.AppTheme
import unnamed.ShareActionListener
import unnamed.AppUrls
import unnamed.PrivacyViewModel
import unnamed.ShareHelper
import unnamed.ToastUtils

/**
 * Summary of ShareContent: Renders a share dialog UI with a self/other handling.
 * Params:
 * - self (self): Flag indicating whether sharing is for the user themselves or others.
 * - isDialog (isDialog): Flag indicating whether the content is being shared as a dialog.
 * - isPin (isPin): State representing whether the user has pinned the content.
 * - action (action): Listener for dialog actions like share, copy link, report, etc.
 * - privacy (privacy): Optional state for tracking privacy settings.
 * - shareDialogViewModel (shareDialogViewModel): ViewModel managing the share dialog's data.
 * - feedViewModel (feedViewModel): ViewModel for accessing and updating feed data.
 * - privacyViewModel (privacyViewModel): ViewModel for managing privacy settings.
 * - shareDialogCommonSkipData (shareDialogCommonSkipData): Data containing the dialog hash and configuration flags.
 * - blockViewModel (blockViewModel): ViewModel for handling user blocking functionality.
 * Return: None
 */
@Composable
private fun ShareContent(
    self: Boolean,
    isDialog: Boolean,
    isPin: MutableState<Boolean>? = null,
    action: ShareActionListener,
    privacy: MutableState<Int>?,
    shareDialogViewModel: ShareDialogViewModel,
    feedViewModel: FeedViewModel,
    privacyViewModel: PrivacyViewModel,
    shareDialogCommonSkipData: ShareDialogCommonSkipData,
    blockViewModel: BlockViewModel
) {
    val dialogHash = shareDialogCommonSkipData.dialogHash
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .noneIndicationClickable { },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .padding(start = 15.dp, top = 30.dp, end = 15.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ShareItemBox(
                R.drawable.l10_icon_share_to_more,
                R.string.share_pop_more,
                onClickItem = action::onShare
            )
            ShareItemBox(
                R.drawable.l10_icon_share_to_copy,
                R.string.share_pop_copy,
                onClickItem = action::onCopyLink
            )
            ShareItemBox(
                R.drawable.l10_icon_share_to_chat,
                R.string.share_pop_dm,
                onClickItem = action::onShareToChat
            )
        }
        Spacer(Modifier.size(20.dp))
        Divider()
        if (self) {
            Spacer(Modifier.size(12.dp))
            // This state lives only in the self branch. It is discarded whenever the content
            // switches to the other-user layout.
            val showPrivacySttingDialog = remember { mutableStateOf(false) }
            privacy?.let {
                PrivacySettingByAction(
                    showDialogState = showPrivacySttingDialog,
                    privacy = it,
                    {
                        // The hash is taken from the live share data, not the captured dialogHash.
                        // If the dialog was cleared first, the privacy change is not saved.
                        shareDialogViewModel.shareData.value?.dialogHash?.let { itDialogHash ->
                            feedViewModel.setPrivacy(
                                itDialogHash,
                                it.value
                            ) {
                                // The dialog closes only from the setPrivacy completion callback.
                                // It stays open until the change is applied.
                                shareDialogViewModel.publishShareData(null)
                            }
                        }
                    },
                    privacyViewModel
                )
            }
            MyselfShareDialog(
                dialogHash = dialogHash,
                isPin = isPin,
                onPinedClick = { action.onTogglePin() },
                onPrivacySettingClick = { showPrivacySttingDialog.value = true },
                onDeleteClick = { action.onDelete() },
                onSetAsSelfIntroClick = {
                    action.onSetSelfIntro(shareDialogCommonSkipData.dialogHash)
                },
                showSetIntroVideo = self && shareDialogCommonSkipData.showSetIntroVideo,
            )
            Spacer(Modifier.size(42.dp))
        } else {
            Spacer(Modifier.size(20.dp))
            ShareDialogItem(
                R.mipmap.common_block_s_grey,
                R.string.share_pop_block,
                {
                    val onOk = { shareDialogViewModel.publishShareData(null) }
                    // This local value shadows the outer dialogHash, but both come from the same
                    // data object.
                    val dialogHash: String = shareDialogCommonSkipData.dialogHash
                    // Blocking picks the dialog or the user from the data's own isDialog flag. The
                    // report item below uses the isDialog parameter instead.
                    if (shareDialogCommonSkipData.isDialog) {
                        // onOk clears the share data, so the sheet closes only after the block
                        // call reports back.
                        blockViewModel.dialogBlock(dialogHash) { onOk() }
                    } else {
                        blockViewModel.userBlock(dialogHash) { onOk() }
                    }
                }
            )
            ShareDialogItem(
                R.drawable.l10_icon_share_to_repot,
                R.string.share_pop_report,
                { action.onReport(isDialog) }
            )
            Spacer(Modifier.size(20.dp))
        }
    }
}

/**
 * Summary of MyselfShareDialog: Displays a dialog with options for pinning, setting as self intro, editing, and deleting the user's own post.
 * Params:
 * - dialogHash (dialogHash): The hash identifier of the dialog post.
 * - isPin (isPin): State of whether the post is pinned.
 * - onPinedClick (onPinedClick): Callback for when the pin/unpin action is clicked.
 * - onPrivacySettingClick (onPrivacySettingClick): Callback for opening the privacy setting.
 * - onDeleteClick (onDeleteClick): Callback for when the delete action is clicked.
 * - onSetAsSelfIntroClick (onSetAsSelfIntroClick): Callback for setting the post as self intro video.
 * - showSetIntroVideo (showSetIntroVideo): Whether the self intro option is shown.
 * Return: None
 */
@Composable
fun MyselfShareDialog(
    dialogHash: String,
    isPin: MutableState<Boolean>? = null,
    onPinedClick: () -> Unit,
    onPrivacySettingClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onSetAsSelfIntroClick: () -> Unit,
    showSetIntroVideo: Boolean,
) {
    val context = LocalContext.current

    // 置顶
    isPin?.let { itIsPin ->
        ItemByMyselfShareDialog(
            if (!itIsPin.value) R.mipmap.common_pinned_s_grey else R.mipmap.common_pin_slash_s_grey,
            stringResource(if (!itIsPin.value) R.string.mypage_timeline_label_pinned else R.string.mypage_timeline_label_unpinned),
            onPinedClick,
            false,
            content = {
                Switch(
                    checked = itIsPin.value,
                    onCheckedChange = { onPinedClick() }
                )
            }
        )
    }
    if (showSetIntroVideo) {
        ItemByMyselfShareDialog(
            R.mipmap.common_self_video_s_grey,
            stringResource(R.string.share_pop_self_intro),
            onSetAsSelfIntroClick,
            false,
            content = {
                Switch(
                    checked = false,
                    onCheckedChange = { onSetAsSelfIntroClick() }
                )
            }
        )
    }

    // 设置
    ShareDialogItem(
        R.mipmap.common_edit_s_grey,
        R.string.share_pop_setting,
        {
            // Settings, captions and translations all open pages by the same dialogHash, using the
            // composition's context.
            PageUtils.openSettingDialog(context, dialogHash)
        })

    // 编辑字幕
    ShareDialogItem(
        R.mipmap.common_captions_s_grey,
        R.string.share_pop_captions,
        {
            PageUtils.openDialogCaptionSetting(context, dialogHash)
        })

    // 编辑多语言
    ShareDialogItem(
        R.mipmap.common_translate_s_grey,
        R.string.share_pop_translations,
        {
            PageUtils.openTransDetail(context, dialogHash)
        })
    // 删除
    ShareDialogItem(R.mipmap.common_trash_s_red, R.string.ui_delete, onDeleteClick, true)
}

/**
 * A full-width row with an icon, a weighted label and trailing content. Unlike ShareDialogItem, it
 * uses the standard clickable, so a press shows a ripple.
 */
@Composable
fun ItemByMyselfShareDialog(
    iconId: Int,
    text: String,
    onClickItem: () -> Unit,
    isRed: Boolean = false,
    content: @Composable () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClickItem)
            .background(AppColors.itemBackground())
            .padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = iconId),
            contentDescription = text,
            modifier = Modifier.size(28.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        customText(
            text = text,
            modifier = Modifier.weight(1f),
            color = if (isRed) AppColors.warningText() else AppColors.primaryText()
        )
        content()
    }
}

/**
 * Summary of ShareDialogItem: Renders an individual share dialog item with an icon, label, and click action.
 * Params:
 * - icon (icon): The resource ID of the icon for the share option.
 * - text (text): The resource ID of the label for the share option.
 * - onClickItem (onClickItem): Callback for when the item is clicked.
 * - isDelete (isDelete): Flag indicating if the item is a delete option.
 * Return: None
 */
@Composable
fun ShareDialogItem(
    icon: Int,
    text: Int,
    onClickItem: () -> Unit,
    isDelete: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .noneIndicationClickable(onClick = onClickItem),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 20.dp)
                .size(28.dp)
        )
        Spacer(Modifier.size(9.dp))
        customText(
            stringResource(text),
            Modifier.weight(1f), color = if (isDelete) AppColors.deleteText() else AppColors.primaryText()
        )
        Spacer(Modifier.size(9.dp))
        Image(
            painter = painterResource(id = R.mipmap.common_arrow_right_l_grey),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 20.dp)
                .size(13.dp)
        )
    }
}

/**
 * Summary of ShareItemBox: Renders a single item box in the share dialog with an icon, label, and click action.
 * Params:
 * - iconRId (iconRId): The resource ID of the icon for the item.
 * - textRId (textRId): The resource ID of the label for the item.
 * - onClickItem (onClickItem): Callback for when the item is clicked.
 * Return: None
 */
@Composable
fun RowScope.ShareItemBox(
    iconRId: Int,
    textRId: Int,
    onClickItem: () -> Unit
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .noneIndicationClickable(onClick = onClickItem),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = iconRId),
            contentDescription = "",
            modifier = Modifier
                .size(60.dp)
                .background(AppColors.shareAccent(), RoundedCornerShape(50))
                .padding(15.dp)
        )
        Spacer(Modifier.size(5.dp))
        customText(
            stringResource(textRId),
            color = AppColors.shareAccent(),
            textStyle = AppTheme.typography().bodyMedium
        )
    }
}

/**
 * A horizontal version of ShareItemBox, with the icon beside the text. It has no tint and no fixed
 * icon size.
 */
@Composable
fun RowScope.ShareBottomItemBox(
    iconRId: Int,
    textRId: Int,
    onClickItem: () -> Unit
) {
    Row(
        modifier = Modifier
            .weight(1f)
            .noneIndicationClickable(onClick = onClickItem),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = iconRId),
            contentDescription = ""
        )
        Spacer(Modifier.size(5.dp))
        customText(
            stringResource(textRId),
            textStyle = AppTheme.typography().bodyMedium
        )
    }
}

/**
 * Summary of ShareDialogScene: Renders a bottom share dialog with content based on whether it is a self or other post.
 * Params:
 * - action (action): Listener handling the share dialog actions.
 * - shareDialogViewModel (shareDialogViewModel): ViewModel holding the share data, obtained via viewModel() if not provided.
 * - feedViewModel (feedViewModel): ViewModel for feed operations, obtained via viewModel() if not provided.
 * - privacyViewModel (privacyViewModel): ViewModel for managing privacy settings.
 * - blockViewModel (blockViewModel): ViewModel for handling blocking.
 * Return: None
 */
@Composable
fun ShareDialogScene(
    action: ShareActionListener,
    shareDialogViewModel: ShareDialogViewModel = viewModel(),
    feedViewModel: FeedViewModel = viewModel(),
    privacyViewModel: PrivacyViewModel,
    blockViewModel: BlockViewModel
) {
    val showShareState = shareDialogViewModel.shareData.observeAsState()
    // The view model's share data is the single switch for this dialog. Any call to
    // publishShareData(null) removes the whole sheet.
    val showShare = showShareState.value != null
    if (showShare) {
        // This state is remembered only while shareData is non-null. Each time new share data
        // arrives after a null, the sheet starts shown again.
        val showDialogState: MutableState<Boolean> = remember { mutableStateOf(true) }
        TorvalixBottomDialogContent(
            showState = showDialogState,
            onDismissRequest = {
                showDialogState.value = false
                shareDialogViewModel.publishShareData(null)
            },
            bottomSheetCloseStyle = BottomSheetCloseStyle.Draw,
        ) {
            // The data is read again inside the sheet. If it has become null by then, the sheet
            // renders empty until the outer check drops it.
            showShareState.value?.let { dataModel ->
                ShareContent(
                    self = dataModel.selfFlag,
                    isDialog = dataModel.isDialog,
                    isPin = dataModel.isPin,
                    action = action,
                    privacy = showShareState.value?.privacy,
                    shareDialogViewModel = shareDialogViewModel,
                    feedViewModel = feedViewModel,
                    privacyViewModel = privacyViewModel,
                    shareDialogCommonSkipData = dataModel,
                    blockViewModel = blockViewModel
                )
            }
        }
    }
}

@Composable
fun ShareDialogSceneByAction(
    shareDialogViewModel: ShareDialogViewModel = viewModel(),
    feedViewModel: FeedViewModel,
    privacyViewModel: PrivacyViewModel,
    blockViewModel: BlockViewModel
) {
    val context = LocalContext.current
    // This cast throws if the composition's context is not an Activity itself, for example when it
    // is a ContextWrapper around one.
    val activity = context as Activity
    val action: ShareActionListener = getDefaultAction(shareDialogViewModel, feedViewModel, activity)
    val showShareState = shareDialogViewModel.shareData.observeAsState()
    val showShare = showShareState.value != null
    if (showShare) {
        val showDialogState: MutableState<Boolean> = remember { mutableStateOf(true) }
        TorvalixBottomDialogContent(
            showState = showDialogState,
            onDismissRequest = {
                showDialogState.value = false
                shareDialogViewModel.publishShareData(null)
            },
            bottomSheetCloseStyle = BottomSheetCloseStyle.Draw,
        ) {
            // This reads the LiveData value directly. Recomposition still happens because
            // observeAsState above is subscribed to the same LiveData.
            shareDialogViewModel.shareData.value?.let { dataModel ->
                ShareContent(
                    self = showShareState.value?.selfFlag == true,
                    isDialog = shareDialogViewModel.shareData.value?.isDialog == true,
                    isPin = dataModel.isPin,
                    action = action,
                    privacy = dataModel.privacy,
                    shareDialogViewModel = shareDialogViewModel,
                    feedViewModel = feedViewModel,
                    privacyViewModel = privacyViewModel,
                    shareDialogCommonSkipData = dataModel,
                    blockViewModel = blockViewModel
                )
            }
        }
    }
}

@Composable
fun getDefaultAction(
    model: ShareDialogViewModel = viewModel(),
    feedViewModel: FeedViewModel,
    activity: Activity
): ShareActionListener {
    val context = LocalContext.current
    // A new object is built on every recomposition and captures the current context.
    return object : ShareActionListener {
        override fun onShare() {
            // Every action that reads shareData returns without doing anything once the dialog has
            // already been cleared.
            val data = model.shareData.value ?: return
            // The same shared-file URL for the dialog hash is used by both share and copy.
            val url: String = AppUrls.getSharedFileUrl(data.dialogHash)
            AppEventUtils.trackHash("share_dialog", data.dialogHash)
            // The dialog is cleared after the share is launched, so it closes once the share is
            // started.
            ShareHelper.shareText(context, url)
            model.publishShareData(null)
        }

        override fun onReport(isDialog: Boolean) {
            val shareDialogCommonSkipData = model.shareData.value ?: return
            // The flag is written into the shared data object before the report opens. That way
            // the report sees the value passed by the tapped item, not the stored one.
            shareDialogCommonSkipData.isDialog = isDialog
            PageUtils.openReport(activity, ReportSealed.DialogOrReadAfter(shareDialogCommonSkipData))
            // The dialog is cleared only after the report has been handed the data. Clearing first
            // would make the read above return early.
            model.publishShareData(null)
        }

        override fun onSetSelfIntro(hash: String) {
            // The context is cast to Activity here as well. This relies on the same rule checked
            // in ShareDialogSceneByAction.
            ShareOperateUtils.onSetAsSelfIntroClick(context as Activity, hash, feedViewModel, model)
        }

        override fun onTogglePin() {
            ShareOperateUtils.pinned(model, feedViewModel)
        }

        override fun onDelete() {
            ShareOperateUtils.delete(model, feedViewModel, context as Activity)
        }

        override fun onShareToChat() {
            val data = model.shareData.value ?: return
            // The chat route is built from the whole share data. The dialog is cleared after
            // navigation starts.
            openRouteIntent(context, RouteIntents.shareDialogToChatIntent(data))
            model.publishShareData(null)
        }

        override fun onCopyLink() {
            val data = model.shareData.value ?: return
            val url: String = AppUrls.getSharedFileUrl(data.dialogHash)
            // The clipboard call uses the tracked activity context instead of the captured one.
            // The toast appears only when the copy succeeds, but the dialog closes either way.
            if (AppUtil.copyToClipboard(AppGlobals.gContext, url)) {
                ToastUtils.show(R.string.ui_copy_sucess)
            }
            model.publishShareData(null)
        }
    }
}

private fun openRouteIntent(context: Context, intent: RouteIntent) {
    // The path and the extras (the screen's ENTER_DATA) go to the router.
    ARouter.getInstance().build(intent.path).with(intent.extras).navigation(context)
}
