/*
 * Pairs an integer code with a name as one immutable record.
 */
package co.torvalix.lib.common.v2.bean.user

data class WithdrawBankNetResponse(
    val code: Int,
    val name: String
)
