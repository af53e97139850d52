/*
 * A shared action that does nothing, for use where a callback is required.
 */
package co.torvalix.lib.common.v2.ui.share

object ShareContentNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
