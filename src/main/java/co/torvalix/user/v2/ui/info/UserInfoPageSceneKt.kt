/*
 * Compose building blocks for a user info page: rows for the user's dialogs, comments and liked
 * items, a shared cover box, small popups tied to a dialog's state, and a delete confirmation
 * driven by a view model. UserInfoPageLazyContent puts them together in a LazyColumn with the
 * header content, a sticky header and one content item. After laying out the list it reads the
 * scroll position to work out which content index counts as shown, and writes it into a
 * MutableState<Int> that it also hands to the content item. Rows own no data: they take callbacks,
 * and only popup flags and tap offsets are held locally per row.
 */
package co.torvalix.user.v2.ui.info

import android.text.TextUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.CommentTextShowHelper
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.user.UserCommentNetResponse
import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse
import co.torvalix.lib.common.v2.bean.user.UserLikedDialogNetResponse
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.TorvalixAffirmDialogContent
import co.torvalix.lib.common.v2.ui.material.TorvalixRoundedImage
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import co.torvalix.user.v2.R
import unnamed.AppColors
import unnamed.AppTheme
import unnamed.ColorTokens
import unnamed.Logger
import unnamed.AppUrls
import unnamed.UiUtils
import unnamed.VoidAction

/**
 * Empty-state column whose only action is a text button with a camera icon and the permission
 * title; tapping anywhere on the button calls onClickItem.
 */
@Composable
fun BuildEmptyByDynamic(onClickItem: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The two spacers stack to 68dp (46 + 22) above the button, against 46dp below it.
        Spacer(modifier = Modifier.height(46.dp))
        Spacer(modifier = Modifier.height(22.dp))
        // The content color comes from contentColorFor the app button background, but the label
        // below sets its own theme color, so that color applies only to content that does not set
        // one.
        TextButton(
            onClick = onClickItem, modifier = Modifier.defaultMinSize(minWidth = 122.dp),
            shape = RoundedCornerShape(7.dp),
            colors = ButtonDefaults.buttonColors(contentColor = contentColorFor(AppColors.buttonBackgroundColor()))
        ) {
            // The inner spacing gives 17dp before the icon, 4dp between icon and label and 20dp
            // after the label.
            Spacer(modifier = Modifier.width(17.dp))
            Image(
                painterResource(id = R.mipmap.common_camera_s_white_outline),
                contentDescription = stringResource(id = R.string.pop_permission_title)
            )
            Spacer(modifier = Modifier.width(4.dp))
            customText(
                text = stringResource(id = R.string.pop_permission_title),
                color = AppColors.themeColor(),
                fontSize = 15.sp
            )
            Spacer(modifier = Modifier.width(20.dp))
        }
        Spacer(modifier = Modifier.height(46.dp))
    }
}

/**
 * lazyColumn item [0,1,2] 对应当前下标 -2
 *
 * 1. 滚动偏移超过第二个可见 item 高度的 3/5 时切换到下一个
 * 2. 位于顶部时，第一个 item 底部不超过 55dp 视为下标 2，否则为 0
 */
@Composable
private fun CheckMediaPlayStateItem(
    showMediaIndexState: MutableState<Int>,
    listState: LazyListState,
) {
    // The 55dp threshold is converted with the current density, so it scales per screen; at
    // density 3.0 it is 165px.
    val pinItemSize = with(LocalDensity.current) { 55.dp.toPx() }
    val firstVisibleItemIndex = listState.firstVisibleItemIndex
    // Item indexes follow the LazyColumn in UserInfoPageLazyContent: 0 is the user info content, 1
    // the sticky header and 2 the content item. The trailing "- 2" turns them into content
    // indexes, so -2 means the header content still dominates and 0 means the content item is
    // reached.
    val index = when (firstVisibleItemIndex) {
        0 -> {
            val firstVisibleItem = listState.layoutInfo.visibleItemsInfo.getOrNull(0)
            when {
                firstVisibleItem == null -> {
                    // When nothing is laid out yet, for example before the first measure pass, the
                    // function returns and keeps the previous index.
                    return
                }
                // Example at density 3.0: the first item sits at offset -1400 with size 1500, so
                // its bottom is 100px, which is at most 165px, giving 2 - 2 = 0. With offset -500
                // its bottom is 1000px, giving 0 - 2 = -2.
                firstVisibleItem.offset + firstVisibleItem.size <= pinItemSize -> 2
                else -> 0
            }
        }
        // Once the first item has scrolled fully out, the header is first and the result is 2 - 2
        // = 0.
        1 -> 2
        else -> {
            val secondVisibleItem = listState.layoutInfo.visibleItemsInfo.getOrNull(1)
            when {
                secondVisibleItem == null -> {
                    // If only one item is visible there is no second item to measure against, so
                    // the previous index is kept.
                    return
                }
                else -> {
                    // Multiplication runs before the integer division, so the truncation happens
                    // once; size 500 gives 300 and size 101 gives 303 / 5 = 60.
                    val visibleDistance = (secondVisibleItem.size * 3 / 5)
                    when {
                        // Example: first visible index 4, second item size 500, scroll offset 320.
                        // Since 320 > 300 the result is 5 - 2 = 3, while an offset of 300 or less
                        // gives 4 - 2 = 2.
                        listState.firstVisibleItemScrollOffset > visibleDistance -> firstVisibleItemIndex + 1
                        else -> firstVisibleItemIndex
                    }
                }
            }
        }
    } - 2
    // The write happens only when the index changes, so readers of the shared state are not
    // touched on every scroll frame.
    if (index != showMediaIndexState.value) {
        showMediaIndexState.value = index
    }
}

