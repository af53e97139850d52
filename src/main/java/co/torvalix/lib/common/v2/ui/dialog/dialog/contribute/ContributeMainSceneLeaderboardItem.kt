/*
 * Lays out the leaderboard section as a 42-unit spacer, a bold title, a description in the same
 * color token, an 18-unit spacer, and then ContributeRankingContent. The ranking content gets the
 * language and ranking as State values observed from the view model's LiveData, so changes to
 * nativeLangLive or rankingLive recompose it. Its detail click goes through an adapter that calls
 * action.openRankingDetail().
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeMainViewModel
import unnamed.ColorTokens
import unnamed.ContributeActions

/**
 * 排行榜項目
 * */
@Composable
internal fun LazyItemScope.ContributeMainSceneLeaderboardItem(
    dataModel: ContributeMainViewModel,
    action: ContributeActions
) {
    SizeBox(42)
    // The title is 19sp bold on a 22sp line height.
    customText(text = stringResource(R.string.contribute_leaderboard_title), 
        color = ColorTokens.leaderboardTextColor(),
        fontWeight = FontWeight.Bold,
        fontSize = 19.sp,
        lineHeight = 22.sp
    )
    // Only the line height (15sp) is set here, so the description keeps customText's default size
    // and weight.
    customText(text = stringResource(R.string.contribute_leaderboard_desc), 
        color = ColorTokens.leaderboardTextColor(),
        lineHeight = 15.sp,
    )
    SizeBox(18)
    // The language starts as "" and the ranking as the LiveData's current value, which may be
    // null, so the entry must handle a missing ranking until data arrives.
    ContributeRankingContent(
        langState = dataModel.nativeLangLive.observeAsState(""),
        rankingDataState = dataModel.rankingLive.observeAsState(),
        onClickDetail = ContributeMainSceneLeaderboardClick(action)
    )
}
