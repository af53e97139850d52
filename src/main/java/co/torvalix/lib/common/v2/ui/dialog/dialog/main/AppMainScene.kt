/*
 * Builds the bottom of the main screen in Jetpack Compose: a weighted spacer pushes everything
 * down, then come a thin shadow strip, an optional bar for a running or waiting call, a five-slot
 * tab bar and a push-permission dialog. AppMainScene reads every piece of state from
 * AppMainViewModel. It reads onGoingState directly, and it observes the selected tab, the tab dot
 * status and the banner visibility from LiveData as State. Clicks flow back into the view model.
 * Each tab slot sends a fixed index from 0 to 4, and the same index is compared with the selected
 * value to decide which slot is highlighted.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.LocalMainTabBarDotStatus
import co.torvalix.lib.common.v2.bean.user.CallOnGoing
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.TorvalixCircleImage
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.TorvalixTipDotBox
import co.torvalix.lib.common.v2.ui.material.TorvalixUserAvatar
import co.torvalix.lib.common.v2.viewmodel.dialog.AppMainViewModel

import unnamed.AppColors
import unnamed.AppTheme
import unnamed.AppUrls
import unnamed.PluralStrings

/**
 * The model defaults to viewModel(), so it is shared with anything else using the same
 * ViewModelStoreOwner. onClickRequestPushPermission only runs from the dialog's first callback,
 * after the banner is dismissed.
 */
@Composable
fun AppMainScene(
    onClickRequestPushPermission: () -> Unit,
    model: AppMainViewModel = viewModel()
) {
    // Read here during composition, because the click lambdas below run outside composition, where
    // LocalContext cannot be read; it is handed to onClickCallOnGoing.
    val context = LocalContext.current
    Column(
        Modifier
            .fillMaxSize(),
        Arrangement.Top,
        Alignment.Start
    ) {
        // weight(1f) takes all leftover column height, so the strip, call bar and tabs always sit
        // at the bottom of the screen.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // A 2dp strip fading from fully transparent to a faint black, drawn directly above the
        // call bar or tab bar as a soft shadow line.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(
                    Brush.verticalGradient(
                        0f to Color(0x00000000),
                        1f to Color(0x10000000)
                    )
                )
        )

        //点击通话的悬浮窗
        val data: CallOnGoing? = model.onGoingState.value
        // When onGoingState holds null, the whole AnimatedVisibility leaves composition at once,
        // so the display flag drives only the animated show and hide.
        if (data != null) {
            // shown while a call is running or someone is waiting
            val display = data.state == 2 || (data.waitings ?: 0) > 0
            // The inner branches repeat the display test, so a bar is only built while display is
            // true. State 2 is checked first: for example, state 2 with waitings 3 shows the
            // calling bar, not the waiting bar.
            AnimatedVisibility(display) {
                if (data.state == 2) {
                    val barColor = AppColors.callingBarBackground()
                    val title = R.string.float_calling_ongoing_title
                    // The whole row is the click target with no ripple, and both bar variants
                    // route to the same onClickCallOnGoing.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .noneIndicationClickable(
                                onClick = {
                                    model.onClickCallOnGoing(context)
                                }
                            )
                            .background(barColor)
                            .padding(horizontal = 16.dp, vertical = 15.dp),
                        Arrangement.Center,
                        Alignment.CenterVertically
                    ) {
                        Image(
                            painterResource(R.mipmap.common_call_s_white),
                            null,
                            Modifier.size(24.dp, 17.dp)
                        )
                        // weight(1f) gives the title all width left after the two images, which
                        // pushes the arrow to the far end.
                        customTextFromResource(
                            title,
                            Modifier
                                .padding(horizontal = 11.dp)
                                .weight(1f),
                            AppColors.barText(),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Image(
                            painterResource(R.mipmap.common_arrow_right_l_white),
                            null,
                            Modifier.size(8.dp, 13.dp)
                        )
                    }
                } else if ((data.waitings ?: 0) > 0) {
                    // The !! below cannot throw, because the enclosing check only passes when
                    // waitings is non-null and above zero.
                    val barColor = AppColors.waitingBarBackground()
                    // The count and three string resources go to PluralStrings.pluralString, whose
                    // return value becomes the bar text.
                    val text = PluralStrings.pluralString(
                        data.waitings!!,
                        R.string.float_captain_waiting_s,
                        R.string.float_captain_waiting_m1,
                        R.string.float_captain_waiting_m2
                    )
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .noneIndicationClickable(
                                onClick = {
                                    model.onClickCallOnGoing(context)
                                }
                            )
                            .background(barColor)
                            .padding(horizontal = 16.dp, vertical = 15.dp),
                        Arrangement.Center,
                        Alignment.CenterVertically
                    ) {
                        // Each thumbnail is 23dp wide with its start padding growing by 16dp, so
                        // neighbours overlap by 7dp. Three thumbnails occupy 0–23, 16–39 and
                        // 32–55dp. A null imgThumbs leaves the Box empty.
                        Box {
                            // overlapping thumbnails, each shifted by 16dp
                            data.imgThumbs?.forEachIndexed { index, url ->
                                TorvalixCircleImage(
                                    AppUrls.getImageUrl(url),
                                    Modifier
                                        .padding(start = (index * 16).dp)
                                        .size(23.dp)
                                )
                            }
                        }
                        customText(
                            text,
                            Modifier
                                .padding(horizontal = 11.dp)
                                .weight(1f),
                            AppColors.barText(),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Image(
                            painterResource(R.mipmap.common_call_s_white),
                            null,
                            Modifier.size(24.dp, 17.dp)
                        )
                        SizeBox(6)
                        Image(
                            painterResource(R.mipmap.common_arrow_right_l_white),
                            null,
                            Modifier.size(8.dp, 13.dp)
                        )
                    }
                }
            }
        }

        // Fixed 55dp container; HomeBottomTabBarScene fills it completely.
        Box(
            Modifier
                .fillMaxWidth()
                .height(55.dp)
        ) {
            // The State objects are passed rather than their values, so the tab bar reads .value
            // itself. Each holds null while its LiveData has no value, which highlights no tab and
            // shows no dot.
            HomeBottomTabBarScene(
                model.selectedTabLive.observeAsState(),
                model.tabDotStatusLive.observeAsState(),
                onClickSwitchTabBar = {
                    model.selectTab(it)
                }
            )
        }


        // Both callbacks call dismissBanner first. Only the first one also forwards to the
        // caller's permission request.
        ChallengePushPermissionDialog(model.bannerVisibleLive.observeAsState(), {
            model.dismissBanner()
            onClickRequestPushPermission()
        }, {
            model.dismissBanner()
        })
    }
}

