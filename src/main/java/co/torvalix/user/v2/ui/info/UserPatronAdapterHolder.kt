/*
 * Registers two delegates for PatronUserNetResponse items on the inherited adapter. Both are built
 * from the same callback, and the choice between them depends only on position.
 */
package co.torvalix.user.v2.ui.info

import co.torvalix.lib.common.v2.bean.user.PatronUserNetResponse
import unnamed.BaseAdapterHolder
import unnamed.PatronUserCallback
import unnamed.PatronUserItemDelegate
import unnamed.PatronUserRowDelegate

class UserPatronAdapterHolder(callback: PatronUserCallback) : BaseAdapterHolder() {

    init {
        adapter.register(PatronUserNetResponse::class.java)
            .to(
                PatronUserItemDelegate(callback), PatronUserRowDelegate(callback)
            ).withKotlinClassLinker { position, itemData ->
                // the first position gets its own delegate
                when (position) {
                    // The item data is never checked, so every position after the first uses the
                    // row delegate.
                    0 -> PatronUserItemDelegate::class
                    else -> PatronUserRowDelegate::class
                }
            }
    }

}
