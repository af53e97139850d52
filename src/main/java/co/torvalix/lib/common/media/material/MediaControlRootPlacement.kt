/*
 * Places the wrapped placeable at the origin, and placeRelative mirrors its x position in
 * right-to-left layouts.
 */
package co.torvalix.lib.common.media.material

import androidx.compose.ui.layout.Placeable

private class MediaControlRootPlacement(private val placeable: Placeable) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        with(p1) {
            placeable.placeRelative(0, 0)
        }
    }
}
