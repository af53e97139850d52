/*
 * Lays out the view model's beauty entries as a horizontally scrolling row padded 26dp at both
 * ends. Each entry becomes a BeautyStyleImageBox that is marked selected when its position equals
 * the view model's beauty index, and marked changed when its current value differs from its
 * default. Tapping an entry passes its index and data to onBeautyItemClick.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.item.BeautyStyleImageBox
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.BeautyViewModel

@Composable
fun BeautyBeautyList(viewModel: BeautyViewModel) {
    val padding = 26.dp
    LazyRow(
        contentPadding = PaddingValues(start = padding, end = padding,),
    ) {
        viewModel.getBeautyList().forEachIndexed { index, data ->
            item {
                val isChange = data.current != data.default
                BeautyStyleImageBox(
                    viewModel.getBeautyIndex() == index, data.name, data.iconRId, Modifier.noneIndicationClickable(canFastClick = false){
                        viewModel.onBeautyItemClick(index, data)
                    }, isChange
                )
                // Spaces items 12 apart without trailing space, so three entries get gaps only
                // after indices 0 and 1.
                if (index != viewModel.getBeautyList().size - 1) SizeBox(12)
            }
        }
    }
}
