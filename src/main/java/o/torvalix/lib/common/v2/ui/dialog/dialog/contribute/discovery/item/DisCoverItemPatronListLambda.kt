/*
 * Holds a shared lazy-list item renderer that draws a patron entry for each non-null item.
 */
package o.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.item

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import co.torvalix.lib.common.ui.item.DisCoverPatronItem
import co.torvalix.lib.common.v2.bean.base.DiscoverPatronList

object DisCoverItemPatronListLambda {
    /**
     * As a property of an object, this lambda is created once and shared by every caller.
     */
    val content: @Composable LazyItemScope.(index: Int, item: DiscoverPatronList?) -> Unit =
        { index: Int, item: DiscoverPatronList? ->
            if (item != null) {
                // A null item produces no UI.
                DisCoverPatronItem(item)
            }
        }

}
