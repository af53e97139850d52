/*
 * Error callback that marks a shared crop-cover result flag as failed.
 */
package co.torvalix.lib.common.v2.ui.fragment

import kotlin.jvm.internal.Ref

private class CropCoverErrorHandler(private val resultFlag: Ref.BooleanRef) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        resultFlag.element = false
    }
}
