/*
 * Builds the ranking detail screen in Compose as one scrolling list: a header with the title, the
 * description and the patron section, a title box with the ranking's start and end, paged user
 * rows, and a message when the list is empty. RankingDetailScene reads two sources from
 * ContributeRankingDetailViewModel: the detailLive LiveData feeds the header, the title box and
 * the awardee count, and pagingFlow feeds the user rows. The awardee count decides which rows get
 * the primary background and where the banner goes, so both sources shape the rows.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.ranking

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.dialog.RankingContributeNetResponse
import co.torvalix.lib.common.v2.bean.dialog.RankingUserContributeData
import androidx.compose.material.Text
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeRankingDetailViewModel
import unnamed.VoidAction
import unnamed.appTypography
import unnamed.headerBackgroundColor
import unnamed.highlightBackgroundColor
import unnamed.primaryColor
import unnamed.rowBackgroundColor

/**
 * Header section of the list. The patron part appears only once detail data is present, so the
 * title, description and detail link show before the view model has sent anything.
 */
@Composable
fun RankingDetailLabelContent(
    patronData: RankingContributeNetResponse?,
    patronLangText: String,
    onClickIntroDetail: VoidAction,
    onClickPatron: VoidAction
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = headerBackgroundColor())
            .padding(
                start = 15.dp,
                top = 25.dp,
                end = 15.dp,
                bottom = 45.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // String.format takes the resource as its format string, and the language name fills its
        // first format specifier.
        Text(
            text = String.format(
                stringResource(R.string.contribute_rank_detail_title),
                patronLangText
            ),
            color = primaryColor(),
            maxLines = 10,
            style = appTypography().headlineMedium
        )
        Spacer(modifier = Modifier.size(20.dp))
        Text(
            text = stringResource(R.string.contribute_rank_detail_disc),
            color = primaryColor(),
            maxLines = 3,
            fontSize = 17.sp,
            style = appTypography().bodyLarge
        )

        // The whole row, text and arrow together, calls onClickIntroDetail when tapped.
        Row(
            modifier = Modifier.noneIndicationClickable(onClick = onClickIntroDetail),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.ui_more_detail),
                color = primaryColor(),
                fontSize = 17.sp,
                style = appTypography().bodyLarge
            )
            Spacer(modifier = Modifier.size(1.dp))
            Image(
                painter = painterResource(R.drawable.l10_icon_arrow_right_03),
                contentDescription = "",
                modifier = Modifier.size(width = 10.dp, height = 13.dp)
            )
        }
        Spacer(modifier = Modifier.size(20.dp))

        // Until detailLive emits, patronData is null and this branch is skipped. It passes the
        // state, the patron and the language text to the patron section, along with the current
        // primaryColor().
        if (patronData != null) {
            RankingDetailPatronContent(patronData.state, patronData.patron, patronLangText, primaryColor(), onClickPatron)
        }
    }
}

/**
 * Shows the ranking's start and end on the primary background.
 */
@Composable
fun RankingUserTitleBox(patronData: RankingContributeNetResponse?) {
    // Returning early makes this list item empty while the detail is still missing, but the item
    // slot stays in the list.
    if (patronData == null) return
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = primaryColor())
            .padding(start = 15.dp, top = 30.dp, end = 15.dp, bottom = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        RankingTitleContent(patronData.start, patronData.end)
    }
}

/**
 * Draws one paged user row. With totalAwardees = 3, indices 0, 1 and 2 are drawn as awardees and
 * the banner appears right after index 2. With totalAwardees = 0, no index is below 0 and none
 * equals -1, so no row is highlighted and no banner is drawn.
 */
@Composable
fun RankingDetailUserRow(
    dataIndex: Int,
    totalAwardees: Int,
    userData: RankingUserContributeData,
    onClickUser: (String, String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Rows of awardees get the primary background, the rest the plain row background
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = if (dataIndex < totalAwardees) primaryColor() else rowBackgroundColor())
                .padding(start = 15.dp, end = 15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            RankingUserRow(userData, onClickUser)
        }
        // A banner follows the last awardee
        if (dataIndex == totalAwardees - 1) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 45.dp)
                    .background(color = highlightBackgroundColor())
                    .padding(start = 15.dp, end = 15.dp),
                contentAlignment = Alignment.Center
            ) {
                // The awardee count is formatted into the banner's string resource.
                Text(
                    text = String.format(
                        stringResource(R.string.contribute_rank_detail_list_title_hightlight),
                        totalAwardees
                    ),
                    maxLines = 3,
                    fontSize = 15.sp,
                    style = appTypography().bodyMedium
                )
            }
        }
    }
}

/**
 * Message shown in place of the user rows when the paged list has no items.
 */
@Composable
fun RankingDetailUserNoneBox() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 15.dp,
                top = 30.dp,
                end = 15.dp,
                bottom = 30.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.contribute_rank_none),
            style = appTypography().bodySmall
        )
    }
}

/**
 * By default the view model comes from viewModel(), so it belongs to the current
 * ViewModelStoreOwner and lasts across recompositions.
 */
@Composable
fun RankingDetailScene(
    targetLang: String,
    onClickIntroDetail: VoidAction,
    onClickPatron: VoidAction,
    onClickUser: (String, String) -> Unit,
    dataModel: ContributeRankingDetailViewModel = viewModel()
) {
    // The state holds null until detailLive emits, and each new emission recomposes the list.
    val allInfo = dataModel.detailLive.observeAsState()
    val topUserList = dataModel.pagingFlow.collectAsLazyPagingItems()
    // The language code becomes a readable name using the current Context, and this name goes into
    // the header title.
    val targetLangText = TorvalixDataManage.getLanguageName(
        LocalContext.current, targetLang
    )
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            RankingDetailLabelContent(
                patronData = allInfo.value,
                patronLangText = targetLangText,
                onClickIntroDetail = onClickIntroDetail,
                onClickPatron = onClickPatron
            )
        }
        item {
            RankingUserTitleBox(allInfo.value)
        }

        // This is read on each recomposition. It falls back to 0 when the detail or its patron is
        // absent, and 0 turns off the highlighting and the banner in every row.
        val awardees = allInfo.value?.patron?.awardees ?: 0
        // Each index is the item's position in the paged list, so the awardee boundary is measured
        // from the first paged user.
        itemsIndexed(topUserList) { index, data ->
            if (data == null) return@itemsIndexed
            RankingDetailUserRow(index, awardees, data, onClickUser)
        }

        // itemCount is also 0 before the first page has loaded, so the empty message can show
        // during the first load and then be replaced once rows arrive.
        if (topUserList.itemCount == 0) {
            item { RankingDetailUserNoneBox() }
        }
    }
}
