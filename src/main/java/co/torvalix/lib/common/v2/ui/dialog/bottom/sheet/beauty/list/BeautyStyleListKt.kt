/*
 * Shows the view model's beauty presets as a horizontal row of tappable styles. Each entry is
 * wrapped in a Row whose ripple-free click passes its index and preset to onChooseStyle. A null
 * preset is drawn as a fixed image box with a localized label, and any other preset is drawn
 * through BeautyStyleItem.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.item.BeautyStyleImageBox
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.item.BeautyStyleItem
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.BeautyViewModel

@Composable
fun BeautyStyleList(viewModel: BeautyViewModel) {
    // No list state is passed, so LazyRow holds the scroll position itself and does not share it
    // with the view model.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 26.dp),
    ) {
        viewModel.getPresets().forEachIndexed { index, data ->
            item {
                Row(
                    modifier = Modifier.noneIndicationClickable {
                        viewModel.onChooseStyle(index, data)
                    },
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // A null preset stands for the "none" entry
                    if (data == null) {
                        // The none box's selection depends only on whether the view model's style
                        // index is 0, not on this entry's own index.
                        BeautyStyleImageBox(
                            isSelect = viewModel.getStyleIndex() == 0,
                            name = stringResource(id = R.string.ui_none),
                            imgId = R.mipmap.common_disabled_m_white
                        )
                        // Only the none box gets this extra 5 dp gap before the separator.
                        SizeBox(5)
                    } else {
                        BeautyStyleItem(viewModel, data, index)
                    }
                    // Because the spacer is inside the clickable Row, taps on the 12 dp gap also
                    // select this entry. The last entry gets no gap; with 4 presets, only indices
                    // 0 to 2 get one.
                    if (index != viewModel.getPresets().size - 1) {
                        SizeBox(12)
                    }
                }
            }
        }
    }
}
