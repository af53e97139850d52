/*
 * Draws the patron pot cards for a ranking detail view and chooses what each card shows from a
 * nullable `RankingPatronNetResponse`. `RankingDetailPatronContent` builds a fixed-height card:
 * the left side shows the pot state or amount, and the right side shows the best contributor and
 * an arrow. `RankingPatronContent` shows a balance card with a donate button when `potBalance` is
 * positive. Otherwise it shows only a full-width donate button. None of these functions hold
 * state, so every branch is recomputed from the arguments on each recomposition, and all clicks go
 * to the caller's lambdas.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.ranking

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.SimplePatronsUserNetResponse
import co.torvalix.lib.common.v2.bean.dialog.RankingPatronNetResponse
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.TorvalixUserAvatar
import co.torvalix.lib.common.v2.ui.material.TorvalixVipUserName
import co.torvalix.lib.common.v2.util.StringUtils

import unnamed.AppTheme
import unnamed.ColorTokens

/**
 * Shows exactly one of three layouts, and the order of the `when` branches decides which one. An
 * ended pot (state 2) wins even when data is present, a missing response comes next, and only then
 * is the amount shown.
 */
@Composable
private fun RankingDetailDiamondBox(
    patronState: Int,
    patronLangText: String,
    patronData: RankingPatronNetResponse?
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        when {
            // This branch is checked before the null test, so state 2 shows the end label whether
            // or not `patronData` arrived. A caller's null state reaches here as -1, so it never
            // matches.
            patronState == 2 -> {
                customText(
                    text = stringResource(R.string.contribute_rank_label_pot_end),
                    textStyle = AppTheme.typography().bodySmall,
                    maxLines = 3
                )
            }

            // This branch is reached for any state other than 2 when there is no response.
            // `patronLangText` fills the format placeholder in the waiting string.
            patronData == null -> {
                customText(
                    text = String.format(
                        stringResource(R.string.contribute_rank_label_pot_waiting),
                        patronLangText
                    ),
                    textStyle = AppTheme.typography().bodySmall,
                    maxLines = 3,
                    color = ColorTokens.accentColor
                )
            }

            else -> {
                // `patronData` is known to be non-null in this branch, so `potThisTerm` and
                // `awardees` below are read without safe calls.
                customText(
                    text = stringResource(R.string.contribute_rank_label_pot_this),
                    textStyle = AppTheme.typography().bodySmall,
                    fontWeight = FontWeight.Bold,
                    fontSize = 13.sp,
                    color = ColorTokens.highlightTextColor
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        modifier = Modifier.size(19.dp),
                        painter = painterResource(id = R.drawable.l10_icon_diamond_01),
                        contentDescription = ""
                    )
                    // The pot amount goes through `StringUtils.formatNumber`, while the awardee
                    // count further down does not.
                    customText(
                        text = StringUtils.formatNumber(patronData.potThisTerm),
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Bold,
                        color = ColorTokens.highlightTextColor
                    )
                    Spacer(modifier = Modifier.size(5.dp))
                    customText(
                        text = stringResource(R.string.contribute_rank_label_pot_awardee),
                        textStyle = AppTheme.typography().bodySmall,
                        fontSize = 11.sp
                    )
                    // The awardee count is inserted by plain string interpolation, so it shows the
                    // raw number with no number formatting.
                    customText(
                        text = "${patronData.awardees}",
                        textStyle = AppTheme.typography().bodySmall,
                        fontSize = 11.sp
                    )
                }
            }
        }
    }
}

/**
 * Right-aligned column for the top contributor. A null user replaces the whole column with an
 * accent-coloured prompt, so the avatar and name are only drawn for a real user.
 */
@Composable
private fun RankingDetailPatronBestBox(bestUserData: SimplePatronsUserNetResponse?) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        if (bestUserData == null) {
            customText(
                text = stringResource(R.string.contribute_rank_label_pot_why),
                color = ColorTokens.accentColor,
                textStyle = AppTheme.typography().bodySmall,
                maxLines = 3
            )
        } else {
            customText(
                stringResource(R.string.contribute_rank_label_pot_best),
                textStyle = AppTheme.typography().bodySmall,
                fontSize = 11.sp
            )
            // The avatar and the name share one top-aligned row, with a 2dp gap between them.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                //用户头像
                TorvalixUserAvatar(
                    bestUserData, modifier = Modifier
                        .size(17.dp)
                )
                Spacer(modifier = Modifier.size(2.dp))
                //用户VIP信息和name
                TorvalixVipUserName(
                    bestUserData,
                    fontWeight = FontWeight.Bold,
                    fontSize = 11.sp
                )
            }
        }
    }
}

/**
 * Public entry point for the summary card. A null `patronState` becomes -1, so with no state the
 * left side depends only on whether `patronData` is null.
 */
