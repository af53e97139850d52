package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.UserLanguageDetailData
import co.torvalix.lib.common.v2.bean.common.UserStatusNetResponse
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import unnamed.ChannelHelper
import unnamed.ColorTokens

/**
 * 描述：个人主页详情
 */
@Composable
fun UserInfoDetailContent(
    selfFlag: Boolean,
    userData: UserInfoNetResponse,
    userPrepareState: State<Int?>,
    userStatusState: State<UserStatusNetResponse>,
    action: UserInfoCallback,
    from: String,
    userInfoViewModel: UserInfoViewModel,
    showLanguageStata: State<UserLanguageDetailData>
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.pageBackground())
            .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 0.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        //资料状态为空时按 -1 处理
        val userPrepareValue = userPrepareState.value ?: -1
        // Read here so the channel check and the country lookups below share one context.
        val context = LocalContext.current
        // Another user's page ignores the prepare state and always shows the full detail box.
        if (!selfFlag) {
            UserInfoDetailBox(
                userData,
                selfFlag,
                true,
                true,
                {
                    ContentSection(selfFlag, userStatusState, action)
                },
                action,
                from,
                userInfoViewModel,
                showLanguageStata
            )
        } else {
            // States 0, 1, 10, 11 and 12 get their own layouts. Any other value, including the -1
            // used for a null state, falls to the last branch and shows the full detail box with
            // both flags true, as on another user's page.
            if (userPrepareValue == 0) {
                // State 0 shows a bind box with no icon and a single callback, which calls
                // onRetry.
                detailBindBox(
                    Color(0xFF591B85),
                    null,
                    R.string.guide_info_btn_myinfo,
                    {
                        action.onRetry()
                    }
                )
            } else if (userPrepareValue == 1) {
                // The global build is checked before the channel, so a global build on the vivo
                // channel still gets the Facebook box. The vivo check only runs for non-global
                // builds, and WeChat is the fallback for every other channel.
                if (AppConfig.isGlobal()) {
                    detailBindBox(
                        Color(0xFF4164AD),
                        R.drawable.m11_icon_facebook_00,
                        R.string.guide_info_btn_facebook,
                        {
                            // Both social bind boxes call showLoading from the first callback and
                            // onRetry from the one after the true flag.
                            action.showLoading()
                        },
                        true,
                        {
                            action.onRetry()
                        }
                    )
                } else if (ChannelHelper.isVivoChannel(context)) {
                    // On the vivo channel, state 1 shows a plain title button instead of a bind
                    // box, and tapping it calls hideEmpty rather than showLoading or onRetry.
                    customTextFromResource(
                        R.string.login_main_title,
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .clip(RoundedCornerShape(50.dp))
                            .background(ColorTokens.buttonBackground().copy(alpha = 0.7f))
                            .padding(horizontal = 20.dp, vertical = 10.dp)
                            .noneIndicationClickable {
                                action.hideEmpty()
                            },
                        ColorTokens.textPrimary(),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                } else {
                    detailBindBox(
                        Color(0xFF82B24C),
                        R.drawable.m11_icon_wechat_00,
                        R.string.guide_info_btn_wechat,
                        {
                            action.showLoading()
                        },
                        true,
                        {
                            action.onRetry()
                        }
                    )
                }
            } else if (userPrepareValue == 10) {
                // States 10, 11 and 12 keep the detail box and stack a tip box under it. Each tip
                // box sends its first callback to onRetry and its second to onLoadMore.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    UserInfoDetailBox(
                        userData,
                        selfFlag,
                        false,
                        false,
                        {
                            ContentSection(selfFlag, userStatusState, action)
                        },
                        action,
                        from,
                        userInfoViewModel,
                        showLanguageStata
                    )
                    //国家去填写
                    val torvalixDataManage = TorvalixDataManage.instance
                    // A result of 0 is passed on as null, so the tip box draws no icon rather than
                    // resource 0.
                    val iconRes = torvalixDataManage.getCountryIconId(
                        context, userData.country
                    )
                    detailTipBox(
                        if (iconRes != 0) {
                            iconRes
                        } else {
                            null
                        },
                        torvalixDataManage.formatText(
                            stringResource(R.string.guide_info_mypage_country),
                            torvalixDataManage.getCountryName(
                                context, userData.country
                            )
                        ),
                        R.string.guide_info_mypage_btn_edit,
                        {
                            action.onRetry()
                        },
                        {
                            action.onLoadMore()
                        }
                    )
                }
            } else if (userPrepareValue == 11) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    UserInfoDetailBox(
                        userData,
                        selfFlag,
                        false,
                        false,
                        {
                            ContentSection(selfFlag, userStatusState, action)
                        },
                        action,
                        from,
                        userInfoViewModel,
                        showLanguageStata
                    )
                    //性别去填写
                    detailTipBox(
                        R.drawable.m11_icon_gender_00,
                        stringResource(R.string.guide_info_mypage_gender),
                        R.string.guide_info_mypage_btn_setting,
                        {
                            action.onRetry()
                        },
                        {
                            action.onLoadMore()
                        }
                    )
                }
            } else if (userPrepareValue == 12) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Unlike states 10 and 11, state 12 passes true as the third flag. The fourth
                    // flag stays false in all three tip states.
                    UserInfoDetailBox(
                        userData,
                        selfFlag,
                        true,
                        false,
                        {
                            ContentSection(selfFlag, userStatusState, action)
                        },
                        action,
                        from,
                        userInfoViewModel,
                        showLanguageStata
                    )
                    //展示去填写
                    detailTipBox(
                        null,
                        stringResource(R.string.guide_info_mypage_intro),
                        R.string.guide_info_mypage_btn_setting,
                        {
                            action.onRetry()
                        },
                        {
                            action.onLoadMore()
                        }
                    )
                }
            } else {
                //直接用户详情
                UserInfoDetailBox(
                    userData,
                    selfFlag,
                    true,
                    true,
                    {
                        ContentSection(selfFlag, userStatusState, action)
                    },
                    action,
                    from,
                    userInfoViewModel,
                    showLanguageStata
                )
            }
        }
    }
}
