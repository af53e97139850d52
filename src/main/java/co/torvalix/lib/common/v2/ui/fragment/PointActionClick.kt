/*
 * Wraps an AssetsAction as a no-argument function that calls its point action handler.
 */
package co.torvalix.lib.common.v2.ui.fragment

import unnamed.AssetsAction

internal class PointActionClick(private val action: AssetsAction) : Function0<Unit> {
    override fun invoke() {
        action.onPointActionClick()
    }
}
