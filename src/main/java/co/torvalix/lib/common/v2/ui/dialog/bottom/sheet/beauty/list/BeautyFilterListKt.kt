/*
 * Renders the view model's filter list as a horizontally scrolling row with one lazy item per
 * entry. Each item is tappable without a ripple and reports its index and data back through
 * onFilterItemClick.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.item.BeautyLocalPicStyleItem
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.BeautyViewModel

@Composable
fun BeautyFilterList(viewModel: BeautyViewModel) {
    // Scroll state comes from the view model rather than being remembered here, so its lifetime is
    // whatever the view model provides.
    LazyRow(
        state = viewModel.getListState(),
        contentPadding = PaddingValues(horizontal = 26.dp),
    ) {
        viewModel.getFilterList().forEachIndexed { index, data ->
            item {
                BeautyLocalPicStyleItem(
                    viewModel,
                    data,
                    index,
                    modifier = Modifier.noneIndicationClickable {
                        viewModel.onFilterItemClick(index, data)
                    }
                )
                // Spacer between items, not after the last one
                if (index != viewModel.getFilterList().size - 1) {
                    // The spacer sits inside the same lazy item, so each item's width includes the
                    // 12 dp gap after it.
                    SizeBox(12)
                }
            }
        }
    }
}
