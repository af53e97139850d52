package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.Captain
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.UserLanguageDetailData
import co.torvalix.lib.common.v2.bean.common.UserStatusNetResponse
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.clickableNoIndication
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import co.torvalix.user.v2.ui.info.user.buildCaptainIntroVideoAndList
import unnamed.ColorTokens

/**
 * Top avatar box always renders. Detail and captain sections appear only once user info is
 * non-null, and the asset row only once asset data has emitted. The closing divider always
 * renders.
 */
@Composable
fun UserInfoContent(
    selfFlag: Boolean,
    userInfoState: State<UserInfoNetResponse?>,
    userStatusState: State<UserStatusNetResponse?>,
    userPrepareState: State<Int?>,
    captainState: State<Captain?>,
    userLanguageDetailState: State<UserLanguageDetailData?>,
    action: UserInfoCallback,
    userInfoViewModel: UserInfoViewModel,
    from: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Read here in composable scope because the click lambda below is not composable and
        // cannot read a CompositionLocal.
        val context = LocalContext.current
        // Reading the state value here subscribes this composable to recomposition when the user
        // info changes.
        val user = userInfoState.value
        UserInfoTopAvatarBox(selfFlag = selfFlag,
            userInfoState = userInfoState,
            action = action,
            content = {
                ActionButtons(
                    userStatusState,
                    action1 = userInfoContentAction1(call = action),
                    call2 = userInfoContentAction2(call = action)
                )
            })
        // Inside apply, `this` is the non-null user, so nothing in this block renders while user
        // info is still null.
        user?.apply {
            userInfoDetailContent(
                selfFlag = selfFlag,
                userInfo = this,
                userPrepareState = userPrepareState,
                userStatusState = userStatusState,
                action = action,
                userInfoViewModel = userInfoViewModel,
                from = from,
                userLanguageDetailState = userLanguageDetailState
            )

            /**
             * 船长信息
             */
            buildCaptainIntroVideoAndList(captainState.value?.run {
                // With no captain, or null crewSets, an empty list is passed so the captain
                // section still gets a non-null list.
                this.crewSets
            } ?: java.util.ArrayList(), this, selfFlag, hash = userInfoState.value?.hash ?: "")

        }


        //资产
        val assetData = userInfoViewModel.getAssetData().observeAsState().value
        // observeAsState gives null until the LiveData first emits, so the asset row stays hidden
        // until then.
        assetData?.apply {

            // This divider belongs to the asset row and is only drawn with it.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(11.dp)
                    .background(ColorTokens.dividerColor())
            )
            // clickableNoIndication comes before padding, so the whole row, padding included,
            // opens the assets page with no press indication.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorTokens.cardBackground())
                    .clickableNoIndication {
                        PageUtils.instance.openAssets(context)
                    }
                    .padding(horizontal = 18.dp, vertical = 22.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                customText(
                    text = stringResource(id = R.string.setting_label_asset),
                    color = ColorTokens.labelColor(),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.common_point_xs_orange),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    SizeBox(width = 4)
                    // Null counts are handed to formatNullableCount rather than checked here.
                    customText(
                        text = StringUtils.formatNullableCount(points),
                        color = ColorTokens.pointsColor(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    SizeBox(width = 30)
                    Image(
                        painter = painterResource(id = R.mipmap.diamond_xs),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    SizeBox(width = 4)
                    customText(
                        text = StringUtils.formatNullableCount(diamonds),
                        color = ColorTokens.diamondsColor(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    SizeBox(width = 15)

                    Image(
                        painter = painterResource(id = R.mipmap.common_arrow_right_l_grey),
                        contentDescription = null,
                        modifier = Modifier.size(
                            width = 8.dp,
                            height = 13.dp
                        )
                    )
                }
            }
        }
        // Drawn unconditionally, so the content always ends with a divider even when user or asset
        // data is missing.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp)
                .background(ColorTokens.dividerColor())
        )
    }
}
