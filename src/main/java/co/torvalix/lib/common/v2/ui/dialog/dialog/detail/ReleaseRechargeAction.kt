/*
 * Singleton action that dismisses the recharge view through the global context's recharge holder,
 * skipping it when the holder is null.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import co.torvalix.lib.common.v2.AppGlobals

object ReleaseRechargeAction : () -> Unit {

    override fun invoke() {
        (AppGlobals.gContext.rechargeHolder())?.dismissRecharge()
    }

}
