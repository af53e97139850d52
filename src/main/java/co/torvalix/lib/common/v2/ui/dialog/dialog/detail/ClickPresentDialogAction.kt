/*
 * Click handler that chooses a follow-up from the kind stored in the LocalPresentActionData it was
 * built with.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData

class ClickPresentDialogAction(private val actionData: LocalPresentActionData, private val activity: DialogDetailNewActivity) : (LocalPresentActionData) -> Unit {

    override fun invoke(it: LocalPresentActionData) {

        // The argument passed to invoke is not read. Kind 2 marks the present done, kind 3 scrolls
        // to commentHash, and any other kind does nothing.
        when (actionData.kind) {
            2 -> activity.detailModel.onPresentDone()
            3 -> activity.commentModel.scrollToComment(actionData.commentHash)
        }

    }
}
