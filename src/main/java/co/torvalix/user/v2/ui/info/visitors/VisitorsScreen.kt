/*
 * Shows a two-tab visitors screen: a top bar with a back button and tab row, a horizontal pager
 * below it, and a VIP tip at the bottom. The selected tab lives in VisitorsViewModel and is kept
 * in step with the pager in both directions. Swiping changes the pager page, and an effect copies
 * that page into the model. Tapping a tab writes the model first, then animates the pager. The VIP
 * tip and the second page both route through one VIP-check lambda that invalidates the visitor
 * data.
 */
package co.torvalix.user.v2.ui.info.visitors

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.util.VIPEnumName
import co.torvalix.lib.common.v2.viewmodel.user.VisitorsViewModel
import co.torvalix.user.v2.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import unnamed.AppColors
import unnamed.VipChecker

@OptIn(ExperimentalPagerApi::class)
@Composable
fun VisitorsScreen(
    model: VisitorsViewModel = viewModel(),
    onBackClick: () -> Unit
) {
    // The `as` cast throws ClassCastException if the composable is hosted by anything other than a
    // BaseRootActivity.
    val activity = LocalContext.current as BaseRootActivity
    // The tab index is not used; both tabs open the same VIP check
    val openDialog: (Int) -> Unit = {
        VipChecker.INSTANCE.checkVipOrShowDialog(activity, VIPEnumName.VIP_VISITOR_HISTORY) {
            // This lambda is handed to VipChecker; whether and when it runs is decided there.
            model.invalidateMyVisitors()
        }
    }

    val state: PagerState = rememberPagerState()
    // Keyed on currentPage, so the effect restarts on every page change and pushes the new index
    // into the model. After a tab tap it writes the same index that selectTab already set.
    LaunchedEffect(state.currentPage) {
        model.setSelectedTab(state.currentPage)
    }
    // Only a positive VIP state counts as VIP, so zero or any negative value gives false.
    val isVip = model.getVipState().value > 0
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.screenBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopWeight(model, state) { onBackClick() }

        // The page count follows the number of tab titles.
        HorizontalPager(
            count = model.getTabTitles().size,
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.screenBackground())
                .weight(1f),
            state = state
        ) { index ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only indices 0 and 1 have content; any further page renders an empty column.
                when (index) {
                    0 -> MyVisitors(model, isVip)
                    1 -> IVisited(model, openDialog, isVip)
                }
            }
        }

        // Any selected tab other than 0 or 1 opens no dialog, but the tracking event below still
        // fires.
        VisitorsVipTips(model, isVip) {
            when (model.getSelectedTab()) {
                0 -> openDialog(0)
                1 -> openDialog(1)
            }
            AppEventUtils.track("pop_active_vip")
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun TopWeight(
    model: VisitorsViewModel = viewModel(),
    state: PagerState,
    onBackClick: () -> Unit
) {
    // The scope is tied to this composable, so a running page animation is cancelled if the top
    // bar leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = Modifier
            .background(AppColors.topBarBackground())
            .height(41.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(R.mipmap.l10_icon_back_01),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 14.dp)
                .height(31.dp)
                .clickable(onClick = { onBackClick() })
        )
        // The highlight comes from the model's selected tab, not from the pager state. A swipe
        // therefore shows up here only after the effect in VisitorsScreen updates the model.
        TabRow(
            selectedTabIndex = model.getSelectedTab(),
            modifier = Modifier.fillMaxHeight(),
            backgroundColor = AppColors.topBarBackground(),
            contentColor = AppColors.tabSelectedColor(),
            // No indicator and no divider under the tabs
            indicator = {},
            divider = {}
        ) {
            model.getTabTitles().forEachIndexed { index, title ->
                val isSelected = model.getSelectedTab() == index
                // The tap updates the model at once, so the tab highlights before the pager
                // animation finishes.
                Tab(
                    selected = isSelected,
                    onClick = {
                        model.selectTab(index)
                        coroutineScope.launch {
                            state.animateScrollToPage(index)
                        }
                    },
                    selectedContentColor = AppColors.tabSelectedColor(),
                    unselectedContentColor = AppColors.tabUnselectedColor()
                ) {
                    // The colour repeats the selected check so the title text matches the Tab's
                    // selected and unselected content colours.
                    customTextFromResource(
                        title,
                        color = if (model.getSelectedTab() == index) AppColors.tabSelectedColor() else AppColors.tabUnselectedColor(),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
