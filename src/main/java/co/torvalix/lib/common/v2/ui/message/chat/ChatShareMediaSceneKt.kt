/*
 * Builds two Compose screens for choosing dialogs or reads to share into a chat. Both screens take
 * a dataType of 1 (dialogs) or 2 (reads), collect the matching paging flow from their view model,
 * and hand it to TorvalixLazyColumnScene. ChatShareMediaScene pages groups: each group shows a
 * header, its items drawn inline, and a "more" row that returns the whole group response to the
 * caller. ChatShareMediaMoreScene pages a flat list of one item kind. Both screens draw their
 * items with the same two row composables, and each row's button passes its item to the caller's
 * share callback.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.message.ChatShareDialogData
import co.torvalix.lib.common.v2.bean.message.ChatShareDialogListNetResponse
import co.torvalix.lib.common.v2.bean.message.ChatShareReadsData
import co.torvalix.lib.common.v2.bean.message.ChatShareReadsListNetResponse
import co.torvalix.lib.common.v2.ui.material.TorvalixLazyColumnScene
import co.torvalix.lib.common.v2.ui.material.TorvalixRoundedImage
import co.torvalix.lib.common.v2.ui.material.TorvalixTitleTopBar
import co.torvalix.lib.common.v2.ui.material.TorvalixUserCountry
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.viewmodel.message.ChatShareMediaMoreViewModel
import co.torvalix.lib.common.v2.viewmodel.message.ChatShareMediaViewModel
import unnamed.AppTheme
import unnamed.ColorTokens
import unnamed.AppUrls

// dataType: 1 = dialogs, 2 = reads; any other value shows an empty list area
@Composable
fun ChatShareMediaMoreScene(
    titleText: String,
    dataType: Int,
    onClickClose: () -> Unit,
    onClickShareDialog: (ChatShareDialogData) -> Unit,
    onClickShareReads: (ChatShareReadsData) -> Unit,
    dataViewModel: ChatShareMediaMoreViewModel = viewModel()
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TorvalixTitleTopBar(
            titleText = titleText,
            onClickBack = onClickClose
        )
        // weight(1f) gives the list area all the height left under the top bar, so the paged list
        // scrolls inside it and does not push the bar off screen.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(ColorTokens.pageBackground()),
            contentAlignment = Alignment.TopStart,
        ) {
            if (dataType == 1) {
                // The flow is collected inside the branch, so only the view-model flow for the
                // chosen dataType is collected; the other flow is never touched in this
                // composition.
                val pagingList =
                    dataViewModel.shareDialogPagingFlow.collectAsLazyPagingItems()
                TorvalixLazyColumnScene(
                    pagingItems = pagingList,
                ) { dialogData: ChatShareDialogData? ->
                    dialogData?.let {
                        // The item lambda receives a nullable value and a null entry draws
                        // nothing, so an unloaded slot takes no height and has no button.
                        ShareDialogContent(dialogData) {
                            onClickShareDialog(dialogData)
                        }
                    }
                }
            } else if (dataType == 2) {
                val pagingList =
                    dataViewModel.shareReadsPagingFlow.collectAsLazyPagingItems()
                TorvalixLazyColumnScene(
                    pagingItems = pagingList,
                ) { readsData: ChatShareReadsData? ->
                    readsData?.let {
                        // The reads branch repeats the dialog branch with the reads flow, the
                        // reads row and the reads callback.
                        ShareReadsContent(readsData) {
                            onClickShareReads(readsData)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Pages whole groups rather than single items, and adds a "more" callback for each group. The
 * title is picked from dataType, and the list area works the same way as in
 * ChatShareMediaMoreScene.
 */
