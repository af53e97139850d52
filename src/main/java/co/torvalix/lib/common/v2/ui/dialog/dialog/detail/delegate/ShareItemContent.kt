/*
 * Composable list row, always shown, that draws the share item with its icon and label and a
 * ShareAction for this item and context, followed by SizeBox(18).
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.CreatorAndPatron
import co.torvalix.lib.common.v2.ui.common.SizeBox

internal class ShareItemContent(
    private val delegate: CreatorItemDelegate,
    private val item: CreatorAndPatron,
    private val context: Context
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // A new ShareAction is created on each recomposition; it holds no state, so nothing is
        // lost.
        delegate.DetailOperaItem(
            R.mipmap.common_share_xs_grey_android,
            stringResource(R.string.ui_share),
            ShareAction(item = item, context = context)
        )

        SizeBox(18)
    }
}
