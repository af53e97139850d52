/*
 * Singleton no-argument callback; invoke returns immediately with no side effect.
 */
package co.torvalix.lib.common.v2.viewmodel.message

internal object SyncHolderPointNoOpSecond : () -> Unit { override fun invoke() {} }
