/*
 * Callable that clears the tab's scrollTopFlag, then has the fragment either scroll to the top or
 * refresh.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import co.torvalix.lib.common.v2.bean.dialog.FeedTopTabStatusData

internal class ScrollTopAction(
    private val data: FeedTopTabStatusData,
    private val fragment: FeedMainListFragment
) : () -> Unit {
    override fun invoke() {
        data.scrollTopFlag = false
        fragment.scrollToTopOrRefresh()
    }
}
