/*
 * Press-gesture handler that reports the press x coordinate to checkOffsetValue, with reset set
 * true.
 */
package co.torvalix.lib.common.media.material

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

private suspend fun PressGestureScope.MediaDragPressHandler(
    offset: Offset,
    checkOffsetValue: (valueX: Float, reset: Boolean) -> Unit,
) {
    checkOffsetValue(offset.x, true)
}
