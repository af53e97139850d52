package co.torvalix.user.v2.ui.info.mytab

import androidx.compose.runtime.Composable
import co.torvalix.lib.common.v2.bean.dialog.UserPlayerList
import co.torvalix.user.v2.ui.info.mytab.item.PageListItem

/**
 * The index is unused; a null item draws nothing, so an unloaded slot stays empty.
 */
val PlayListPagerItem: @Composable (Int, UserPlayerList?) -> Unit = { _, item ->
    item?.let {
        PageListItem(it)
    }
}
