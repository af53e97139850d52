/*
 * Stateless singleton no-argument callback whose invoke does nothing at all.
 */
package co.torvalix.lib.common.v2.viewmodel.message

internal object SyncHolderPointNoOpFirst : () -> Unit { override fun invoke() {} }
