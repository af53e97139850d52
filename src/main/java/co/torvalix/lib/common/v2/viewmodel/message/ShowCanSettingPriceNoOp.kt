/*
 * Singleton no-argument callback whose invoke has an empty body.
 */
package co.torvalix.lib.common.v2.viewmodel.message

internal object ShowCanSettingPriceNoOp : () -> Unit { override fun invoke() {} }
