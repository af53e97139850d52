/*
 * Passes the item's transLang and the context to the delegate listener's onTransLangClick, and
 * does nothing when the listener is null.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import android.content.Context
import co.torvalix.lib.common.v2.bean.dialog.CreatorAndPatron

internal class TranslateAction(
    private val delegate: CreatorItemDelegate,
    private val context: Context,
    private val item: CreatorAndPatron
) : () -> Unit {
    override operator fun invoke() {
        delegate.listener?.onTransLangClick(
            context, item.transLang
        )
    }
}