@Composable
fun ChatShareMediaScene(
    dataType: Int,
    onClickClose: () -> Unit,
    onClickShareDialog: (ChatShareDialogData) -> Unit,
    onClickShareReads: (ChatShareReadsData) -> Unit,
    onClickMoreDialog: (ChatShareDialogListNetResponse) -> Unit,
    onClickMoreReads: (ChatShareReadsListNetResponse) -> Unit,
    dataViewModel: ChatShareMediaViewModel = viewModel()
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Any dataType other than 1 or 2 gives an empty title string, which matches the empty list
        // area drawn below it.
        val title = when (dataType) {
            1 -> stringResource(R.string.chat_dialog_title)
            2 -> stringResource(R.string.chat_shadowing_title)
            else -> ""
        }
        TorvalixTitleTopBar(
            titleText = title,
            onClickBack = onClickClose
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .background(ColorTokens.pageBackground()),
            contentAlignment = Alignment.TopStart,
        ) {
            if (dataType == 1) {
                val pagingList =
                    dataViewModel.shareDialogList.collectAsLazyPagingItems()
                TorvalixLazyColumnScene(
                    pagingItems = pagingList,
                ) { dialogData: ChatShareDialogListNetResponse? ->
                    dialogData?.let {
                        // A null nextTrail becomes "", which hides the group's "more" row. A null
                        // dialogList becomes an empty list, which shows only the header. The
                        // group's items are drawn with forEach inside one lazy item, so a large
                        // group is composed all at once rather than lazily.
                        ShareMediaGroupContent(
                            titleText = dialogData.title,
                            nextTrail = dialogData.nextTrail ?: "",
                            onClickMore = {
                                onClickMoreDialog(dialogData)
                            },
                            childContent = {
                                val itemDataList = dialogData.dialogList ?: ArrayList()
                                itemDataList.forEach { itemData ->
                                    ShareDialogContent(itemData) {
                                        // The callback gets the single item from the group, while
                                        // onClickMoreDialog gets the whole group response.
                                        onClickShareDialog(itemData)
                                    }
                                }
                            }
                        )
                    }
                }
            } else if (dataType == 2) {
                val pagingList =
                    dataViewModel.shareReadsList.collectAsLazyPagingItems()
                TorvalixLazyColumnScene(
                    pagingItems = pagingList,
                ) { readsData: ChatShareReadsListNetResponse? ->
                    readsData?.let {
                        // Same grouping as the dialog branch, except that the reads group's items
                        // come from commentList.
                        ShareMediaGroupContent(
                            titleText = readsData.title,
                            nextTrail = readsData.nextTrail ?: "",
                            onClickMore = {
                                onClickMoreReads(readsData)
                            },
                            childContent = {
                                val itemDataList = readsData.commentList ?: ArrayList()
                                itemDataList.forEach { itemData ->
                                    ShareReadsContent(itemData) {
                                        onClickShareReads(itemData)
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one dialog row at a fixed 115dp height. The first 1dp top padding comes before background,
 * so a 1dp strip of the page background shows between stacked rows as a divider. The later padding
 * sits inside the surface color.
 */
@Composable
private fun ShareDialogContent(
    dialogData: ChatShareDialogData,
    onClickSend: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(top = 1.dp)
            .fillMaxWidth()
            .height(115.dp)
            .background(ColorTokens.surface())
            .padding(start = 15.dp, end = 15.dp, top = 15.dp, bottom = 15.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        val fileUrl = AppUrls.getSharedFileUrl(dialogData.imgThumb)
        // After 15dp of vertical padding on each side of 115dp, the content is 85dp tall, so the
        // 80dp thumbnail fits with 5dp to spare.
        TorvalixRoundedImage(
            fileUrl, Modifier
                .clip(RoundedCornerShape(10))
                .size(80.dp),
            radius = 20.0f
        )

        Spacer(Modifier.size(5.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            customText(
                dialogData.title ?: "",
                textStyle = AppTheme.typography.titleMedium,
                textAlign = TextAlign.Justify,
            )
            customText(
                dialogData.translation ?: "",
                color = ColorTokens.secondaryText(),
                textStyle = AppTheme.typography.bodySmall,
                textAlign = TextAlign.Justify,
            )
            // The weighted spacer takes the space left in the 85dp column, which pins the user row
            // and button to the bottom however short the title and translation are.
            Spacer(Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(30.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val userName = dialogData.user?.name ?: ""
                val country = dialogData.user?.country ?: ""
                // When the user name is null or empty, the row shows the text from getUsernameText
                // in the secondary color, built from the country, and shows no flag. Otherwise it
                // shows the name in the default color followed by the country flag at 18x12dp.
                if (TextUtils.isEmpty(userName)) {
                    var text2: String = TorvalixDataManage
                        .getUsernameText(LocalContext.current, country)
                    customText(
                        text2,
                        color = ColorTokens.secondaryText(),
                        fontWeight = FontWeight.Bold,
                        textStyle = AppTheme.typography.bodySmall,
                    )
                } else {
                    customText(
                        dialogData.user?.name ?: "",
                        fontWeight = FontWeight.Bold,
                        textStyle = AppTheme.typography.bodySmall
                    )
                    TorvalixUserCountry(
                        userData = dialogData.user,
                        Modifier.size(18.dp, 12.dp)
                    )
                }
                // This spacer pushes the button to the row's end edge. The name and flag stay at
                // the start.
                Spacer(Modifier.weight(1f))
                // The background is drawn before the clickable and padding modifiers, so the 10dp
                // side padding is both tinted and tappable. The heightIn minimum keeps the tap
                // target at least 30dp tall.
                Box(
                    modifier = Modifier
                        .heightIn(min = 30.dp)
                        .background(ColorTokens.primary(), RoundedCornerShape(20))
                        .noneIndicationClickable(onClick = onClickSend)
                        .padding(start = 10.dp, end = 10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    customText(
                        stringResource(R.string.ui_submit),
                        color = ColorTokens.surface(),
                        textAlign = TextAlign.Center,
                        textStyle = AppTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Draws one group as a secondary-colored header, then the caller's child rows, then an optional
 * "more" row. The "more" row appears only when nextTrail has text.
 */
@Composable
private fun ShareMediaGroupContent(
    titleText: String,
    nextTrail: String,
    onClickMore: () -> Unit,
    childContent: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        customText(
            text = titleText,
            modifier = Modifier.padding(start = 15.dp, top = 10.dp),
            color = ColorTokens.secondaryText(),
            textStyle = AppTheme.typography.bodySmall
        )

        childContent()

        // Callers already turn a null nextTrail into "", so in practice this check only tests for
        // an empty string.
        if (!TextUtils.isEmpty(nextTrail)) {
            // padding(bottom = 40.dp) comes before background and clickable, so a 40dp gap below
            // the "more" row stays untinted and does not respond to taps. It also separates this
            // group from the next header.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 40.dp)
                    .heightIn(min = 40.dp)
                    .background(ColorTokens.moreBackground())
                    .noneIndicationClickable(onClick = onClickMore),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                customText(
                    stringResource(R.string.ui_more),
                    color = ColorTokens.primary(),
                    textStyle = AppTheme.typography.bodyMedium
                )
                Image(
                    painterResource(R.drawable.l10_icon_arrow_right_02),
                    contentDescription = ""
                )
            }
        }
    }
}

/**
 * Draws one reads row at a fixed 80dp height with contents centered vertically. The 1dp top gap
 * works the same way as in ShareDialogContent.
 */
@Composable
private fun ShareReadsContent(
    readsData: ChatShareReadsData,
    onClickSend: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(top = 1.dp)
            .fillMaxWidth()
            .height(80.dp)
            .background(ColorTokens.surface())
            .padding(start = 15.dp, end = 15.dp, top = 15.dp, bottom = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // After padding, 50dp of height is left for content, which the 50dp thumbnail fills
        // exactly.
        val fileUrl = AppUrls.getSharedFileUrl(readsData.imgThumb)
        TorvalixRoundedImage(
            fileUrl, Modifier
                .clip(RoundedCornerShape(10))
                .size(50.dp),
            radius = 20.0f
        )

        Spacer(Modifier.size(5.dp))

        // weight(1f) lets the text column take the width left over, so the send button keeps its
        // natural width at the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val title = readsData.dialog?.title ?: ""
            customText(
                title,
                fontSize = 15.sp,
                textStyle = AppTheme.typography.bodyLarge,
            )
            // rate is read in tenths. For rate below 10, only the "none" label is shown and the
            // ratings count is not shown. For example, rate 45 gives the average label followed by
            // 4.5, and rate 40 prints 4.0 because the division is done in floats.
            val sb = StringBuilder()
            if (readsData.rate < 10) {
                sb.append(stringResource(R.string.dialog_repeat_reated_none))
            } else {
                sb.append(stringResource(R.string.dialog_repeat_label_average))
                    .append(readsData.rate / 10.0f)
                    .append("  ")
                // The count label is chosen by ratings. A value of 0 or 1 uses the single label
                // with no number. A value of 2 to 4 uses m1 formatted with the count, so 3 gives
                // m1.format(3). A value of 5 or more uses m2. The two spaces before it separate
                // the count from the average.
                sb.append(
                    if (readsData.ratings <= 1) {
                        stringResource(R.string.dialog_repeat_reated_s)
                    } else if (readsData.ratings < 5) {
                        stringResource(R.string.dialog_repeat_reated_m1).format(readsData.ratings)
                    } else {
                        stringResource(R.string.dialog_repeat_reated_m2).format(readsData.ratings)
                    }
                )
            }
            customText(
                sb.toString(),
                color = ColorTokens.secondaryText(),
                textStyle = AppTheme.typography.bodySmall
            )
        }

        // Built like the dialog row's button, but the label reads ui_send instead of ui_submit.
        Box(
            modifier = Modifier
                .heightIn(min = 30.dp)
                .background(ColorTokens.primary(), RoundedCornerShape(20))
                .noneIndicationClickable(onClick = onClickSend)
                .padding(start = 10.dp, end = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            customText(
                stringResource(R.string.ui_send),
                color = ColorTokens.surface(),
                textAlign = TextAlign.Center,
                textStyle = AppTheme.typography.bodySmall
            )
        }
    }
}
