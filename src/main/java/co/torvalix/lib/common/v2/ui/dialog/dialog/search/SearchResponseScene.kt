/*
 * Renders the search dialog's scrolling results. SearchResponseScene builds a LazyColumn with an
 * optional search-history block, one item produced by SearchSuggestEmptyItem, and one
 * SearchResponseContent per response. SearchResponseContent picks a section layout from the
 * response kind: dialog sets, topics, tag sets or users. Row taps pass a hash or a label string to
 * the caller's callbacks, and "more" rows pass a SearchListSkipData built from a next-trail value.
 * Dialog lists and tag sets start collapsed and expand through a remembered flag. For dialog
 * lists, that flag is also copied onto the response object.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.search

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.SearchListSkipData
import co.torvalix.lib.common.v2.bean.dialog.SearchDialogListResponse
import co.torvalix.lib.common.v2.bean.dialog.SearchDialogNetData
import co.torvalix.lib.common.v2.bean.dialog.SearchResponseNetResponse
import co.torvalix.lib.common.v2.bean.dialog.SearchTagSetListResponse
import co.torvalix.lib.common.v2.bean.dialog.SearchTopicListResponse
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixRoundedImage
import co.torvalix.lib.common.v2.ui.material.TorvalixUserAvatar
import co.torvalix.lib.common.v2.ui.material.TorvalixUserCountry
import co.torvalix.lib.common.v2.ui.material.TorvalixVipUserName
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.NationalFlagAndLang
import com.google.accompanist.flowlayout.FlowRow
import unnamed.AppColors
import unnamed.AppTheme
import unnamed.AppUrls

/**
 * Shows one language group of dialogs: a language label, up to three rows while collapsed, an
 * expand arrow, and a closing divider.
 */
@Composable
private fun SearchDialogListContent(response: SearchDialogListResponse, onClickDialog: (String) -> Unit) {


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background())
    ) {


        val localContext = LocalContext.current
        // The flag is remembered per response object, and it starts expanded when there are three
        // or fewer rows or the response was already expanded. For example, a list of 5 with
        // localShowAllFlag false starts collapsed and shows indices 0, 1 and 2.
        val showAllFlag: MutableState<Boolean> = remember(response) {
            mutableStateOf(response.list.size <= 3 || response.localShowAllFlag)
        }

        // The label comes from the response's language code, resolved against the current context.
        val langText = TorvalixDataManage.getLanguageName(localContext, response.lang)
        customText(
            text = langText, modifier = Modifier.padding(
                start = 15.dp, top = 10.dp
            ), AppColors.secondaryText(), textStyle = AppTheme.typography.bodySmall
        )

        // Rows at index 0 to 2 always render, and the rest render only once the flag is true.
        response.list.forEachIndexed { index, it ->
            if (index < 3 || showAllFlag.value) {
                SearchDialogRowContent(it, onClickDialog)
            }
        }
        // Copies the flag onto the response on every composition. If this item leaves the
        // LazyColumn and its remembered state is lost, the next remember(response) starts expanded
        // from localShowAllFlag.
        response.localShowAllFlag = showAllFlag.value
        // The arrow exists only while collapsed, and a list of three or fewer rows never shows it.
        // Tapping it sets the flag, which recomposes with all rows and removes the arrow.
        if (!showAllFlag.value) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 30.dp)
                    .noneIndicationClickable {
                        showAllFlag.value = true
                    }, contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.l10_icon_arrow_down_00),
                    contentDescription = ""
                )
            }
        }
        Divider(
            modifier = Modifier.fillMaxWidth(), color = AppColors.neutral()
        )
    }
}

/**
 * One dialog row with a fixed height of 95dp: an 80dp thumbnail, then title, translation and an
 * author/stats line pinned to the bottom by a weighted spacer.
 */