/**
 * Indices 0 to 4 map to Home, Vocab, Contribute, Message and My. A slot is highlighted only when
 * the selected value equals its index, so null or any other number highlights none.
 */
@Composable
fun HomeBottomTabBarScene(
    tabBarState: State<Int?>,
    tabBarTipDotState: State<LocalMainTabBarDotStatus?>,
    onClickSwitchTabBar: (index: Int) -> Unit
) {
    // The Row fills the 55dp box, and every item takes weight 1f, so the five slots split the
    // width into equal fifths.
    Row(
        Modifier
            .fillMaxSize()
            .background(AppColors.tabBarBackground()),
        Arrangement.Start,
        Alignment.Top
    ) {
        HomeTabBarItemBox(
            {
                //icon
                HomeTabBarIconContent(tabBarState.value == 0, MainTab.HomeTab.INSTANCE)
            },
            {
                //name
                HomeTabBarNameContent(tabBarState.value == 0, MainTab.HomeTab.INSTANCE)
            },
            {
                onClickSwitchTabBar(0)
            }
        )

        HomeTabBarItemBox(
            {
                //icon
                HomeTabBarIconContent(tabBarState.value == 1, MainTab.VocabTab.INSTANCE)
            },
            {
                //name
                HomeTabBarNameContent(tabBarState.value == 1, MainTab.VocabTab.INSTANCE)
            },
            {
                onClickSwitchTabBar(1)
            }
        )

        HomeTabBarItemBox(
            {
                //icon
                HomeTabBarIconContent(tabBarState.value == 2, MainTab.ContributeTab.INSTANCE)
            },
            {
                //name
                HomeTabBarNameContent(tabBarState.value == 2, MainTab.ContributeTab.INSTANCE)
            },
            {
                onClickSwitchTabBar(2)
            }
        )

        // Only the Message slot passes a tip count, taken from messageUnreadCount. A null dot
        // status becomes 0, which shows no dot.
        HomeTabBarItemBox(
            {
                //icon
                HomeTabBarIconContent(tabBarState.value == 3, MainTab.MessageTab.INSTANCE)
            },
            {
                //name
                HomeTabBarNameContent(tabBarState.value == 3, MainTab.MessageTab.INSTANCE)
            },
            {
                onClickSwitchTabBar(3)
            },
            tabBarTipDotState.value?.messageUnreadCount ?: 0
        )

        // This slot draws the user's avatar instead of a MainTab icon, but its label still comes
        // from MainTab.MyTab.
        HomeTabBarItemBox(
            {
                //icon
                HomeTabBarMineIconContent(tabBarState.value == 4)
            },
            {
                //name
                HomeTabBarNameContent(tabBarState.value == 4, MainTab.MyTab.INSTANCE)
            },
            {
                onClickSwitchTabBar(4)
            }
        )
    }
}