@Composable
fun RankingDetailPatronContent(
    patronState: Int?,
    patronData: RankingPatronNetResponse?,
    patronLangText: String,
    backgroundColor: Color = ColorTokens.baseColor,
    onPatronClick: () -> Unit
) {
    // Setting `heightIn` min and max both to 70dp pins the height whatever the children need.
    // `clickable` comes before `background` and `padding`, so taps anywhere on the card, padding
    // included, reach `onPatronClick`.
    Box(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 70.dp, max = 70.dp)
            .noneIndicationClickable(onClick = onPatronClick)
            .background(
                backgroundColor,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(PaddingValues(start = 15.dp, end = 15.dp)),
        contentAlignment = Alignment.Center
    ) {
        // The left and right groups sit in the same `Box`, each aligned to one edge with its own
        // `align` modifier.
        Box(
            modifier = Modifier.align(Alignment.CenterStart),
            contentAlignment = Alignment.TopStart
        ) {
            RankingDetailDiamondBox(
                patronState ?: -1,
                patronLangText, patronData
            )
        }
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // `best` is null either when the whole response is missing or when it has no best
            // user. Both cases show the prompt text.
            RankingDetailPatronBestBox(bestUserData = patronData?.best)
            Spacer(modifier = Modifier.size(5.dp))
            // The row top-aligns its children, but the arrow overrides this and centres itself
            // vertically against the contributor column.
            Icon(
                modifier = Modifier.align(Alignment.CenterVertically),
                painter = painterResource(id = R.drawable.l10_icon_arrow_right_01),
                contentDescription = ""
            )
        }
    }
}


/**
 * 赞助按钮UI组件
 */
@Composable
private fun RankingPatronActionBox(modifier: Modifier) {
    // Only a centred label is drawn here. Size, background colour and click handling all come from
    // the modifier the caller passes, so the two call sites look and behave differently.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        customText(
            text = stringResource(R.string.contribute_pot_btn_donate),
            fontSize = 15.sp,
            color = ColorTokens.baseColor,
            textStyle = AppTheme.typography().bodyMedium
        )
    }
}


/**
 * Balance card used when there is a positive pot balance.
 */
@Composable
private fun RankingPatronBalanceContent(balanceCount: Int, onClickPatron: () -> Unit){
    // Same 70dp card frame as the summary card, with the balance colour. The card and the inner
    // button both call `onClickPatron`, so tapping either does the same thing.
    Box(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 70.dp, max = 70.dp)
            .noneIndicationClickable(onClick = onClickPatron)
            .background(
                ColorTokens.balanceCardColor,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(PaddingValues(start = 15.dp, end = 15.dp)),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier.align(Alignment.CenterStart),
            contentAlignment = Alignment.TopStart
        ) {
            // `balanceCount` reaches this point already known to be greater than zero.
            RankingPatronDiamondBox(balanceCount)
        }
        //按钮层
        RankingPatronActionBox(
            Modifier
                .heightIn(min = 35.dp)
                .align(Alignment.CenterEnd)
                .background(
                    ColorTokens.accentColor,
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(start = 15.dp, end = 15.dp)
                .noneIndicationClickable(onClick = onClickPatron)
        )
    }
}

/**
 * Chooses the layout from `potBalance`. A null response, a null balance or a balance of 0 or less
 * all become 0 and show only the donate button. For example, a balance of 1200 shows the balance
 * card instead.
 */
@Composable
fun RankingPatronContent(patronStateData: RankingPatronNetResponse?, onClickPatron: () -> Unit) {
    if ((patronStateData?.potBalance ?: 0) > 0) {
        // The elvis operator is repeated only to produce a non-null `Int`. Inside this branch the
        // balance was already checked to be above zero.
        RankingPatronBalanceContent(patronStateData?.potBalance ?: 0, onClickPatron)
    } else {
        // Full-width donate button at least 50dp tall. There is no horizontal padding because the
        // label is centred by the action box.
        RankingPatronActionBox(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp)
                .background(
                    ColorTokens.accentColor,
                    shape = RoundedCornerShape(6.dp)
                )
                .noneIndicationClickable(onClick = onClickPatron)
        )
    }
}

/**
 * Same label-plus-diamond layout as the pot-amount line, but it shows the balance and has no
 * awardee count.
 */
@Composable
private fun RankingPatronDiamondBox(balanceCount: Int) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        customText(
            text = stringResource(R.string.contribute_pot_label_balance),
            textStyle = AppTheme.typography().bodySmall,
            fontWeight = FontWeight.Bold,
            fontSize = 13.sp,
            color = ColorTokens.highlightTextColor
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier.size(19.dp),
                painter = painterResource(id = R.drawable.l10_icon_diamond_01),
                contentDescription = ""
            )
            // The balance goes through `formatNumber` in the same way as the pot amount, and also
            // applies the `bodySmall` style.
            customText(
                text = StringUtils.formatNumber(balanceCount),
                fontSize = 19.sp,
                textStyle = AppTheme.typography().bodySmall,
                fontWeight = FontWeight.Bold,
                color = ColorTokens.highlightTextColor
            )
        }
    }
}
