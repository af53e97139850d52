/*
 * Draws a horizontally scrollable tab row for the discovery screen. Each entry of the view model's
 * tabTitles becomes one tab. The selected tab is whichever matches the view model's tabIndex, and
 * clicking a tab only reports its index through onTableClick. No selection state is kept here.
 */
package o.torvalix.lib.common.v2.ui.dialog.dialog.contribute.scene

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel

import unnamed.AppColors

/**
 * Selection is read from viewModel.tabIndex on each composition, so the indicator and text colours
 * move only when that value changes.
 */
@Composable
fun DiscoverTable(viewModel: DiscoveryFragmentViewModel) {
    // divider is an empty lambda, so no line is drawn under the tabs; edgePadding of 0 lets the
    // first tab start at the row's edge.
    ScrollableTabRow(selectedTabIndex = viewModel.tabIndex,
        backgroundColor = AppColors.backgroundColor(),
        contentColor = AppColors.accentColor(),
        edgePadding = 0.dp,
        indicator = { tabPositions: List<TabPosition> ->

            // tabIndicatorOffset is a member extension of TabRowDefaults
            Box(modifier = with(TabRowDefaults) {
                // tabIndex must lie in 0 until tabTitles.size, or this lookup fails. The bar is
                // padded 20dp on each side, so a 120dp-wide tab gets an 80dp-wide, 2dp-high bar.
                Modifier.tabIndicatorOffset(tabPositions[viewModel.tabIndex])
            }
                .height(2.dp)
                .clip(RoundedCornerShape(8.dp))
                .padding(horizontal = 20.dp)
                .background(AppColors.accentColor(), RoundedCornerShape(8.dp)))
        },
        divider = {},
        tabs = {
            viewModel.tabTitles.forEachIndexed { index, value ->
                Tab(selected = viewModel.tabIndex == index,
                    onClick = {
                        viewModel.onTableClick(index)
                    },
                    text = {
                        customTextFromResource(textRes = value,
                            modifier = Modifier.padding(vertical = 13.dp),
                            color = if (viewModel.tabIndex == index) AppColors.accentColor() else AppColors.secondaryTextColor(),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center)
                    },
                    selectedContentColor = AppColors.accentColor(),
                    unselectedContentColor = AppColors.secondaryTextColor())
            }

        })
}