/**
 * Fills the width with a theme-colored box as tall as the display height minus 300dp.
 */
@Composable
private fun NonePageBox() {
    val context = LocalContext.current
    // Despite its name this holds a height in pixels; for a 2400px display at density 3.0 it is
    // 2400 - 900 = 1500px, which the next step turns into 500dp.
    val screenWidthPx = context.resources.displayMetrics.heightPixels
        .minus(with(LocalDensity.current) { 300.dp.toPx() })
    val screenHeightDp = with(LocalDensity.current) {
        screenWidthPx.toDp()
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(screenHeightDp)
            .background(AppColors.themeColor())
    )

}

/**
 * While showPopStatus is true this shows a focusable popup at pressOffset, and a dismiss request
 * turns the flag off; nothing is drawn inside it.
 */
@Composable
private fun PopbyProcessing(
    dialogData: UserDialogNetResponse,
    pressOffset: IntOffset,
    showPopStatus: MutableState<Boolean>,
) {
    if (showPopStatus.value) {
        // Logs the offset on each composition while the popup is shown.
        Logger.error("UserInfoPageScene", "pressOffset ${pressOffset.x} ${pressOffset.y}")
        Popup(
            offset = pressOffset,
            onDismissRequest = { showPopStatus.value = false },
            properties = PopupProperties(focusable = true),
            content = {}
        )
    }
}

/**
 * Shows an animated popup with the rejection-reason label at offset while status is true;
 * dismissing it sets status to false, which plays the exit animation.
 */
@Composable
fun popByReject(bean: UserDialogNetResponse, offset: IntOffset, status: MutableState<Boolean>) {
    val context = LocalContext.current
    // Enter slides up from half the content height over 150ms, and exit slides down by twice the
    // height over 250ms, so the popup leaves faster than it would return to its half-height start.
    AnimatedVisibility(
        status.value, enter = slideInVertically(
            animationSpec = tween(
                durationMillis = 150,
                delayMillis = 0,
                easing = LinearOutSlowInEasing
            ),
            initialOffsetY = { fullHeight -> fullHeight / 2 }),
        exit = slideOutVertically(
            animationSpec = tween(
                durationMillis = 250,
                delayMillis = 0,
                easing = FastOutLinearInEasing
            ),
            targetOffsetY = { fullHeight -> fullHeight * 2 })
    ) {
        // A focusable popup takes key input, so a back press reaches onDismissRequest as well as
        // an outside tap.
        val properties = PopupProperties(
            focusable = true
        )
        val onDismiss = {
            status.value = false
            Unit
        }
        // The offset is measured from the top-start corner of the popup's parent layout.
        Popup(
            alignment = Alignment.TopStart,
            offset = offset, onDismissRequest = onDismiss, properties = properties
        ) {
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        shape = RoundedCornerShape(6.dp),
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                AppColors.CoBk16, AppColors.CoBk17
                            )
                        )
                    )
            ) {
                // The label text comes from the common library's resources through the context,
                // not from this module's R.
                Text(
                    text = context.getString(co.torvalix.lib.common.v2.R.string.ui_reason_for_rejection),
                    color = AppColors.CoTxt00,
                    style = TextStyle(fontSize = 10.sp),
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp)
                )
                // The two spacers leave 3dp of gradient below the label.
                Spacer(modifier = Modifier.height(2.dp))
                Spacer(modifier = Modifier.height(1.dp))
            }
        }
    }
}

