/*
 * Shows one page per entry in the view model's tab list inside a horizontal pager whose state
 * comes from the view model instead of being created here. Each page wraps one list in a Column,
 * and every list receives the same view model.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.list.BeautyBeautyList
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.list.BeautyFilterList
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.list.BeautyStyleList
import co.torvalix.lib.common.v2.viewmodel.user.BeautyViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager

@OptIn(ExperimentalPagerApi::class)
@Composable
fun BeautyListItem(viewModel: BeautyViewModel) {

    HorizontalPager(
        count = viewModel.getTabs().size,
        state = viewModel.getPagerState(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 25.dp
            ),
    ) { index ->
        Column {
            // Page index picks the list: 0 is style, 1 is beauty, 2 is filter; any other index
            // leaves an empty Column, so a fourth tab would show a blank page.
            when (index) {
                0 -> {
                    BeautyStyleList(viewModel)
                }

                1 -> {
                    BeautyBeautyList(viewModel = viewModel)
                }

                2 -> {
                    BeautyFilterList(viewModel = viewModel)
                }
            }
        }
    }

}