@Composable
fun SearchDialogRowContent(dialogData: SearchDialogNetData, onClickDialog: (String) -> Unit) {

    // The clickable comes after the padding, so only the inner, padded area responds to taps.
    val activityModifier = Modifier
        .fillMaxWidth()
        .height(95.dp)
        .background(AppColors.background())
        .padding(start = 15.dp, end = 15.dp, bottom = 15.dp)
        .noneIndicationClickable {
            // Passes the dialog's hash, not the whole object, to the caller.
            onClickDialog.invoke(dialogData.hash)
        }


    Row(
        modifier = activityModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The thumbnail path is turned into a full URL by AppUrls.getSharedFileUrl before loading.
        TorvalixRoundedImage(
            netUri = AppUrls.getSharedFileUrl(dialogData.imgThumb),
            modifier = Modifier
                .clip(RoundedCornerShape(10))
                .size(80.dp), radius = 20f
        )
        Spacer(modifier = Modifier.size(5.dp))
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {

            customText(
                text = dialogData.title,
                textStyle = AppTheme.typography.titleMedium,
                textAlign = TextAlign.Justify
            )


            // A null translation renders as an empty text, so the row layout stays the same.
            customText(
                text = (dialogData.translation ?: ""),
                color = AppColors.secondaryText(),
                textStyle = AppTheme.typography.bodySmall,
                textAlign = TextAlign.Justify
            )
            // Takes up the leftover height so the author/stats line sits at the bottom of the 95dp
            // row.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                verticalAlignment = Alignment.CenterVertically, modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp)
            ) {
                // A null name and a null country are treated as empty strings here.
                val userName = dialogData.user.name ?: ""
                val country = dialogData.user.country ?: ""
                // When there is no name, a fallback text from TorvalixDataManage.getUsernameText,
                // built from the country, is shown in secondary colour without a flag. Otherwise
                // the name is followed by the user's country flag at 18 by 12dp.
                if (TextUtils.isEmpty(userName)) {

                    customText(
                        TorvalixDataManage.getUsernameText(
                            LocalContext.current, country
                        ),
                        color = AppColors.secondaryText(),
                        fontWeight = FontWeight.Bold,
                        textStyle = AppTheme.typography.bodySmall
                    )
                } else {
                    customText(
                        text = userName,
                        textStyle = AppTheme.typography.bodySmall,
                        fontWeight = FontWeight.Bold
                    )
                    TorvalixUserCountry(
                        dialogData.user, modifier = Modifier.size(width = 18.dp, height = 12.dp)
                    )
                }
                // Pushes the like and read counts to the end of the line.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(R.drawable.l10_icon_liked_01),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(bottom = 3.dp)
                        .size(12.dp)
                )
                customText(
                    text = dialogData.likes.toString(),
                    textStyle = AppTheme.typography.bodySmall,
                    color = AppColors.secondaryText()
                )
                Spacer(modifier = Modifier.size(5.dp))
                Image(
                    painter = painterResource(R.drawable.l10_icon_read_01),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(bottom = 3.dp)
                        .size(12.dp)
                )
                customText(
                    text = dialogData.reads.toString(),
                    textStyle = AppTheme.typography.bodySmall,
                    color = AppColors.secondaryText()
                )

            }
        }

    }

}

/**
 * Shows recent search terms as tappable pills under a title row that has a clear button.
 */
@Composable
fun SearchHistoryContent(
    historyTextState: State<List<String>?>,
    onClickClearHistory: () -> Unit,
    onClickSearch: (String) -> Unit
) {
    // A null history is treated as empty. An empty history draws nothing, which leaves the
    // LazyColumn item blank.
    val historyList = historyTextState.value ?: listOf()
    if (historyList.isEmpty()) return

    // The first bottom padding comes before the background, so it leaves a 10dp gap outside the
    // coloured block. The second padding insets the content inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp)
            .background(AppColors.background())
            .padding(start = 15.dp, end = 15.dp, top = 20.dp, bottom = 20.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            customText(
                text = stringResource(id = R.string.search_history_label),
                textStyle = AppTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .noneIndicationClickable {
                        // Only reports the tap. Clearing the history and updating historyTextState
                        // is left to the caller.
                        onClickClearHistory.invoke()
                    }
                    ,contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = ""
                )
            }

        }
        // Pills wrap onto new lines, with 6dp between pills and 7dp between lines.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            mainAxisSpacing = 6.dp,
            crossAxisSpacing = 7.dp,
        ) {
            historyList.forEach {
                SearchSmallTextItemContent(itemText = it, onClickSearch)
            }

        }
    }

}

