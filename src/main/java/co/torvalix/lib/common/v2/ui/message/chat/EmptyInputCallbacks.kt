/*
 * Implements CommentItemCallback with every handler ignoring its argument and returning Unit, so
 * media, user and quote selections have no effect.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import co.torvalix.lib.common.v2.bean.common.LocalQuoteWordData
import unnamed.CommentItemCallback

class EmptyInputCallbacks : CommentItemCallback {
    override fun onMediaPathSelected(mediaPath: String) = Unit

    override fun onUserClick(userHash: String) = Unit

    override fun onQuoteSelected(quoteData: LocalQuoteWordData) = Unit
}
