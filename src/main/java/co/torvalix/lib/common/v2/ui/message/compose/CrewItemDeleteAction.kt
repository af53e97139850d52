/*
 * Adapts a no-argument delete callback to an Offset handler, ignoring the position.
 */
package co.torvalix.lib.common.v2.ui.message.compose

import androidx.compose.ui.geometry.Offset

private class CrewItemDeleteAction(private val onDeleteItem: () -> Unit) : (Offset) -> Unit {
    override operator fun invoke(offset: Offset) {
        onDeleteItem()
    }


}