/**
 * Picks the layout from response.kind: 7 for dialog sets, 8 for topics, 5 for tag sets and 6 for
 * users. Any other kind renders nothing. With showMoreFlag false, no "more" rows appear.
 */
@Composable
fun SearchResponseContent(
    response: SearchResponseNetResponse,
    showMoreFlag: Boolean = true,
    onClickSearch: (String) -> Unit,
    onClickUser: (String) -> Unit,
    onClickDialog: (String) -> Unit,
    onClickMoreSearch: (SearchListSkipData) -> Unit
) {
    when (response.kind) {
        // dialog sets
        7 -> {
            // A null dialog-set list ends the composable early, so the section title is not shown
            // either.
            val dialogList = response.dialogSetList ?: return
            SearchResponseItemContent(stringResource(id = R.string.search_result_video)) {
                // Each non-empty language group gets its own "more" row, based on that group's own
                // nextTrail rather than the response's.
                dialogList.forEach { dl ->
                    if (dl.list.isNotEmpty()) {
                        SearchDialogListContent(dl, onClickDialog)
                        val nextTrailItem = dl.nextTrail
                        if (showMoreFlag && !TextUtils.isEmpty(nextTrailItem)) {
                            // The emptiness check has already passed, so orEmpty only narrows the
                            // type to a non-null String.
                            val nextTrail = nextTrailItem.orEmpty()

                            // The click action is built from the trail, the group and the caller's
                            // callback. It is invoked when the row is tapped.
                            SearchResponseMoreItemContent(onClickMore = SearchMoreClickSeven(nextTrail, dl, onClickMoreSearch))
                        }

                    }
                }
            }
        }

        // topics
        8 -> {
            // A null topic list ends the composable early, with no section title.
            val topicList = response.topicList ?: return

            SearchResponseItemContent(stringResource(id = R.string.search_result_topic)) {

                topicList.forEach {
                    // Topics whose dialog list is null or empty are skipped.
                    if ((it.list?.size ?: 0) > 0) {
                        SearchTopicDialogRowContent(it, onClickDialog)
                    }
                }
                // Topics use one response-level nextTrail, so there is at most one "more" row
                // after all topics.
                val nextTrailItem = response.nextTrail

                if (!TextUtils.isEmpty(nextTrailItem) && showMoreFlag) {
                    val nextTrail = nextTrailItem.orEmpty()
                    SearchResponseMoreItemContent(onClickMore = SearchMoreClickEight(nextTrail, onClickMoreSearch))
                }

            }
        }

        // tag sets
        5 -> {
            // Tag sets get no section title here. SearchTagResponseContent draws its own header
            // and returns nothing for a null list.
            SearchTagResponseContent(response.tagSetList, onClickSearch)
        }

        // users
        6 -> {
            // Users follow the same pattern as topics: a null list draws nothing, and one "more"
            // row appears if the response has a non-empty nextTrail.
            val userList = response.userList ?: return
            SearchResponseItemContent(stringResource(id = R.string.search_result_user)) {
                userList.forEach {
                    SearchUserRowContent(it, onClickUser)
                }
                val nextTrailItem = response.nextTrail

                if (showMoreFlag && !TextUtils.isEmpty(nextTrailItem)) {
                    val nextTrail = nextTrailItem.orEmpty()
                    SearchResponseMoreItemContent(onClickMore = SearchMoreClickSix(nextTrail, onClickMoreSearch))
                }
            }
        }

        else -> {}
    }
}