/**
 * Box filled by either a dialog cover or the author's avatar; trend picks the branch and mini
 * picks the size of the audio icon.
 */
@Composable
fun userDialogCoverBox(
    hash: String, id: String, trend: Int, colorKey: String? = null, mini: Boolean = false
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Media type 2 shows the dialog's cover; any other type shows the user's avatar with an audio icon
        if (trend == 2) {
            // The cover URL is built from id, and the bitmap decoded from colorKey serves as the
            // placeholder while the image loads.
            var imageUrl = AppUrls.getThumbnailUrl(id)
            val color = UiUtils.decodeHexBitmap(colorKey)
            TorvalixRoundedImage(imageUrl, Modifier.fillMaxSize(), placeholderBmp = color)
        } else {
            // The avatar URL is built by wrapping hash in a SimpleUserNetResponse.
            var imageUrl = AppUrls.getUserAvatarUrl(SimpleUserNetResponse(hash))
            TorvalixRoundedImage(imageUrl, Modifier.fillMaxSize())
            // Children of a Box draw in order, so this background layer sits over the avatar and
            // the audio icon draws over both.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background()))
            // The 20dp mini icon fits the 40dp covers in the comment and liked rows; other callers
            // get 50dp.
            Image(
                painter = painterResource(id = co.torvalix.user.v2.R.drawable.l10_icon_audio_00),
                modifier = Modifier.size(if (mini) 20.dp else 50.dp),
                contentDescription = ""
            )
        }
    }
}

/**
 * The dialog appears while affirmDeleteEvent holds a non-null value and disappears once the event
 * is posted back to null.
 */
@Composable
fun userInfoDeleteAffirmDialog(vm: UserInfoPageViewModel = viewModel()) {
    val data = vm.affirmDeleteEvent.observeAsState()
    // The early return comes before remember, so the remembered status leaves composition whenever
    // the event is null, and each new event starts again with status true.
    if (data.value == null) {
        return
    }
    val status = remember { mutableStateOf(true) }
    // Closing hides the dialog and posts null, which clears the pending event.
    val onClose = {
        status.value = false
        vm.postAffirmDelete(null)
        Unit
    }
    // Confirming hides the dialog and passes the current event to handleAffirmDelete; it does not
    // post null itself.
    val onOk = {
        status.value = false
        vm.handleAffirmDelete(data.value)
        Unit
    }
    TorvalixAffirmDialogContent(
        showState = status,
        onDismissRequest = onClose,
        tipIcon = co.torvalix.user.v2.R.drawable.l10_icon_warn_06,
        titleText = stringResource(id = R.string.ui_popup_delete),
        affirmActionText = stringResource(id = R.string.ui_ok),
        onClickAffirm = onOk,
        simpleWarnFlag = false,
        cancelActionText = stringResource(id = R.string.ui_cancel),
        onClickCancel = {
            vm.postAffirmDelete(null)
        }
    )
}

// One comment row of the user info page: dialog cover, comment text, like and reply counts,
// and a "more" button.
@Composable
fun UserInfoPageCommentRow(
    commentData: UserCommentNetResponse,
    onClickItem: VoidAction,
    onMoreClick: VoidAction,
) {
    // The row is 60dp high, and the pointerInput key is onClickItem, so a new callback restarts
    // the tap detector instead of the old lambda staying captured.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(ColorTokens.rowBackground())
            .padding(start = 20.dp, end = 20.dp)
            .pointerInput(onClickItem) { detectTapGestures(onTap = { onClickItem() }) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier.size(40.dp).clip(RoundedCornerShape(5.dp))) {
            // A comment without a dialog falls back to empty hash and id with trend -1, which
            // takes the avatar branch of userDialogCoverBox, since only trend 2 shows a cover.
            userDialogCoverBox(
                hash = commentData.dialog?.user ?: "",
                id = commentData.dialog?.hash ?: "",
                trend = commentData.dialog?.mediaType ?: -1,
                mini = true
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Null contents become an empty string, and toString keeps only the plain text of the
            // helper's result.
            customText(
                CommentTextShowHelper.convertCommentSpanText(commentData.contents ?: "").toString(),
                textStyle = AppTheme.typography().bodySmall
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The first counter shows likes and the second shows replies, each with a 15dp
                // icon and the same tint.
                UserInfoIconNumberBox(
                    R.drawable.m11_icon_mine_02,
                    modifier = Modifier.size(15.dp),
                    commentData.likes,
                    countColor = ColorTokens.iconTint()
                )
                Spacer(modifier = Modifier.size(5.dp))
                UserInfoIconNumberBox(
                    R.drawable.m11_icon_mine_00,
                    modifier = Modifier.size(15.dp),
                    commentData.replies,
                    countColor = ColorTokens.iconTint()
                )
            }
        }
        // The more icon has its own click handler, which calls onMoreClick.
        Image(
            modifier = Modifier.padding(start = 15.dp, bottom = 5.dp).noneIndicationClickable(onClick = { onMoreClick() }),
            painter = painterResource(R.mipmap.more_xxs_gray),
            contentDescription = null
        )
    }
}

