/*
 * A singleton VoidAction whose invoke does nothing.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import unnamed.VoidAction

object ChooseWantAndCallApplyNoOp : VoidAction {
    override fun invoke() {}
}
