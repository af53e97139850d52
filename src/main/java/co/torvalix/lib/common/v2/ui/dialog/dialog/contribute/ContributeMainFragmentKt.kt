/*
 * Builds the Compose UI for a contribution screen: a scrollable main scene, reusable tiles and
 * cards that offer ways to contribute, and a ranking card showing the pot state above a user
 * leaderboard. ContributeMainScene lays out a LazyColumn whose pinned header and items receive the
 * view model and the ContributeActions callbacks. ContributeRankingContent reads State holders, so
 * it recomposes when the ranking data or the language change, and passes plain values down to a
 * state banner and a user list. Clicks travel upward only through lambdas such as onClick,
 * rootClick and onClickDetail, and none of these composables keeps state of its own.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.dialog.RankingContributeData
import co.torvalix.lib.common.v2.bean.dialog.RankingPatronNetResponse
import co.torvalix.lib.common.v2.bean.dialog.RankingUserContributeData
import co.torvalix.lib.common.v2.ui.dialog.dialog.ranking.RankingTitleContent
import co.torvalix.lib.common.v2.ui.dialog.dialog.ranking.RankingUserRow
import co.torvalix.lib.common.v2.ui.material.TorvalixFullButton
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixTipCountDotBox
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeMainViewModel
import unnamed.AppColors
import unnamed.AppTheme
import unnamed.ContributeActions

/**
 * Draws a 75dp rounded coloured tile with a 33dp centred icon and a caption below it. The
 * clickable modifier sits on the outer Column, so taps on the caption fire onClick as well as taps
 * on the tile.
 */
@Composable
fun ContributeSquare(
    color: Color,
    imgResId: Int,
    titleTextRId: Int,
    onClick: () -> Unit,
) {

    Column(
        modifier = Modifier
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clip comes before background, so the colour is painted inside the 17dp rounded shape;
        // with the order reversed the fill would keep square corners.
        Box(
            modifier = Modifier
                .size(75.dp)
                .clip(RoundedCornerShape(17.dp))
                .background(color),
            contentAlignment = Alignment.Center
        ) {
            // With contentDescription null, accessibility services skip the icon and rely on the
            // caption text.
            Image(
                painter = painterResource(id = imgResId),
                contentDescription = null,
                modifier = Modifier.size(33.dp)
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        customText(
            text = stringResource(titleTextRId),
            color = AppColors.secondaryTextColor(),
            textStyle = AppTheme.typography().bodyMedium,
        )
    }
}

/**
 * Stacks four ContributeItemRow cards under a title, each wired to one ContributeActions call.
 * Only the rate card receives a dot count, read from readDotState, so its badge updates whenever
 * that State changes.
 */
@Composable
private fun ContributeRowContent(action: ContributeActions, readDotState: State<Int?>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp, bottom = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        //title
        customText(
            text = stringResource(R.string.contribute_label_how),
            textStyle = AppTheme.typography().titleLarge
        )

        Spacer(modifier = Modifier.size(15.dp))


        // This card has no arrow and no rootClick, so tapping the card body does nothing; its two
        // buttons in bottomContent are its only actions.
        ContributeItemRow(
            titleColor = Color(0xFF5F1A93),
            backgroundColor = Color(0xFFE8DAF2),
            iconRId = R.drawable.m12_icon_contribute_record_01,
            titleTextRId = R.string.contribute_create_title,
            descTextRId = R.string.contribute_create_disc,
            showRightArrowFlag = false,
            bottomContent = {
                Row(
                    modifier = Modifier
                        .padding(top = 18.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both boxes take weight(1f), so they split the width left after the 10dp
                    // spacer equally, and the two buttons stay the same width whatever their label
                    // length.
                    Box(modifier = Modifier.weight(1f)) {
                        TorvalixFullButton(
                            buttonText = stringResource(R.string.contribute_create_btn_topic),
                            onClick = {
                                action.openList0()
                            }
                        )
                    }

                    Spacer(modifier = Modifier.size(10.dp))

                    Box(modifier = Modifier.weight(1f)) {
                        TorvalixFullButton(
                            buttonText = stringResource(R.string.contribute_create_btn_myvideo),
                            onClick = {
                                action.skipCreateDialog()
                            }
                        )
                    }

                }
            }
        )

        Spacer(modifier = Modifier.size(15.dp))

        // A null value in readDotState falls back to 0, and ContributeItemRow draws no badge for
        // 0.
        ContributeItemRow(
            titleColor = Color(0xFFEBB841),
            backgroundColor = Color(0xFFF7F5E9),
            iconRId = R.drawable.m12_icon_contribute_rate_01,
            titleTextRId = R.string.contribute_rate_title,
            descTextRId = R.string.contribute_rate_disc,
            showRightArrowFlag = true,
            rootClick = {
                action.openList2()
            },
            dotCount = readDotState.value ?: 0,
        )

        Spacer(modifier = Modifier.size(15.dp))

        ContributeItemRow(
            titleColor = Color(0xFF55A1AF),
            backgroundColor = Color(0xFFDAF4F7),
            iconRId = R.drawable.m12_icon_contribute_trans_01,
            titleTextRId = R.string.contribute_translate_title,
            descTextRId = R.string.contribute_translate_disc,
            showRightArrowFlag = true,
            rootClick = {
                action.openList1()
            }
        )

        Spacer(modifier = Modifier.size(15.dp))

        ContributeItemRow(
            titleColor = Color(0xFF5899E4),
            backgroundColor = Color(0xFFD1E2F6),
            iconRId = R.drawable.m12_icon_contribute_comment_01,
            titleTextRId = R.string.contribute_comments_title,
            descTextRId = R.string.contribute_comments_disc,
            showRightArrowFlag = true,
            rootClick = {
                action.openList3()
            }
        )
    }
}

/**
 * Renders one rounded card with the icon, title and a description of up to 10 lines on the left,
 * optional bottomContent below them, then an optional count badge and an optional right arrow at
 * the right edge. The text column takes weight(1f), so the badge and arrow keep their natural size
 * while the text wraps.
 */
@Composable
private fun ContributeItemRow(
    titleColor: Color,
    backgroundColor: Color,
    iconRId: Int,
    titleTextRId: Int,
    descTextRId: Int,
    showRightArrowFlag: Boolean,
    dotCount: Int = 0,
    bottomContent: @Composable ColumnScope.() -> Unit = {},
    rootClick: () -> Unit = {},
) {

    // heightIn(min = 100.dp) sets only a floor, so the card grows to fit long descriptions or
    // bottomContent.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 100.dp)
            .background(backgroundColor, RoundedCornerShape(10.dp))
            .noneIndicationClickable {
                // rootClick defaults to an empty lambda, so a card built without it still receives
                // the tap, but nothing happens.
                rootClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                //img
                Image(
                    painter = painterResource(id = iconRId),
                    contentDescription = "",
                    modifier = Modifier.size(40.dp)
                )
                Spacer(modifier = Modifier.size(10.dp))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    //title
                    customText(
                        text = stringResource(titleTextRId),
                        color = titleColor,
                        fontSize = 22.sp,
                        textStyle = AppTheme.typography().titleLarge
                    )

                    Spacer(modifier = Modifier.size(5.dp))

                    customText(
                        text = stringResource(descTextRId),
                        maxLines = 10,
                        fontSize = 15.sp,
                        textStyle = AppTheme.typography().bodyLarge
                    )

                }
            }

            // bottomContent runs inside the text Column after the icon and title row, so it
            // appears beneath them and can use ColumnScope modifiers; the default empty lambda
            // adds nothing.
            bottomContent()


        }


        // The badge is drawn only for positive counts; 0 or any negative value leaves no badge.
        if (dotCount > 0) {
            TorvalixTipCountDotBox(dotCount = dotCount)
        }

        // The outer Row has no end padding, so the 15dp end padding here is what keeps the arrow
        // away from the card edge.
        if (showRightArrowFlag) {
            Image(
                painter = painterResource(id = R.drawable.l10_icon_arrow_right_01),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 15.dp)
                    .size(12.dp)
            )
        }

    }


}

