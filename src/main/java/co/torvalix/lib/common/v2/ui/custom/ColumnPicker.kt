package co.torvalix.lib.common.v2.ui.custom

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.ui.material.customText
import unnamed.ColorTokens

/**
 * A one-column wheel: the values of indices, three rows tall, the middle row being the choice.
 * A scroll snaps to a row; when it settles on a value other than selected, onChange gets it.
 * getText turns a value into its label. A selected value outside indices shows the first value.
 */
@Composable
fun ColumnPicker(
    modifier: Modifier = Modifier,
    getText: (Int) -> String,
    selected: Int,
    onChange: (Int) -> Unit,
    indices: IntRange
) {
    val values = indices.toList()
    val rowHeight = 40.dp
    val state = rememberLazyListState(values.indexOf(selected).coerceAtLeast(0))
    val currentValues = rememberUpdatedState(values)
    val currentSelected = rememberUpdatedState(selected)
    val currentOnChange = rememberUpdatedState(onChange)

    // Follows outside changes of selected or of the range (e.g. the minute range after an hour change).
    LaunchedEffect(selected, indices) {
        val index = values.indexOf(selected).coerceAtLeast(0)
        if (!state.isScrollInProgress && state.firstVisibleItemIndex != index) state.scrollToItem(index)
    }
    // The top content padding is one row, so the first visible item is the middle row once snapped.
    LaunchedEffect(state) {
        snapshotFlow { state.isScrollInProgress }.collect { scrolling ->
            if (!scrolling) {
                val value = currentValues.value.getOrNull(state.firstVisibleItemIndex) ?: return@collect
                if (value != currentSelected.value) currentOnChange.value(value)
            }
        }
    }

    LazyColumn(
        modifier = modifier.height(rowHeight * 3),
        state = state,
        contentPadding = PaddingValues(vertical = rowHeight),
        flingBehavior = rememberSnapFlingBehavior(state),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        items(values.size) { i ->
            val value = values[i]
            Box(Modifier.fillMaxWidth().height(rowHeight), contentAlignment = Alignment.Center) {
                customText(
                    getText(value),
                    fontSize = 20.sp,
                    color = if (value == selected) ColorTokens.selectedTextColor() else ColorTokens.unselectedTextColor()
                )
            }
        }
    }
}
