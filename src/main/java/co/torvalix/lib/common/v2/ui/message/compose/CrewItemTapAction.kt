/*
 * Adapts a no-argument tap callback to an Offset handler; the offset is ignored.
 */
package co.torvalix.lib.common.v2.ui.message.compose

import androidx.compose.ui.geometry.Offset

private class CrewItemTapAction(private val onTapItem: () -> Unit) : (Offset) -> Unit {
    override operator fun invoke(offset: Offset) {
        onTapItem()
    }


}
