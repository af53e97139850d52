/*
 * Carries only a caller, which the type allows to be null.
 */
package co.torvalix.lib.common.v2.bean.message

data class CallStandBy(
    val caller: CaptainBean?
)
