/*
 * Draws a 60dp top bar whose white background and user name fade in as `progress` rises from 0 to
 * 1, so callers should keep `progress` within that range. The caller supplies `selfFlag`, which
 * chooses between two trailing layouts. When set, a visitors entrance and a settings icon follow
 * the name. Otherwise follow and chat buttons appear once `progress` passes 0.5, followed by an
 * always-visible more icon. Clicks are routed to `action` or `uniqueAction`, and the follow state
 * is read from `userStatusState`.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.UserStatusNetResponse
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.TorvalixVipUserName
import co.torvalix.lib.common.v2.viewmodel.user.VisitorsViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.info.UserInfoCallback
import co.torvalix.user.v2.ui.info.UserInfoActionButton
import co.torvalix.user.v2.ui.info.visitors.VisitorsEntrance

import kotlin.math.roundToInt

@Composable
fun UserInfoTopBarContent(
    selfFlag: Boolean,
    showBackFlag: Boolean,
    progress: State<Float>,
    userInfoState: State<UserInfoNetResponse?>,
    userStatusState: State<UserStatusNetResponse?>,
    action: UserInfoCallback,
    uniqueAction: CrewAlbumViewModel,
    onVisitorClick: () -> Unit,
    visitViewModel: VisitorsViewModel = viewModel(),
) {
    // White background that fades in with the scroll progress
    val topBaBColor = Color(255, 255, 255, (progress.value * 255).roundToInt())
    AppColors.topBarBackground().copy(alpha = progress.value)
    // The composition's context must be a `BaseRootActivity`, or this cast throws; the activity is
    // captured here so the more icon's click can pass it to `navigateToRoot`.
    val activity = LocalContext.current as BaseRootActivity
    // At progress 0.5 the background alpha is 0.5 × 255 = 127.5, which rounds to 128, giving a
    // half-transparent white bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(topBaBColor)
            .noneIndicationClickable { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The weight stretches this row over the column's full 60dp height, so `CenterVertically`
        // centres every icon within the bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showBackFlag) {
                // The 12dp padding inside the 50dp box leaves 26dp for the back icon, while the
                // whole 50dp area remains the touch target for `onBackClick`.
                Box(
                    modifier = Modifier
                        .size(50.dp, 50.dp)
                        .padding(12.dp)
                        .noneIndicationClickable { uniqueAction.onBackClick() },
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painterResource(R.drawable.l10_icon_back_left_02),
                        contentDescription = "",
                    )
                }
            } else {
                // Without a back button, this 20dp gap keeps the name away from the left edge.
                Spacer(Modifier.size(20.dp))
            }
            // The weight gives the name all the width left over by the other items, which pushes
            // the trailing icons to the right end. Its alpha follows `progress`, so it appears
            // together with the background.
            Row(
                modifier = Modifier
                    .alpha(progress.value)
                    .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                TorvalixVipUserName(
                    userInfoState.value,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Only the owner's view shows the visitors entrance, and it is placed before the
            // settings icon.
            if (selfFlag) {
                VisitorsEntrance(visitViewModel) { onVisitorClick() }
            }
            if (selfFlag) {
                // The 50dp minimum width gives the 25dp settings icon a larger tap area, and
                // tapping it calls `dismissAll`.
                Box(
                    modifier = Modifier
                        .widthIn(min = 50.dp)
                        .noneIndicationClickable { action.dismissAll() },
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(R.drawable.m11_icon_setting),
                        contentDescription = "",
                        modifier = Modifier
                            .size(25.dp),
                    )
                }
            } else {
                // Below a progress of 0.5 these buttons are not composed at all rather than merely
                // transparent. Above it, they also fade by `alphaProgress`.
                if (progress.value > .5) {
                    // The status is read once so the icon, the text and the chat button's enabled
                    // state all come from the same snapshot.
                    val statusNetResponse = userStatusState.value
                    UserInfoActionButton(
                        if (statusNetResponse?.localSelfFollowedStatus() == true) {
                            // The non-null smart cast holds because `== true` above only passes
                            // for a non-null status.
                            if (statusNetResponse.localTargetFollowedStatus()) {
                                R.mipmap.common_arrow_mutual_s_white
                            } else {
                                R.mipmap.common_check_s_white
                            }
                        } else {
                            R.mipmap.common_plus_s_white
                        },
                        if (statusNetResponse?.localSelfFollowedStatus() == true) {
                            // A value of -1 is passed as the text resource to mean no label,
                            // matching the chat button.
                            if (statusNetResponse.localTargetFollowedStatus()) {
                                -1
                            } else {
                                R.string.mypage_btn_following
                            }
                        } else {
                            R.string.mypage_btn_follow
                        },
                        modifier = Modifier
                            .clip(RoundedCornerShape(7.dp))
                            .background(
                                AppColors.buttonBackground()
                            )
                            .noneIndicationClickable { action.hideLoading() }
                        ,
                        alphaProgress = progress.value,

                        )
                    // This spacer keeps a gap of 3 between the follow button and the chat button.
                    SizeBox(3)
                    // The chat button never has text. enableFlag is true only when a status is
                    // loaded and localAllowChat() returns true.
                    UserInfoActionButton(
                        iconRId = R.mipmap.common_bubble_s_white,
                        textRId = -1,
                        modifier = Modifier
                            .clip(RoundedCornerShape(7.dp))
                            .background(
                                AppColors.buttonBackground()
                            )
                            .noneIndicationClickable { action.onRefresh() },
                        alphaProgress = progress.value,
                        enableFlag = statusNetResponse?.localAllowChat() == true
                    )
                }
                // For other users the more icon is shown at every progress value, since it sits
                // outside the threshold check.
                Spacer(Modifier.size(5.dp))
                Image(
                    painter = painterResource(R.drawable.l10_icon_more_04),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 10.dp, end = 20.dp)
                        .noneIndicationClickable { action.navigateToRoot(activity) },
                )
            }
        }
    }
}