/**
 * Grid cell for one dialog: the cover fills the box, a language tag sits at the top start and the
 * like, read and comment counts line up at the bottom.
 */
@Composable
fun UserInfoPageDialogBox(response: UserDialogNetResponse, onClickDialog: (UserDialogNetResponse) -> Unit, onLongClickDialog: (UserDialogNetResponse) -> Unit) {
    Box(
        Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // One detector handles both gestures; a press that turns into a long press calls
                // onLongClickDialog and does not also fire onTap.
                detectTapGestures(
                    onLongPress = { onLongClickDialog(response) },
                    onTap = { onClickDialog(response) }
                )
            },
        contentAlignment = Alignment.BottomStart
    ) {

        // Arguments are positional: localUserHash is the avatar hash, hash the cover id, mediaType
        // the trend, and bkgColor the placeholder color key.
        userDialogCoverBox(response.localUserHash, response.hash, response.mediaType, response.bkgColor)
        // 语言tag
        customText(
            text = TorvalixDataManage.getLanguageName(LocalContext.current, response.lang),
            modifier = Modifier
                .padding(5.dp)
                .background(ColorTokens.backgroundCard(), RoundedCornerShape(3.dp))
                .padding(5.dp, 2.dp, 5.dp, 2.dp)
                .align(Alignment.TopStart),
            color = ColorTokens.textPrimary(),
            fontSize = 10.sp,
            textStyle = AppTheme.typography.bodySmall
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
            // Counters appear in the order likes, reads, comments, with 2dp gaps between them.
            UserInfoIconNumberBox(
                R.drawable.l10_icon_liked_00, Modifier
                    .size(15.dp), response.likes
            )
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

// Dialog entry row: thumbnail, title and translation, status or stats, and a more button.
@Composable
fun UserInfoPageDialogBoxNew(
    dialogData: UserDialogNetResponse,
    onClickDialog: (UserDialogNetResponse) -> Unit,
    onLongClickDialog: (UserDialogNetResponse) -> Unit,
    onMoreClick: (UserDialogNetResponse) -> Unit
) {
    // The gesture key covers the data and both callbacks, so the detector restarts and captures
    // fresh values when any of them changes.
    Row(
        Modifier
            .padding(horizontal = 21.dp, vertical = 11.dp)
            .pointerInput(dialogData, onClickDialog, onLongClickDialog) {
                // A long press calls only onLongClickDialog; a short tap calls only onClickDialog.
                detectTapGestures(onLongPress = {
                    onLongClickDialog(dialogData)
                }, onTap = {
                    onClickDialog(dialogData)
                })
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // RoundedCornerShape(10) with an Int means 10 percent, so the 80dp thumbnail gets 8dp
        // corners.
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(10)),
            contentAlignment = Alignment.Center
        ) {
            // The thumbnail always comes from the dialog hash whatever the media type, with the
            // play icon centered on top.
            TorvalixRoundedImage(
                netUri = AppUrls.getThumbnailUrl(dialogData.hash),
                modifier = Modifier.fillMaxSize()
            )
            Image(
                painter = painterResource(id = R.drawable.l11_icon_video_play),
                contentDescription = null,
                modifier = Modifier.width(19.dp)
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            Modifier
                .weight(1.0f)
                .padding(vertical = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            customText(
                text = dialogData.title,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                color = AppColors.textPrimary,
                maxLines = 1
            )
            // The translation line shows only when the translation is neither null nor empty and
            // the dialog's local user hash differs from the signed-in user's hash.
            if (
                !TextUtils.isEmpty(dialogData.translation) &&
                dialogData.localUserHash != AppGlobals.userPre.userHash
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
            // rememberSaveable keeps the popup flag through activity recreation; one flag serves
            // whichever state branch below is active.
            val showPopStatus = rememberSaveable { mutableStateOf(false) }
            SizeBox(10)
            // State 0 shows "processing" with a tap popup, -1 shows "offline" with the rejection
            // popup, 1 shows counts, and any other value shows nothing here.
            when (dialogData.state) {
                0 -> {
                    // The offset is remembered inside the branch, so switching between states 0
                    // and -1 starts from IntOffset.Zero again.
                    val offset = remember { mutableStateOf(IntOffset.Zero) }
                    Row(
                        Modifier.pointerInput(true) {
                            // A tap stores its position in the Row's local pixels, truncated so
                            // 12.7 becomes 12, and flips the popup flag, so a second tap closes
                            // it.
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
                    // Composed after the Row so that the popup reads the offset from the latest
                    // tap.
                    PopbyProcessing(dialogData, offset.value, showPopStatus)
                }
                -1 -> {
                    // Same offset handling as the processing branch, for the offline state.
                    val offset = remember { mutableStateOf(IntOffset.Zero) }
                    Row(
                        Modifier.pointerInput(true) {
                            // Same tap handling as the processing branch: the truncated tap
                            // position is stored and the shared flag flips.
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
                    // The offline state uses the animated rejection popup instead of the empty
                    // processing one.
                    popByReject(dialogData, offset.value, showPopStatus)
                }
                1 -> {
                    // The stats row appears when at least one count is positive; with likes 1 and
                    // reads and comments 0, all three counters show, including the zeros.
                    if (dialogData.reads > 0 || dialogData.comments > 0 || dialogData.likes > 0) {
                        Spacer(modifier = Modifier.height(5.dp))
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Counters appear in the order likes, reads, comments.
                            UserInfoIconNumberBoxNew(
                                iconRId = R.mipmap.common_list_heart_grey,
                                count = dialogData.likes
                            )
                            UserInfoIconNumberBoxNew(
                                iconRId = R.mipmap.common_list_mic_grey,
                                count = dialogData.reads
                            )
                            UserInfoIconNumberBoxNew(
                                iconRId = R.drawable.l10_icon_comment_01,
                                count = dialogData.comments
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
                // Passes this row's dialog to the caller.
                onMoreClick(dialogData)
            }
        )
    }
}

/**
 * Writes the offset into the snapshot state, so composables that read it recompose.
 */
fun setOffsetState(state: MutableState<IntOffset>, offset: IntOffset) {
    state.value = offset
}

/**
 * Performs the same write as setOffsetState.
 */
fun setOffsetValue(state: MutableState<IntOffset>, offset: IntOffset) {
    state.value = offset
}

/**
 * A null response leaves the row empty, so it has zero height but keeps its full width and
 * background.
 */
@Composable
fun UserInfoPageDialogRow(
    response: UserDialogNetResponse?,
    onClickItem: (UserDialogNetResponse) -> Unit,
    onLongClickDialog: (UserDialogNetResponse) -> Unit,
    onMoreClick: (UserDialogNetResponse) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.backgroundColor()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The null check runs at composition, so a response that later becomes non-null fills the
        // row on the next recomposition.
        response?.let {
            UserInfoPageDialogBoxNew(
                dialogData = it,
                onClickDialog = onClickItem,
                onLongClickDialog = onLongClickDialog,
                onMoreClick = onMoreClick,
            )
        }
    }
}

/**
 * The opt-in is needed for stickyHeader.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserInfoPageLazyContent(
    selfFlag: Boolean,
    resumeStata: State<Boolean>,
    listState: LazyListState,
    modifier: Modifier,
    tabSelectedStata: State<Int>,
    userInfoContent: @Composable () -> Unit,
    pageModel: UserInfoPageViewModel,
    action : UserInfoCallback,
    feedViewModel: FeedViewModel,
    shareDialogViewModel: ShareDialogViewModel,
    onClickShootVideo: () -> Unit,
    userHash: String,
    userInfoViewModel: UserInfoViewModel,
    crewViewModel: CrewViewModel,
    statusBarHeight: Float,
    blockViewModel: BlockViewModel,
) {
    // The index starts at -1 and is reset to -1 while paused; CheckMediaPlayStateItem later writes
    // -2 or higher, so -1 is never one of its results.
    val showIndexState: MutableState<Int> = remember {
        mutableStateOf(-1)
    }
    val context = LocalContext.current
    // While the page is not resumed only an empty background is shown and no item counts as playing
    if (resumeStata.value != true) {
        Box(
            modifier =
                Modifier
                .fillMaxSize()
                .background(ColorTokens.backgroundColor())
        )
        // Resetting during the paused frame makes the first resumed frame write a fresh index,
        // even if it equals the one from before the pause.
        showIndexState.value = -1
        return
    }
    // The list has exactly three entries: the caller's header content, a sticky header and one
    // content item, which matches the index mapping in CheckMediaPlayStateItem.
    LazyColumn(
        modifier = modifier,
        state = listState,
    ) {
        item {
            userInfoContent()
        }
        stickyHeader {
            // statusBarHeight is taken as a dp value, not pixels; for example 24f becomes 24.dp.
            UserInfoPageLazyStickyHeader(statusBarHeight.dp)(this)
        }
        item {
            // Both builders return lambdas that are invoked with the item scope; showIndexState is
            // the same state that CheckMediaPlayStateItem updates below.
            UserInfoPageLazyContentItem(
                selfFlag,
                tabSelectedStata,
                pageModel,
                showIndexState,
                action,
                feedViewModel,
                shareDialogViewModel,
                userHash,
                userInfoViewModel,
                crewViewModel,
                onClickShootVideo,
                blockViewModel
            )(this)
        }
    }

    // The delete confirmation is composed only while the page is resumed, because the paused
    // branch returns before reaching it.
    userInfoDeleteAffirmDialog(pageModel)

    // This runs after the list, and its reads of listState make scrolling recompose it and
    // recompute the shown index.
    CheckMediaPlayStateItem(showIndexState, listState)
}

// Liked row of the user info page: a cover, the dialog text with its translation, and a like toggle.
@Composable
fun UserInfoPageLikedRow(
    likedData: UserLikedDialogNetResponse,
    onClickItem: () -> Unit,
    onClickInvertLiked: () -> Unit
) {
    // Fixed sizes: a 60dp row, a 40dp cover and like button, and 10dp gaps.
    val tabRowHeight = 60.dp

    val imageSize = 40.dp

    val lineSpace = 10.dp

    // The background is set before the padding, so it covers the full width, including the 20dp
    // side strips.
    val lineModifier = Modifier.fillMaxWidth().height(tabRowHeight).background(ColorTokens.itemBackground)

    // The clickable comes after the padding, so the 20dp side strips do not react to taps.
    val itemModifier = lineModifier.padding(start = 20.dp, end = 20.dp).noneIndicationClickable(onClick = onClickItem)

    // 喜欢
    Row(modifier = itemModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // 封面
        Box(modifier = Modifier.size(imageSize).clip(RoundedCornerShape(5.dp)), contentAlignment = Alignment.TopStart) {
            // A missing dialog falls back to empty hash and id with trend -1, which takes the
            // avatar branch; no color key is passed, and mini is true.
            userDialogCoverBox(
                likedData.dialog?.user ?: "", likedData.dialog?.hash ?: "",
                likedData.dialog?.mediaType ?: -1, null, true
            )
        }
        Spacer(Modifier.size(lineSpace))
        // 文案
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Null text or translation each render as an empty line, so the layout stays two lines
            // high.
            customText(
                text = likedData.text ?: "",
                textStyle = AppTheme.typography().bodySmall,
            )
            customText(
                text = likedData.transText ?: "", color = ColorTokens.secondaryText,
                textStyle = AppTheme.typography().bodySmall,
            )
        }
        Spacer(Modifier.size(lineSpace))
        // 喜欢按钮
        Box(
            modifier = Modifier.size(imageSize).noneIndicationClickable(onClick = onClickInvertLiked),
            contentAlignment = Alignment.Center
        ) {
            // Only true selects the filled icon; false and null both get the outline icon.
            val likedIcon = when(likedData.localLikedStatus) {
                true -> R.drawable.m11_icon_liked_01
                else -> R.drawable.m11_icon_liked_00
            }
            // The 15dp icon sits inside a 40dp clickable box, so the tap target is larger than the
            // icon.
            Image(painter = painterResource(likedIcon), contentDescription = "", modifier = Modifier.size(15.dp))
        }
    }
}
