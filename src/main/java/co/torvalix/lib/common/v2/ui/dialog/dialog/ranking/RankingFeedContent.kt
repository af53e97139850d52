/*
 * Draws the contribution-ranking card in a feed. `RankingFeedContentRoot` reads
 * `rankingData.state` and picks the layout. State 0 gets the empty-state box, with either patron
 * content or a plain button. States 1 and 2 get a title row followed by a rounded card with the
 * date range, the user rows and the patron section. The click callbacks and `languageText` pass
 * down unchanged, and `languageText` is also merged into some localized strings through
 * `TorvalixDataManage.formatText`.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.ranking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.dialog.RankingContributeData
import co.torvalix.lib.common.v2.bean.dialog.RankingPatronNetResponse
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.StringUtils

import unnamed.AppTypography
import unnamed.AppColors

/**
 * Empty-state layout, used only when the ranking state is 0: a bold title, a guide line, a 10dp
 * gap, then the patron entry point.
 */
@Composable
private fun RankingFeedNoneBox(
    languageText: String,
    patronData: RankingPatronNetResponse?,
    onClickRankingPatron: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        customText(
            text = stringResource(R.string.feed_contribute_rank_nopot_title),
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            maxLines = 5,
            textStyle = AppTypography.bodyLarge
        )
        // The guide string is a template that `TorvalixDataManage.formatText` fills with
        // `languageText`; the plain title above is not formatted.
        customText(
            text = TorvalixDataManage.formatText(
                stringResource(R.string.feed_contribute_rank_nopot_guide),
                languageText
            ),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            color = AppColors.textSecondary,
            maxLines = 5,
            textStyle = AppTypography.bodySmall
        )
        Spacer(modifier = Modifier.size(10.dp))

        // With patron data, the shared patron composable is shown with its state fixed at 0.
        // Without it, a small rounded box is drawn instead. Both paths call
        // `onClickRankingPatron`.
        if (patronData != null)
            RankingDetailPatronContent(
                patronState = 0,
                patronData = patronData,
                patronLangText = languageText,                onPatronClick = onClickRankingPatron
            )
        else
            Box(
                modifier = Modifier
                    .background(AppColors.buttonBackground, RoundedCornerShape(6.dp))
                    .padding(start = 15.dp, end = 15.dp)
                    .noneIndicationClickable(onClick = onClickRankingPatron),
                contentAlignment = Alignment.TopStart
            ) {
                // The label uses the card background color so it reads against the
                // `buttonBackground` fill of the surrounding box.
                customText(
                    text = stringResource(R.string.feed_contribute_rank_nopot_btn),
                    color = AppColors.cardBackground,
                    fontSize = 13.sp,
                    textStyle = AppTypography.bodySmall
                )
            }
    }
}


/**
 * Header shown for states 1 and 2: the formatted title and guide on the left, and a tappable
 * "more" link on the right.
 */
@Composable
private fun RankingFeedTitleBox(
    languageText: String,
    onClickRankingDetail: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            customText(
                text = TorvalixDataManage.formatText(
                    stringResource(R.string.feed_contribute_rank_title),
                    languageText
                ),
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                textStyle = AppTypography.bodyLarge,
                maxLines = 5
            )
            customText(
                text = stringResource(R.string.feed_contribute_rank_guide),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                color = AppColors.textSecondary,
                maxLines = 5,
                textStyle = AppTypography.bodySmall
            )
        }
        // The weighted spacer takes all leftover width, which pushes the "more" row to the far end
        // of the header.
        Spacer(modifier = Modifier.weight(1f))
        // The whole text-and-arrow row is one tap target with no press indication, and it calls
        // `onClickRankingDetail`.
        Row(
            modifier = Modifier.noneIndicationClickable(onClick = onClickRankingDetail),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            customText(
                text = stringResource(R.string.ui_more),
                fontSize = 13.sp,
                textStyle = AppTypography.bodySmall
            )
            // An empty content description is passed, so the arrow carries no accessibility label
            // of its own.
            Image(
                painterResource(R.drawable.l10_icon_arrow_right_01),
                "",
                modifier = Modifier.size(10.dp)
            )
        }
    }
}


/**
 * Public entry point; every callback goes down to the child that owns the matching tap target.
 */
@Composable
fun RankingFeedContentRoot(
    rankingData: RankingContributeData,
    languageText: String,
    onClickRankingDetail: () -> Unit,
    onClickRankingPatron: () -> Unit,
    onClickUser: (String, String) -> Unit
) {
    // The 10dp top padding comes before the background, so that gap stays uncolored. The card
    // color is used only for state 0, because in states 1 and 2 the inner content draws its own
    // rounded card background. The second padding insets the content 15dp on the sides and 20dp
    // top and bottom.
    Column(
        modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()
            .background(if (rankingData.state == 0) AppColors.cardBackground else Color.Transparent)
            .padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // A state other than 0, 1 or 2 matches no branch and leaves only the empty padded column.
        when (rankingData.state) {
            0 -> {
                RankingFeedNoneBox(
                    languageText = languageText,
                    patronData = rankingData.patron,
                    onClickRankingPatron = onClickRankingPatron
                )
            }

            1, 2 -> {
                RankingFeedTitleBox(
                    languageText = languageText,
                    onClickRankingDetail = onClickRankingDetail
                )
                Spacer(modifier = Modifier.size(10.dp))
                RankingFeedContent(
                    languageText = languageText,
                    rankingData = rankingData,
                    onClickRankingPatron = onClickRankingPatron,
                    onClickUser = onClickUser
                )
            }
        }
    }
}


/**
 * Ranking card for states 1 and 2: a date range, one row per ranked user, the patron section and a
 * footnote, inside a rounded card with 20dp padding.
 */
@Composable
private fun RankingFeedContent(
    languageText: String,
    rankingData: RankingContributeData,
    onClickRankingPatron: () -> Unit,
    onClickUser: (String, String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.cardBackground, RoundedCornerShape(10.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // `start` and `end` are each multiplied by 1000 (for example 90 becomes 90000). Each is
        // then formatted with pattern "M.d", and the two are joined with "~" into one range label.
        customText(
            text = "${StringUtils.formatTimestamp(rankingData.start * 1000, "M.d")}~${
                StringUtils.formatTimestamp(
                    rankingData.end * 1000,
                    "M.d"
                )
            }",
            textStyle = AppTypography.bodySmall,
            color = AppColors.textSecondary
        )
        Spacer(modifier = Modifier.size(10.dp))

        // One `RankingUserRow` is added per list entry, in list order. An empty list adds no rows
        // and goes straight to the patron section.
        rankingData.list.forEach {
            RankingUserRow(it, onClickUser)
        }

        // Unlike the empty-state box, this passes the ranking's real state (1 or 2) and its patron
        // field straight through, with no null check here.
        RankingDetailPatronContent(
            patronState = rankingData.state,
            patronData = rankingData.patron,
            patronLangText = languageText,            onPatronClick = onClickRankingPatron
        )
        Spacer(modifier = Modifier.size(10.dp))

        // A small footnote in secondary color closes the card, below a 10dp gap after the patron
        // section.
        customText(
            text = stringResource(R.string.contribute_rank_label_pot_note),
            textStyle = AppTypography.bodySmall,
            color = AppColors.textSecondary,
            fontSize = 11.sp
        )

    }
}
