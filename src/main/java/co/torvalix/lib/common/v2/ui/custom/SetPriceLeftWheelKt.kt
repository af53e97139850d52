/*
 * Draws a padded, weighted row holding a three-entry column picker whose labels are looked up as
 * string resources from the caller's list.
 */
package co.torvalix.lib.common.v2.ui.custom

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.ui.common.CBPRow
import unnamed.ColorTokens

/**
 * Selection state lives with the caller: index is passed in as the selected entry, and each picker
 * change is forwarded through onChange. Because indices is fixed at 0..2, list needs at least
 * three ids.
 */
@Composable
public fun RowScope.SetPriceLeftWheel(index: Int,
                                      onChange: (Int) -> Unit, list: List<Int>) {
    // Read during composition so the getText lambda can resolve labels when the picker calls it.
    val context = LocalContext.current
    CBPRow(
        modifier = Modifier.weight(144f), bgColor = ColorTokens.background(), verticalPadding = 11.dp, horizontalPadding = 12.dp, verticalAlignment = Alignment.CenterVertically, content = {
            // list holds string resource ids shown as the picker's entries
            ColumnPicker(getText = { context.getString(list[it]) }, selected = index, onChange = { onChange(it) }, indices = 0..2)
        })
}