/**
 * Composes the main scene as a full-size LazyColumn with 20dp horizontal padding. Its stickyHeader
 * stays pinned while the five items below it scroll in the order listed; stickyHeader is why the
 * function opts in to ExperimentalFoundationApi. dataModel defaults to viewModel(), so the
 * instance comes from the nearest ViewModelStoreOwner and is kept across recompositions. The
 * context read from LocalContext is passed to both ContributeMainSceneHeader and
 * ContributeMainSceneYoutubeItem.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContributeMainScene(
    action: ContributeActions,
    dataModel: ContributeMainViewModel = viewModel()
) {
    val context = LocalContext.current

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.backgroundColor())
            .padding(horizontal = 20.dp)
    ) {
        stickyHeader {
            // The value returned by ContributeMainSceneHeader(dataModel, context) is invoked
            // through run { invoke() }, the same pattern used for ContributeMainSceneItem below.
            ContributeMainSceneHeader(dataModel, context).run { invoke() }
        }
        item {
            ContributeMainSceneFeedbackItem(action)
        }

        item {
            ContributeMainSceneYoutubeItem(dataModel, context)
        }
        item {
            ContributeMainSceneItem(action).run { invoke() }
        }

        item {
            ContributeMainSceneLeaderboardItem(dataModel, action)
        }
        item {
            ContributeMainSceneItemContent(action)
        }

    }

}

/**
 * Draws nothing while rankingDataState holds null, because the elvis return exits the composable
 * early. Otherwise it stacks the pot-state banner over the user ranking, clipped to 10dp corners,
 * and a tap anywhere on the card calls onClickDetail.
 */
@Composable
internal fun ContributeRankingContent(
    langState: State<String>,
    rankingDataState: State<RankingContributeData?>,
    onClickDetail: () -> Unit
) {

    val rankingData = rankingDataState.value ?: return
    // The language name is looked up from langState.value on every recomposition; it is used only
    // in the banner's waiting message.
    val langText = TorvalixDataManage.getLanguageName(LocalContext.current, langState.value)

    Column(modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(10.dp))
        .noneIndicationClickable {
            onClickDetail()
        }) {

        ContributeRankingStateContent(
            rankingData.state,
            langText,
            rankingData.patron
        )

        // When the list is empty the whole user section is skipped, so neither the ranking title
        // nor the mine row appears, even if mine is non-null.
        if (!rankingData.list.isEmpty()) {
            ContributeRankingUserContent(
                rankingData.start,
                rankingData.end,
                rankingData.list,
                rankingData.mine,
                onClickDetail,
            )
        }

    }
}

