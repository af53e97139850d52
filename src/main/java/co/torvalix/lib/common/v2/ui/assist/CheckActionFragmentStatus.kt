/*
 * Callback that calls ActionFragmentManage.refresh with null, then sets the shared boolean flag to
 * true.
 */
package co.torvalix.lib.common.v2.ui.assist

import kotlin.jvm.internal.Ref
import unnamed.ActionFragmentManage

internal class CheckActionFragmentStatus(private val owner: ActionFragmentManage, private val result: Ref.BooleanRef) : Function0<Unit> {
    override fun invoke() {
        ActionFragmentManage.refresh(null)
        this.result.element = true
    }
}