/**
 * A section wrapper that places a large title above the content lambda, in one full-width column.
 */
@Composable
private fun SearchResponseItemContent(
    titleText: String,
    listContent: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        customText(
            text = titleText,
            modifier = Modifier.padding(start = 15.dp, top = 35.dp, bottom = 5.dp),
            textStyle = AppTheme.typography.titleLarge
        )
        listContent()
    }
}

/**
 * A full-width bar with a minimum height of 40dp, showing text and a right arrow. The text
 * defaults to the shared "more" string.
 */
@Composable
private fun SearchResponseMoreItemContent(
    moreText: String = stringResource(id = R.string.ui_more),
    onClickMore: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .background(AppColors.neutral())
            .noneIndicationClickable {
                onClickMore.invoke()
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        customText(
            text = moreText,
            color = AppColors.primary(),
            textStyle = AppTheme.typography.bodyMedium
        )
        Image(
            painter = painterResource(id = R.drawable.l10_icon_arrow_right_02),
            contentDescription = ""
        )
    }
}

/**
 * One user row with a fixed height of 60dp: avatar, VIP-styled name, and flag and native languages
 * below.
 */
@Composable
fun SearchUserRowContent(userData: UserInfoNetResponse, onClickUser: (String) -> Unit) {

    val activityModifier = Modifier
        .fillMaxWidth()
        .height(60.dp)
        .background(AppColors.background())
        .padding(start = 15.dp, end = 15.dp, top = 10.dp, bottom = 10.dp)
        .noneIndicationClickable {
            // Like the dialog row, this passes only the user's hash to the caller.
            onClickUser.invoke(userData.hash)
        }


    Row(
        modifier = activityModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        TorvalixUserAvatar(
            userData = userData,
            modifier = Modifier
                .size(40.dp)
        )

        Spacer(modifier = Modifier.size(5.dp))
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            TorvalixVipUserName(
                userData = userData,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )

            NationalFlagAndLang(
                userData.country, userData.langsNative
            )
        }

    }

}

/**
 * The top-level search body, driven by three states so that it recomposes when any of them
 * changes.
 */
@Composable
fun SearchResponseScene(
    suggestState: State<Boolean?>,
    historyTextState: State<List<String>?>,
    responseItemsState: State<List<SearchResponseNetResponse>?>,
    onClickClearHistory: () -> Unit,
    onClickSearch: (String) -> Unit,
    onClickUser: (String) -> Unit,
    onClickDialog: (String) -> Unit,
    onClickMoreSearch: (SearchListSkipData) -> Unit
) {


    LazyColumn {
        // History appears only when suggestState is exactly true. Both null and false hide it.
        if (suggestState.value == true) {
            item {
                SearchHistoryContent(historyTextState, onClickClearHistory, onClickSearch)
            }
        }
        // A null response list is treated as empty, so the list below adds no result items.
        val responseList = responseItemsState.value ?: arrayListOf()
        // This item is always added. It receives the suggest state and the resolved list, whether
        // or not the list is empty.
        item(content = SearchSuggestEmptyItem(suggestState, responseList))
        // showMoreFlag is left at its default of true here, so "more" rows appear wherever a trail
        // exists.
        items(responseList) { data ->
            SearchResponseContent(
                data,
                onClickSearch = onClickSearch,
                onClickUser = onClickUser,
                onClickDialog = onClickDialog,
                onClickMoreSearch = onClickMoreSearch
            )
        }
    }
}

/**
 * A history pill with a fixed height of 35dp and a rounded border. Tapping it passes back the
 * pill's own text.
 */
@Composable
private fun SearchSmallTextItemContent(itemText: String, onClickItem: (String) -> Unit) {

    // Setting the same min and max clamps the height to exactly 35dp. The horizontal padding comes
    // after the border, so it insets the text inside the outline.
    val modifier = Modifier
        .heightIn(min = 35.dp, max = 35.dp)
        .border(
            width = 1.dp, color = AppColors.border(), RoundedCornerShape(50)
        )
        .padding(start = 15.dp, end = 15.dp)

    Box(
        modifier.noneIndicationClickable {
            onClickItem.invoke(itemText)
        }, contentAlignment = Alignment.Center
    ) {
        customText(
            text = itemText,
            textStyle = AppTheme.typography.bodySmall,
        )
    }
}