/**
 * Shows the ranking title for the startTime to endTime period, then one RankingUserRow per user in
 * list order, then an optional ellipsis and own row, then a "more detail" link. Each row's click
 * ignores both of its arguments and calls onClickDetail, the same target as tapping the column
 * itself.
 */
@Composable
private fun ContributeRankingUserContent(
    startTime: Long,
    endTime: Long,
    userList: List<RankingUserContributeData>,
    mineUser: RankingUserContributeData?,
    onClickDetail: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.lightColor())
            .padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 20.dp)
            .noneIndicationClickable {
                onClickDetail()
            },
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        RankingTitleContent(startTime = startTime, endTime = endTime)

        Spacer(modifier = Modifier.size(5.dp))

        userList.forEach { user ->
            RankingUserRow(
                user,
                onClickUser = { _, _ ->
                    onClickDetail()
                }
            )
        }

        // The ellipsis and the caller's own row appear whenever mineUser is non-null, placed after
        // every entry of userList.
        mineUser?.let {
            customText(
                text = "...",
                textStyle = AppTheme.typography().bodySmall,
            )

            RankingUserRow(
                it,
                onClickUser = { _, _ ->
                    onClickDetail()
                }
            )
        }

        // The "more detail" link with its 10dp arrow is drawn only when userList has at least one
        // entry.
        if (userList.isEmpty().not()) {
            Row(
                modifier = Modifier.padding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                customText(
                    text = stringResource(id = R.string.ui_more_detail),
                    textStyle = AppTheme.typography().bodySmall,
                )
                Image(
                    painter = painterResource(id = R.drawable.l10_icon_arrow_right_01),
                    modifier = Modifier.size(10.dp),
                    contentDescription = ""
                )

            }
        }

    }
}

/**
 * Picks one of three banner messages, and the order of the checks matters. State 2 (pot ended)
 * wins even when patronData carries a pot value. Otherwise, a non-null patronData with a non-zero
 * potThisTerm shows the label, a diamond icon and the number. Every other case, including a null
 * patronData or a pot of 0, shows the waiting text; for example, state 1 with potThisTerm 0 falls
 * through to the waiting text.
 */
@Composable
private fun ContributeRankingStateContent(
    state: Int,
    langText: String,
    patronData: RankingPatronNetResponse? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.accentColor())
            .padding(start = 15.dp, top = 30.dp, end = 15.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            modifier = Modifier
                .heightIn(min = 40.dp)
                .background(AppColors.lightColor(), RoundedCornerShape(20.dp))
                .padding(start = 10.dp, end = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            if (state == 2) {
                //赞助池結束
                customText(
                    text = stringResource(R.string.contribute_rank_label_pot_end),
                    color = AppColors.accentColor(),
                    fontWeight = FontWeight.Bold,
                    maxLines = 3,
                    textStyle = AppTheme.typography().bodyLarge
                )
            } else if (patronData != null && patronData.potThisTerm != 0) {
                // This branch runs for any non-zero potThisTerm, negative values included.
                val potThis = stringResource(R.string.contribute_rank_label_pot_this)
                //本期赞助池

                customText(
                    text = potThis,
                    color = AppColors.accentColor(),
                    fontWeight = FontWeight.Bold,
                    textStyle = AppTheme.typography().bodyLarge
                )

                Image(
                    painter = painterResource(id = R.drawable.l10_icon_diamond_00),
                    contentDescription = "",
                    modifier = Modifier.size(width = 30.dp, height = 22.dp)
                )

                // potThisTerm is formatted by StringUtils.formatNumber and drawn at 28sp, larger
                // than the label before it.
                val number = StringUtils.formatNumber(patronData.potThisTerm)

                customText(
                    text = number,
                    color = AppColors.accentColor(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 28.sp,
                    textStyle = AppTheme.typography().titleLarge
                )

            } else {
                //统计中
                val potThis =
                    stringResource(R.string.contribute_rank_label_pot_waiting)

                // String.format fills the waiting template with langText. The string resource
                // needs a placeholder for the name to appear, because extra format arguments are
                // silently ignored.
                customText(
                    text = String.format(
                        potThis,
                        langText
                    ),
                    color = AppColors.accentColor(),
                    fontWeight = FontWeight.Bold,
                    maxLines = 3,
                    textStyle = AppTheme.typography().bodyLarge
                )
            }

        }

        // The description text below the banner is shown for every state, including the pot-ended
        // case.
        Spacer(modifier = Modifier.size(10.dp))

        customText(
            text = stringResource(R.string.contribute_rank_detail_disc),
            color = AppColors.lightColor(),
            textStyle = AppTheme.typography().bodyLarge
        )
    }
}
