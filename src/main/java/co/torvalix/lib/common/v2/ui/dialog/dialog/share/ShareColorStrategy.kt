/*
 * Fixed hex colours used when rendering sentences into share images: orange text, with white
 * pronunciation and highlight.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.share

import co.torvalix.lib.common.v2.view.dialog.DialogSentenceView

class ShareColorStrategy : DialogSentenceView.DialogColorStrategy {
    override val textColor: String
        get() = "#FE8D49"
    override val pronColor: String
        get() = "#FFFFFF"
    override val highlightColor: String
        get() = "#FFFFFF"
}
