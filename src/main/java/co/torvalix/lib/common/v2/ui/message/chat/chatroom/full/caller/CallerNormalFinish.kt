/*
 * Shows the rating screen after a call ends normally. It shows the user or users who matter for
 * the viewer's role, then the tip text, a five-star picker, a tap target for entering a message,
 * and the submit and report actions. The star rating and the message live in remembered state, and
 * each is written only by its own callback. Submit sends both values to
 * FullLiveViewModel.submitCallRating, while report calls reportCall on the same view model without
 * using either value.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.full.caller

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.util.LiveFullUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.CallBean
import co.torvalix.lib.common.v2.ui.compose.weight.fiveStarRating
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.UserTotalByCenterColumnByUser
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel

import com.google.accompanist.insets.LocalWindowInsets

import unnamed.AppColors

/**
 * call正常结束的评分页面
 * */
@Composable
fun CallerNormalFinish(
    data: CallBean,
    tipText: String,
    bgColor: Color = Color.Transparent,
    fullLiveViewModel: FullLiveViewModel
) {

    val density = LocalDensity.current
    val insets = LocalWindowInsets.current
    //刘海的高度
    val statusBarHeight = with(density) { insets.statusBars.top.toDp() }
    // 评价内容与星级，由下方的回调写入
    var commitMsg by remember { mutableStateOf("") }
    // Starts at 1, the same value given to fiveStarRating below, so a submit before any star tap
    // or message entry sends rate 1 with an empty message.
    var commitRate by remember { mutableStateOf(1) }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = bgColor)
            .padding(horizontal = 64.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The branch is picked by LiveFullUtils.resolveRole(data), and each role sees the other
        // party: a Caller sees the captain, a Captain sees the caller, and a Visitor sees both;
        // any other role draws no user header.
        when (LiveFullUtils.resolveRole(data)) {
            CaptainCallRole.Caller -> {
                //------突出Captain的用户信息------//
                UserTotalByCenterColumnByUser(userInfoNetResponse = data.captain.user, nameTextColor = Color.White)
            }
            CaptainCallRole.Captain -> {
                //------突出Caller的用户信息------//
                data.caller?.user?.let {
                    UserTotalByCenterColumnByUser(userInfoNetResponse = it, nameTextColor = Color.White)
                }
            }
            CaptainCallRole.Visitor -> {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // If the caller is missing, the Visitor row still draws the 10dp spacer before
                    // the captain, so the captain shows slightly off centre.
                    data.caller?.user?.let {
                        UserTotalByCenterColumnByUser(userInfoNetResponse = it, nameTextColor = Color.White)
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    UserTotalByCenterColumnByUser(userInfoNetResponse = data.captain.user, nameTextColor = Color.White)
                }

            }
            else -> {
            }
        }



        Spacer(modifier = Modifier.height(48.dp))

        // Up to 15 centred lines leave room for a long multi-line tip.
        customText(
            text = tipText,
            color = Color.White,
            maxLines = 15,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(34.dp))

        // Each star change overwrites commitRate, so only the last chosen rate is kept.
        fiveStarRating(1) { rate ->
            commitRate = rate
        }

        Spacer(modifier = Modifier.height(29.dp))


        // The clickable modifier is built first and then passed to the Row through let, so the
        // icon, the gap and the label all share one tap target.
        Modifier.noneIndicationClickable {
            BottomDialogUtils.showInputMsg(
                fullLiveViewModel.activity
            ) {
                // The entered text replaces any earlier message rather than adding to it, so
                // opening the dialog again and confirming overwrites the first entry.
                commitMsg = it
            }
        }.let {
            Row(
                modifier = it,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.common_edit_xs_white),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.size(6.dp))
                customTextFromResource(
                    textRes = R.string.call_rate_btn_message,
                    color = Color.White,
                    fontSize = 15.sp
                )
            }

        }

        Spacer(modifier = Modifier.height(42.dp))


        customText(
            text = stringResource(R.string.ui_submit),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(9.dp))
                .background(AppColors.primaryColor())
                .padding(vertical = 12.dp)
                .noneIndicationClickable {
                    // Both state values are read when the tap happens, not when the lambda is
                    // created, so the latest rate and message from the callbacks are the ones
                    // submitted.
                    fullLiveViewModel.submitCallRating(commitMsg, commitRate)
                },
            color = Color.White,
            fontSize = 17.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(42.dp))


        customText(
            text = stringResource(R.string.chat_report),
            modifier = Modifier
                .fillMaxWidth()
                .noneIndicationClickable {
                    //点击举报按钮
                    fullLiveViewModel.reportCall()
                },
            color = Color.White,
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
            textDecoration = TextDecoration.Underline
        )

    }

}