/**
 * Picks selectedIconRes when selected and iconRes otherwise, so each MainTab must supply both
 * drawables.
 */
@Composable
fun HomeTabBarIconContent(
    selectFlag: Boolean,
    tabData: MainTab
) {
    Image(
        painterResource(
            if (selectFlag) tabData.selectedIconRes
            else tabData.iconRes
        ),
        contentDescription = ""
    )
}

/**
 * The RowScope receiver is what makes weight(1f) available, so this can only be called inside a
 * Row. Icon, 2dp gap and name are stacked and centred in a full-height column that handles the tab
 * click without a ripple.
 */
@Composable
fun RowScope.HomeTabBarItemBox(
    iconContent: @Composable BoxScope.() -> Unit,
    nameContent: @Composable () -> Unit,
    onClickTab: () -> Unit,
    tipCount: Int = 0
) {
    Column(
        Modifier
            .weight(1f)
            .fillMaxHeight()
            .noneIndicationClickable(
                onClick = onClickTab
            ),
        Arrangement.Center,
        Alignment.CenterHorizontally
    ) {
        Box(
            Modifier
                .size(25.dp)
        ) {
            // The icon is drawn first so the tip dot, added after it, paints on top at the top-end
            // corner of the 25dp box.
            iconContent()
            // Only a positive count shows the dot, and the number itself is not displayed; zero or
            // negative counts show nothing.
            if (tipCount > 0) {
                TorvalixTipDotBox(Modifier.align(Alignment.TopEnd))
            }
        }
        Spacer(Modifier.size(2.dp))
        nameContent()
    }
}

/**
 * The avatar fills the 25dp icon box of HomeTabBarItemBox. The 2dp border is always present but
 * transparent when unselected, so the avatar keeps the same size in both states, and
 * RoundedCornerShape(50) uses 50 percent corners, which makes the border a circle.
 */
@Composable
fun HomeTabBarMineIconContent(selectFlag: Boolean) {
    TorvalixUserAvatar(
        AppGlobals.userPre.selfUserData,
        Modifier
            .fillMaxSize()
            .border(
                2.dp,
                if (selectFlag) AppColors.accent() else Color.Transparent,
                RoundedCornerShape(50)
            )
    )
}

/**
 * The label is coloured with the accent when selected and with secondary text colour otherwise, at
 * 11sp on top of the theme's bodySmall style.
 */
@Composable
fun HomeTabBarNameContent(
    selectFlag: Boolean,
    tabData: MainTab
) {
    customText(
        stringResource(tabData.titleRes),
        color = if (selectFlag) AppColors.accent() else AppColors.textSecondary(),
        fontSize = 11.sp,
        textStyle = AppTheme.typography().bodySmall
    )
}
