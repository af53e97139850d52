package co.torvalix.lib.common.v2.bean.user

/**
 * Holds three Double rates, each defaulting to zero when not supplied.
 */
data class WithdrawExchangeRateNetResponse(
    val USD: Double = 0.toDouble(),
    val KRW: Double = 0.toDouble(),
    val RMB: Double = 0.toDouble()
)
