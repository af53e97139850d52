/*
 * Singleton action that calls onPrepareDone on the global context's prepare holder, skipping it
 * when that holder is null.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import co.torvalix.lib.common.v2.AppGlobals

object ReleasePrepareAction : () -> Unit {

    override fun invoke() {
        (AppGlobals.gContext.prepareHolder())?.onPrepareDone()
    }

}