/**
 * One tag category: a title and wrapped tag pills, showing five pills until expanded.
 */
@Composable
private fun SearchTagContent(response: SearchTagSetListResponse, onClickSearch: (String) -> Unit) {
    // The flag starts expanded for five tags or fewer. Unlike the dialog list, nothing writes it
    // back to the response, so it lives only in the remembered state for this response object.
    val showAllFlag: MutableState<Boolean> = remember(response) {
        mutableStateOf(response.list.size <= 5)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp, bottom = 15.dp)
    ) {
        customText(
            text = response.category.label, textStyle = AppTheme.typography.titleMedium
        )
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 9.dp
        ) {
            // Indices 0 to 4 always render. For example, with 8 tags, 5 pills and the arrow show
            // until the arrow is tapped.
            response.list.forEachIndexed { index, it ->
                if (index < 5 || showAllFlag.value) {
                    SearchTextItemContent(itemText = it.label, onClickSearch)
                }
            }
            // The expand arrow is a 40dp box inside the FlowRow, so it wraps in line with the
            // pills.
            if (!showAllFlag.value) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .noneIndicationClickable {
                            showAllFlag.value = true
                        }, contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.l10_icon_arrow_down_00),
                        contentDescription = ""
                    )
                }
            }
        }
    }
}

/**
 * The tag-set section: a description line followed by one SearchTagContent per category.
 */
@Composable
private fun SearchTagResponseContent(
    list: List<SearchTagSetListResponse>? = null, onClickSearch: (String) -> Unit
) {
    // Draws nothing when there is no tag-set list. An empty list still draws the description line.
    if (list == null) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background())
            .padding(start = 15.dp, end = 15.dp, top = 20.dp)
    ) {
        customText(text = stringResource(id = R.string.search_category_disc), color = AppColors.secondaryText(), textStyle = AppTheme.typography.bodySmall)
        list.forEach {
            SearchTagContent(it, onClickSearch)
        }
    }
}

/**
 * A tag pill with a fixed height of 40dp and 15sp text, slightly larger than the history pill.
 * Tapping it passes back the label.
 */
@Composable
private fun SearchTextItemContent(itemText: String, onClickItem: (String) -> Unit) {

    val modifier = Modifier
        .heightIn(min = 40.dp, max = 40.dp)
        .border(
            width = 1.dp, color = AppColors.border(), RoundedCornerShape(50)
        )
        .padding(start = 15.dp, end = 15.dp)

    Box(
        modifier.noneIndicationClickable {
            onClickItem.invoke(itemText)
        }, contentAlignment = Alignment.Center
    ) {
        customText(
            textStyle = AppTheme.typography.bodyMedium, text = itemText, fontSize = 15.sp
        )
    }
}

/**
 * One topic: its emoji and title as a header, a 1dp divider, then each language group drawn by
 * SearchDialogListContent.
 */
@Composable
fun SearchTopicDialogRowContent(topicData: SearchTopicListResponse, onClickDialog: (String) -> Unit) {

    Column(modifier = Modifier
        .padding(top = 5.dp)
        .fillMaxWidth()
        .background(AppColors.background())) {
        // The emoji and title are joined with a space. If either is null, string concatenation
        // renders it as the text "null".
        customText(
            text = topicData.emoji + " " + topicData.title,
            textStyle = AppTheme.typography.titleMedium,
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp, start = 15.dp)
        )
        Divider(
            modifier = Modifier.height(1.dp)
        )
        // A null topic list draws only the header and divider. The caller in SearchResponseContent
        // skips such topics.
        topicData.list?.forEach { response ->
            SearchDialogListContent(response, onClickDialog)
        }
    }

}
