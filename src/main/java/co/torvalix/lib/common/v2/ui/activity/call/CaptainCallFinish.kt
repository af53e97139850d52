/*
 * Renders the finished-call part of a call detail screen with Jetpack Compose. CaptainCallFinish
 * and the view-model overload of CallerReview both read the detail from
 * CaptainCallDetailViewModel.getInfo() and render nothing unless it is non-null and its status
 * equals 4. CaptainCallFinish shows the captain's rating through CaptainRate, then a reward entry
 * whose clicks go to viewModel.showReward. CallerReview shows the caller's evaluation as heart
 * icons, keyword tags and a message, or a placeholder when there is no evaluation.
 */
package co.torvalix.lib.common.v2.ui.activity.call

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.captaincall.CaptainCallDetailInfo
import co.torvalix.lib.common.v2.bean.captaincall.FeedBack
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.ui.common.CBPButton
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.compose.weight.showFiveStars
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.message.compose.RoundUserAvatar
import co.torvalix.lib.common.v2.ui.message.compose.VipIconAndNickNameByBase
import co.torvalix.lib.common.v2.viewmodel.user.CaptainCallDetailViewModel
import unnamed.AppColors
import unnamed.StaggeredFlow

/**
 * Lays out an avatar beside a column holding the caller's name and review; the top padding is
 * applied before the white background, so it shows as an uncoloured gap above the card.
 */
@Composable
fun CallerReview(data: CaptainCallDetailInfo) {
    val evaluate = data.evaluate
    val caller = data.caller

    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 23.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        RoundUserAvatar(imgThumb = caller.imgThumb ?: "", hash = caller.hash, size = 19.dp)
        Spacer(modifier = Modifier.width(2.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VipIconAndNickNameByBase(caller, AppColors.textPrimary(), 17.sp, FontWeight.SemiBold)
            Spacer(modifier = Modifier.size(12.dp))
            // Without an evaluation only the "review none" placeholder is shown; with one, its
            // likes value goes to showFiveStars with grey and red heart images.
            if (evaluate != null) {
                showFiveStars(
                    R.mipmap.common_heart_s_grey,
                    R.mipmap.common_heart_s_red,
                    evaluate.likes
                )
                // A null or empty keyword list skips both the tag flow and its 16dp spacer, so no
                // blank gap is left under the hearts.
                if (!evaluate.keywords.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.size(16.dp))
                    StaggeredFlow(modifier = Modifier, itemSpacing = 5.dp, lineSpacing = 7.dp) {
                        evaluate.keywords.forEach { keys ->
                            CBPButton(
                                text = keys,
                                bgColor = AppColors.tagBackground(),
                                textColor = AppColors.textPrimary(),
                                radius = 50.dp,
                                horizontalPadding = 17.dp,
                                verticalPadding = 9.dp,
                                fontSize = 15.sp
                            )
                        }
                    }
                }
                // The 9dp spacer is added only together with a non-empty message, and maxLines of
                // 9999 lets long messages wrap instead of being cut.
                if (evaluate.message != null && !TextUtils.isEmpty(evaluate.message)) {
                    Spacer(modifier = Modifier.size(9.dp))
                    customText(
                        text = evaluate.message,
                        color = AppColors.textPrimary(),
                        maxLines = 9999,
                        fontSize = 15.sp
                    )
                }
            } else {
                customText(
                    text = stringResource(id = R.string.call_detail_review_label_review_none),
                    color = AppColors.textSecondary(),
                    maxLines = 9999,
                    fontSize = 15.sp
                )
            }

        }
    }
}

@Composable
fun CallerReview(viewModel: CaptainCallDetailViewModel) {
    // Returning early here emits no UI at all; because the function runs again on each
    // recomposition, the null and status checks are repeated whenever the view model's data
    // changes.
    val info = viewModel.getInfo() ?: return
    // 如果当前 status 不是 结束 就不显示
    if (info.status != 4) {
        return
    }
    CallerReview(info)
}

@Composable
fun CaptainCallFinish(viewModel: CaptainCallDetailViewModel) {
    val info = viewModel.getInfo() ?: return
    // 如果当前 status 不是 结束 就不显示
    if (info.status != 4) {
        return
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 23.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The captain's rating row always comes first, and the reward entry, when shown, goes
        // below it in the same white column.
        CaptainRate(info.feedback, info.captain, info.lang)
        val patron = info.patron
        // 当前用户是否就是该队长
        val isSelf = info.captain.hash == AppGlobals.userPre.userHash

        // 如果是 Caller 则显示 “赞赏”
        val captain = info.captain
        // isSelf is true when the captain's hash matches the stored current user hash, so captains
        // never see a reward entry on their own calls; the method reference sends each reward
        // click to viewModel.showReward.
        if (!isSelf) {
            CaptainCallReward(
                patron = patron,
                userInfo = captain,
                onRewardClick = viewModel::showReward
            )
        }

    }
}

/**
 * Shows the captain's avatar and a header row with the nickname and a title naming the call
 * language, then either the rating and message or a "rate none" placeholder.
 */
@Composable
fun CaptainRate(feedBack: FeedBack?, user: UserInfoNetResponse, lang: String) {

    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        RoundUserAvatar(imgThumb = user.imgThumb ?: "", hash = user.hash, size = 19.dp)
        Spacer(modifier = Modifier.width(2.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                VipIconAndNickNameByBase(user, AppColors.textPrimary(), 17.sp, FontWeight.SemiBold)
                // DataAss.getStringLangName turns the lang value into the display name, which is
                // why the composition's context is read above.
                val stringLangName = DataAss.getStringLangName(context, lang)
                SizeBox(6)
                // The homepage_captain_title resource serves as a format template, and the
                // language name is its only argument.
                val text = String.format(
                    stringResource(id = R.string.homepage_captain_title), stringLangName
                )
                customText(text = text, color = AppColors.textSecondary(), fontSize = 15.sp)
            }

            Spacer(modifier = Modifier.size(12.dp))

            // The placeholder appears when feedback is missing or when it has neither a rating
            // above 0 nor a message. For example, a rate of 0 with the message "ok" still draws
            // the star row with rate 0, followed by the message.
            if (feedBack == null || (feedBack.rate <= 0 && TextUtils.isEmpty(feedBack.message))) {
                customText(
                    text = stringResource(id = R.string.call_detail_review_label_rate_none),
                    color = AppColors.textSecondary(),
                    maxLines = 9999,
                    fontSize = 15.sp
                )
            } else {
                showFiveStars(
                    R.mipmap.common_star_s_grey,
                    R.mipmap.common_star_s_yellow,
                    feedBack.rate
                )
                if (!TextUtils.isEmpty(feedBack.message)) {
                    Spacer(modifier = Modifier.size(9.dp))
                    // The elvis fallback is needed because TextUtils.isEmpty gives the compiler no
                    // non-null guarantee, so message keeps its nullable type inside this branch.
                    customText(
                        text = feedBack.message ?: "",
                        color = AppColors.textPrimary(),
                        maxLines = 9999,
                        fontSize = 15.sp
                    )
                }
            }
        }
    }
}
