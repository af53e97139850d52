/*
 * Draws the bottom action bar of the full-screen live call, and draws nothing unless a call bean
 * exists, the resolved role is not Visitor, and the captain or caller status is CALLING. The bar
 * is an 85dp row of equal-weight cells, and each tap only forwards to showBottomGuide, showFilter,
 * showAiOptions or showMore on FullLiveViewModel. The AI cell appears only for the Caller role, so
 * a Caller sees four cells and any other role that gets the bar sees three.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity.full

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.enums.CallerStatus
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.enums.CaptainStatus
import co.torvalix.lib.common.util.LiveFullUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel
import unnamed.AppColors

@Composable
fun ColumnScope.LiveFullBottom(fullViewModel: FullLiveViewModel) {
    // With no call bean nothing is emitted, so the role and status checks below never run against
    // null.
    val callBean = fullViewModel.callBean.value ?: return

    val captainCallRole = LiveFullUtils.resolveRole(callBean)
    if (captainCallRole == CaptainCallRole.Visitor) return //游客不显示底部

    // Either side being in CALLING is enough to show the bar; both do not need to be.
    if (fullViewModel.captainStatus == CaptainStatus.CALLING || fullViewModel.callerStatus == CallerStatus.CALLING) { //通话中才显示底部的操作面板

        Row(
            modifier = Modifier
                .height(85.dp)
                .fillMaxWidth()
                .background(AppColors.backgroundColor()),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The clickable modifier comes before the padding here, so the whole weighted cell,
            // padding included, takes taps.
            Image(
                painterResource(R.mipmap.common_question_m_white), null,
                modifier = Modifier
                    .weight(1f)
                    .noneIndicationClickable { fullViewModel.showBottomGuide() }
                    .padding(28.dp)
            )

            Image(
                painterResource(R.mipmap.common_filter_m_white), null,
                modifier = Modifier
                    .weight(1f)
                    .noneIndicationClickable { fullViewModel.showFilter() }
                    .padding(28.dp)
            )

            if (captainCallRole == CaptainCallRole.Caller) {
                // Unlike the other cells, the padding comes before the clickable modifier, so taps
                // register only inside the 28dp inset.
                Box(modifier = Modifier
                    .weight(1f)
                    .padding(28.dp)
                    .noneIndicationClickable { fullViewModel.showAiOptions() }, contentAlignment = Alignment.TopStart) {
                    Image(
                        painterResource(R.mipmap.common_ai_green_m), null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(31.dp)
                            .padding(3.5.dp)
                    )
                    // The VIP badge is drawn over the top-end corner only when callerVip is false.
                    if (!fullViewModel.callerVip.value) {
                        Image(
                            painterResource(R.mipmap.common_vip_xs_yellow), null,
                            modifier = Modifier.align(Alignment.TopEnd)
                                .size(16.dp, 13.dp)
                        )
                    }

                }
            }

            // This is always the last cell, so it sits at the end of the row whatever the role.
            Image(
                painterResource(R.mipmap.common_more_m_white), null,
                modifier = Modifier
                    .weight(1f)
                    .noneIndicationClickable { fullViewModel.showMore() }
                    .padding(28.dp)
            )
        }

    }

}
